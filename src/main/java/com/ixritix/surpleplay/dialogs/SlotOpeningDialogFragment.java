/*
 * Shows a popup with a message and, optionally, a row of unlocked-item icons, then reports the
 * close icon to a listener. Callers set either a string resource id or a Message object, plus the
 * callback, before the view is created. onCreateView reads those values once, after ButterKnife
 * binds the views, so setting them later does not change the shown view. onCreateDialog styles the
 * window, and onStart then sizes it to wrap its content.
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
import com.ixritix.surpleplay.models.Message;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.List;

public class SlotOpeningDialogFragment extends DialogFragment {

    @Bind(R.id.tvMessage)
    TextView tvMessage;
    @Bind(R.id.containerUnlockedItems)
    ViewGroup vgUnlockedItems;
    private Callback callback;
    /**
     * String resource id used only when messageDTO is null; 0 means no text is set.
     */
    private int message;
    private Message messageDTO;

    public void setMessageDTO(Message messageDTO) {
        this.messageDTO = messageDTO;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_slot_opening, container, false);
        ButterKnife.bind(this, view);
        // A Message object takes priority: when it is present, its text is used and message is
        // ignored. Unlocked items are added only in this branch.
        if (messageDTO == null) {
            if (message != 0) {
                tvMessage.setText(getString(message));
            }
        } else {
            tvMessage.setText(messageDTO.getMessageText());
            prepareUnlockedItem();
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog's content is set, and the fragment
        // sets that content after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // onStart runs after onCreateDialog, so this color replaces the drawable background
            // set there.
            dialog.getWindow().setBackgroundDrawableResource(R.color.statistics_pop_up_background);
        }
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        // Dismisses first, then notifies, so the callback runs while the dialog is already
        // closing.
        dismiss();
        if (callback != null) {
            callback.onClickClose();
        }
    }

    private void prepareUnlockedItem() {
        // CommonUtils turns the items string into drawable resource ids. One ImageView is inflated
        // per id, taking layout params from the container without being attached to it (false),
        // and is then added explicitly. An empty items string or a null list adds nothing.
        if (messageDTO != null && !StringUtils.isEmpty(messageDTO.getItems())) {
            List<Integer> resourcesList = CommonUtils.getUnlockedItems(messageDTO.getItems());
            ImageView itemView;
            if (resourcesList != null) {
                for (Integer resourceId : resourcesList) {
                    itemView = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.item_unlocked, vgUnlockedItems, false);
                    itemView.setImageResource(resourceId);
                    vgUnlockedItems.addView(itemView);
                }
            }
        }
    }

    public interface Callback {
        void onClickClose();
    }
}
