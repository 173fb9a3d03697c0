/*
 * Warns of a weak connection and lets the host react when the user closes the warning. The host
 * may register an OptionCallback; onCreateView binds btnClose to onClickClose, which dismisses the
 * dialog and then calls the callback. Only that button reaches the callback; cancelling the dialog
 * does not.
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
 * Dialog telling the user the connection is weak. Close dismisses it and then calls the
 * OptionCallback, if one is set.
 */
public class PoorInternetConnectionDialogFragment extends DialogFragment {

    /**
     * Optional and not saved in the instance state; with none set the close button just dismisses.
     */
    private OptionCallback optionCallback;

    public interface OptionCallback {
        void onClickClose();
    }

    public void setOptionCallback(OptionCallback optionCallback) {
        this.optionCallback = optionCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_poor_internet_connection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the content view is set, as the window requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @OnClick(R.id.btnClose)
    public void onClickClose() {
        // The host's handler runs after dismiss has been requested.
        dismiss();
        if (optionCallback != null) {
            optionCallback.onClickClose();
        }
    }
}
