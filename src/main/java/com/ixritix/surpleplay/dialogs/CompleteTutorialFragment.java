/*
 * Ends the tutorial with a title-less, animated dialog showing the user's avatar and an okay
 * button. onCreateView sets the avatar from the app-wide user info, choosing an image by the
 * stored avatar index and gender. Tapping okay dismisses the dialog and calls the Callback, but
 * only when one has been set.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;

public class CompleteTutorialFragment extends DialogFragment {

	@Bind(R.id.ivAvatar)
	ImageView ivAvatar;
	private Callback callback;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_start_game, container, false);
		ButterKnife.bind(this, view);
		setUserAvatar();
		return view;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawableResource(R.color.statistics_pop_up_background);

			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		}
		return dialog;
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.btnOkay)
	public void onClickGo() {
		// Without a callback the dialog stays open, since dismiss is inside this check.
		if (callback != null) {
			dismiss();
			callback.onClickGo();
		}
	}

	private void setUserAvatar() {
		// The avatar index is stored as a string and parsed here. A non-numeric value throws
		// NumberFormatException out of onCreateView, and indexes other than 0, 1 and 2 leave the
		// image view as the layout defines it.
		switch (Integer.parseInt(App.getAppContext().getUserInfoDTO().getAvatar())) {
			case 0:
				// The gender is compared case-insensitively with "m" from the literal's side, so
				// any other value, including null, selects the female image without throwing.
				ivAvatar.setImageResource("m".equalsIgnoreCase(App.getAppContext().getUserInfoDTO().getGender()) ? R.mipmap.display_avatar_male : R.mipmap.display_avatar_female_youth);
				break;
			case 1:
				ivAvatar.setImageResource("m".equalsIgnoreCase(App.getAppContext().getUserInfoDTO().getGender()) ? R.mipmap.display_avatar_male_youth : R.mipmap.display_avatar_female);
				break;
			case 2:
				ivAvatar.setImageResource("m".equalsIgnoreCase(App.getAppContext().getUserInfoDTO().getGender()) ? R.mipmap.display_avatar_male_adult : R.mipmap.display_avatar_female_adult);
				break;
		}
	}

	public interface Callback {
		void onClickGo();
	}
}
