/*
 * Shows a title-less dialog with a header, a message, and choices to close, pick from the gallery
 * or use the camera. Choosing a source dismisses the dialog, then reports Source.GALLERY or
 * Source.CAMERA to the callback; close only dismisses. Header and message text can be set before
 * or after the dialog appears. They are stored and written to the views in onActivityCreated. Once
 * activity is non-null, the setters also write them straight away.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Activity;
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

public class MediaDialogFragment extends DialogFragment {
    private Callback callback;
    private String headerText;
    private String messageText;
    private Activity activity;
    @Bind(R.id.tvHeader)
    TextView tvHeader;
    @Bind(R.id.tvMessage)
    TextView tvMessage;

    public void setHeaderText(String header) {
        this.headerText = header;
        // activity is set only in onActivityCreated, after the views are bound, so it signals that
        // tvHeader can be written; until then the text waits in headerText.
        if (activity != null) {
            tvHeader.setText(headerText);
        }
    }

    public void setMessageText(String message) {
        this.messageText = message;
        if (activity != null) {
            tvMessage.setText(messageText);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_media, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        tvHeader.setText(headerText);
        tvMessage.setText(messageText);
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismiss();
    }

    @OnClick(R.id.tvGallery)
    public void onClickGallery() {
        // Dismissing first means the dialog is already closing when the callback runs, for example
        // to open a picker.
        dismiss();
        if (callback != null) {
            callback.onSourceSelected(Source.GALLERY);
        }
    }

    @OnClick(R.id.tvCamera)
    public void onClickCamera() {
        dismiss();
        if (callback != null) {
            callback.onSourceSelected(Source.CAMERA);
        }
    }

    public enum Source {
        CAMERA, GALLERY
    }

    public interface Callback {
        void onSourceSelected(Source source);
    }
}
