/*
 * Shows a modal message whose text and bold flag are stored by setters and applied when
 * onCreateView runs. onCreateDialog removes the title bar and applies the shared dialog background
 * and animation. The OK tap is the one action here that reaches the Callback; a dismissal by other
 * means does not call it.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.graphics.Typeface;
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
 * Dialog that shows one message and an OK button. OK dismisses it and then calls the optional
 * Callback. Set the message before the view is created.
 */
public class AlertMessageDialogFragment extends DialogFragment {

    @Bind(R.id.tvMessage)
    TextView tvMessage;

    private String message;

    /**
     * False unless set, which leaves the layout's own typeface.
     */
    private boolean setBoldTypeFace;

    private Callback callback;

    public interface Callback {
        void onClickOk();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSetBoldTypeFace(boolean setBoldTypeFace) {
        this.setBoldTypeFace = setBoldTypeFace;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert_message, container, false);
        ButterKnife.bind(this, view);
        // A null message, as after the system recreates the dialog, shows empty text.
        tvMessage.setText(message);
        if (setBoldTypeFace) {
            // A null family with BOLD gives the default typeface in bold, replacing any typeface
            // the layout set.
            tvMessage.setTypeface(null, Typeface.BOLD);
        }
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
        // Dismiss runs first, so a callback that shows another dialog does so after this one has
        // begun closing.
        dismiss();
        // Most callers show the message without a callback.
        if (callback != null) {
            callback.onClickOk();
        }
    }
}
