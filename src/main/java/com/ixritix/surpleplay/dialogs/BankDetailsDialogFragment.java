/*
 * Asks the user whether to save bank details, in a title-less dialog with its own background and
 * animation. The close icon only dismisses the dialog. The save button and the underlined 'do not
 * save' text dismiss it and then report the choice to the OptionClickListener given to
 * setOnOptionListener, if one is set.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;

public class BankDetailsDialogFragment extends DialogFragment {


	@Bind(R.id.tvDoNotSave)
	TextView tvNo;

	private OptionClickListener optionClickListener;

	public void setOnOptionListener(OptionClickListener itemClickListener) {
		optionClickListener = itemClickListener;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
			savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_save_bank_details, container, false);
		ButterKnife.bind(this, view);
		// OR-ing in the underline flag keeps the text view's existing paint flags while drawing
		// its text underlined.
		tvNo.setPaintFlags(tvNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		return view;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		return dialog;
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.ivClose)
	public void onClickClose() {
		dismiss();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.btnSaveChanges)
	public void onClickSave() {
		// The dialog is dismissed before the listener runs, so the listener's reaction happens
		// while the dialog is already closing.
		dismiss();
		if (optionClickListener != null) {
			optionClickListener.onClickSave();
		}
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.tvDoNotSave)
	public void onClickNo() {
		dismiss();
		if (optionClickListener != null) {
			optionClickListener.onClickNo();
		}
	}

	public interface OptionClickListener {
		void onClickSave();
		void onClickNo();
	}
}
