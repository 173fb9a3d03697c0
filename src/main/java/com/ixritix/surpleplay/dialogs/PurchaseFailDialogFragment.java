/*
 * Displays a purchase error as an untitled dialog. The caller sets the text with setItem before
 * the dialog is shown; onCreateView inflates the layout, binds tvMessage and btnOk, and copies
 * that text into tvMessage. OK only dismisses; nothing is reported back.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;

/**
 * Dialog shown when a purchase cannot be made. The caller passes the whole error text, which is
 * shown as it is. OK dismisses it.
 */
public class PurchaseFailDialogFragment extends DialogFragment {

    @Bind(R.id.tvMessage)
    TextView tvMessage;

    /**
     * Read only in onCreateView, so changes after the view exists are not shown; null leaves the
     * message empty.
     */
    private String item;

    public void setItem(String item) {
        this.item = item;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_purchase_fail, container, false);
        ButterKnife.bind(this, view);
        // Must follow the bind call, before which tvMessage is still null.
        tvMessage.setText(item);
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

    @OnClick(R.id.btnOk)
    public void onClickOk() {
        dismiss();
    }
}
