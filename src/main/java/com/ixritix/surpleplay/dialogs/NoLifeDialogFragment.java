/*
 * Shows the dialog_no_life layout as an untitled dialog with the app's dialog background and
 * animation. onCreateDialog styles the window, onCreateView inflates the content and binds btnOkay
 * to onClickClose, and that method only dismisses; nothing is reported to the host.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;

/**
 * Tells the player that no lives are left. OK only closes it.
 */
public class NoLifeDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_life, container, false);
        // Without this bind the OK button has no listener.
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Styling is skipped when getWindow returns null, leaving the platform's default frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    @OnClick(R.id.btnOkay)
    public void onClickClose() {
        dismiss();
    }
}
