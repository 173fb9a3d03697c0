/*
 * Asks the player to confirm a purchase. The caller sets the item name, an optional payment image
 * resource and a Callback before showing the dialog. onStart then sizes the window and writes the
 * note text and image into the bound views, and confirm reports back through the callback before
 * dismissing.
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
import com.ixritix.surpleplay.utils.StringUtils;

public class PurchaseConfirmationDialogFragment extends DialogFragment {
    @Bind(R.id.tvNote)
    TextView tvDetails;
    @Bind(R.id.ivPurchaseBy)
    ImageView ivPurchaseBy;
    /**
     * Read only in onStart, so the setters take effect when called before the dialog starts; later
     * changes appear only on the next onStart.
     */
    private String item;
    private int purchaseResourceId;
    private Callback callback;
    private View view;

    public void setItem(String item) {
        this.item = item;
    }

    public void setPurchaseResourceId(int purchaseResourceId) {
        this.purchaseResourceId = purchaseResourceId;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_purchase_confirmation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Dimension values are truncated to whole pixels for setLayout.
            int width = (int) getResources().getDimension(R.dimen.dialog_purchase_width);
            int height = (int) getResources().getDimension(R.dimen.dialog_purchase_height);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
            // With a null or empty item the layout's own note text stays; otherwise the item is
            // formatted into the confirmation_purchase_note string.
            if (item != null && !StringUtils.isEmpty(item))
                tvDetails.setText(getString(R.string.confirmation_purchase_note, item));
            // 0 is never a valid resource id, so it means keep the layout's image.
            if (purchaseResourceId != 0)
                ivPurchaseBy.setImageResource(purchaseResourceId);
        }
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

    @OnClick(R.id.btnConfirm)
    public void onClickConfirm() {
        // Without a callback the confirm tap is ignored and the dialog stays open; with one, the
        // callback runs before dismissal.
        if (callback != null) {
            callback.onClickConfirm();
            dismiss();
        }
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        // Closing never notifies the callback.
        dismiss();
    }

    public interface Callback {
        void onClickConfirm();
    }

}
