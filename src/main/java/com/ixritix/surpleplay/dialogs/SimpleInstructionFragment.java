/*
 * Shows a message with an optional title and reports its closing to the host once. Setters store
 * the title, message and Callback before the view exists, and onCreateView copies them into the
 * bound TextViews. The close tap, onCancel and onDismiss all go to notifyClose, while
 * viewDestroyed keeps the dismiss that comes with view teardown from counting.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.ixritix.surpleplay.utils.StringUtils;

/**
 * Dialog with an optional title, a message and a close button. The optional Callback runs once,
 * whether the dialog is closed by its button, cancelled or dismissed.
 */
public class SimpleInstructionFragment extends DialogFragment {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvMessage)
    TextView tvMessage;

    private String messageTitle;

    private String message;

    private Callback callback;

    /**
     * Set on the first notifyClose and never reset, so this instance reports at most one close
     * even if shown again.
     */
    private boolean closed;

    /**
     * True between onDestroyView and the next onCreateView.
     */
    private boolean viewDestroyed;

    public interface Callback {
        void onClickClose();
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset so a view created again makes onDismiss count as a close once more.
        viewDestroyed = false;
        View view = inflater.inflate(R.layout.dialog_simple_instruction, container, false);
        ButterKnife.bind(this, view);
        // The title stays hidden unless one was given.
        if (!StringUtils.isEmpty(messageTitle)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(messageTitle);
        }
        tvMessage.setText(message);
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

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        // Called directly so the host hears of the close without waiting for onDismiss; the closed
        // flag absorbs any later call.
        dismiss();
        notifyClose();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel is followed by a dismiss, and onDismiss relies on the closed flag to stay
        // silent.
        notifyClose();
    }

    @Override
    public void onDestroyView() {
        // Set before super, which dismisses the dialog, so the onDismiss that follows is not
        // reported as a close.
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!viewDestroyed) {
            notifyClose();
        }
    }

    /**
     * Every way of closing ends here; the flag keeps the callback to a single call.
     */
    private void notifyClose() {
        if (!closed) {
            closed = true;
            if (callback != null) {
                callback.onClickClose();
            }
        }
    }
}
