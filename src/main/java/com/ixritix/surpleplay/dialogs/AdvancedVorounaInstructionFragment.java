/*
 * Shows a guide dialog built from values the caller stores through setters. They are copied into
 * the views only when onCreateView runs, so setting them later does not change a dialog already
 * shown. onCreateDialog removes the title bar and sets the background color and the slide-up
 * animation.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;

/**
 * Guide dialog with a title, a message and an optional image. An image id of 0 hides the image.
 * Close dismisses it and then calls the Callback, which may be null.
 */
public class AdvancedVorounaInstructionFragment extends DialogFragment {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvMessage)
    TextView tvMessage;

    @Bind(R.id.ivImage)
    ImageView ivImage;

    /**
     * These fields live only in the instance, so a dialog recreated by the system shows empty
     * texts and no image.
     */
    private String title;

    private String message;

    private int imageResId;

    private Callback callback;

    public interface Callback {
        void onClickClose();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_advanced_vorouna_instruction, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        tvMessage.setText(message);
        if (imageResId != 0) {
            ivImage.setImageResource(imageResId);
        } else {
            // GONE rather than INVISIBLE, so the hidden image takes no room.
            ivImage.setVisibility(View.GONE);
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the content is set; DialogFragment sets the
        // content later, so requesting it here is in time.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.statistics_pop_up_background);
        // Setting windowAnimations on the attributes before the dialog is shown makes it enter and
        // leave with this style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogBottomUpAnimation;
        return dialog;
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismiss();
        if (callback != null) {
            callback.onClickClose();
        }
    }
}
