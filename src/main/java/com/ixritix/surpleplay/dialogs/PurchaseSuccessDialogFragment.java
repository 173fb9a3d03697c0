/*
 * Confirms a purchase in an untitled dialog. The caller sets what was bought with setMessage
 * before showing; onCreateView binds the views and formats that value into the
 * dlga_purchase_success_message string for tvMessage. OK only dismisses the dialog.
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
 * Dialog confirming a purchase. The caller passes what was bought, for example "a Life", which is
 * shown in a purchase line. OK dismisses it.
 */
public class PurchaseSuccessDialogFragment extends DialogFragment {

    @Bind(R.id.tvMessage)
    TextView tvMessage;

    /**
     * Only read in onCreateView; it is the format argument, not the whole message.
     */
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_purchase_success, container, false);
        ButterKnife.bind(this, view);
        // getString needs the fragment attached to a context, which holds while its view is being
        // created.
        tvMessage.setText(getString(R.string.dlga_purchase_success_message, message));
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Before content is set, as requestWindowFeature requires.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @OnClick(R.id.btnOk)
    public void onClickOk() {
        dismiss();
    }
}
