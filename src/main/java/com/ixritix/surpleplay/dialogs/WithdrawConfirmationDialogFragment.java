/*
 * Asks the user to confirm a withdrawal by showing the cached bank and PAN details next to the
 * amount, along with a note chosen by the amount's size. Callers set the display amount, its
 * integer form and a callback before showing the dialog. onCreateView reads the cached account
 * data, binds the views and fills them through setBankDetails, and it dismisses at once when data
 * is missing. Confirm forwards to the callback and then closes, while the close icon only
 * dismisses.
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
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.StringUtils;

public class WithdrawConfirmationDialogFragment extends DialogFragment {

    public interface Callback {
        void onClickConfirm();
    }

    /**
     * The display form of the amount; an empty value makes setBankDetails dismiss the dialog.
     */
    private String amount;
    /**
     * The integer form, used only to pick the note tier. It stays 0 if setAmountInt is never
     * called, and 0 selects no note.
     */
    private int IntOnlyamount;
    private Callback callback;

    /**
     * Displays bank and PAN account details with the amount
     */
    @Bind(R.id.tvAccountDetails)
    TextView tvDetails;

    private boolean pan_ac_confirmed;
    private boolean bank_ac_confirmed;
    private View view;
    TextView  tvNote;

    public void setAmount(String amount) {
        this.amount = amount;
    }
    public void setAmountInt(String amountInt) {
            // parseInt accepts only an optionally signed run of digits. For example, "1500" stores
            // 1500, while "1,500", "500.00" or an empty string throws NumberFormatException.
            this.IntOnlyamount = Integer.parseInt(amountInt);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_withdraw_confirmation, container, false);
        // tvNote is looked up by hand before setBankDetails runs further down, because that method
        // writes to it.
        tvNote = (TextView) view.findViewById(R.id.tvNote);
        // Both flags are recomputed from DataCache each time the view is created, and a missing
        // DTO counts as not confirmed.
        pan_ac_confirmed = DataCache.panDTO != null && DataCache.panDTO.isConfirmed();
        bank_ac_confirmed = DataCache.bankDTO != null && DataCache.bankDTO.isConfirmed();
        // Binding has to come before setBankDetails, which writes to tvDetails.
        ButterKnife.bind(this, view);
        setBankDetails();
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With no dialog, the fragment is hosted as an ordinary fragment. Turning off showsDialog
        // before super.onActivityCreated stops the base class from attaching the view to a dialog.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    private void setBankDetails() {
        // Both cached DTOs and a non-empty amount are required; otherwise the dialog dismisses
        // itself instead of showing partial details.
        if (DataCache.bankDTO != null && DataCache.panDTO != null && !StringUtils.isEmpty(amount)) {
            // The string resource receives six arguments in order: account holder name, account
            // number, IFSC code, card holder name, card number and the amount text.
            tvDetails.setText(getString(R.string.account_holders_name, DataCache.bankDTO.getAccountHolderName(), DataCache.bankDTO.getAccountNumber(), DataCache.bankDTO.getIfscCode(), DataCache.panDTO.getCardHolderName(), DataCache.panDTO.getCardNumber(), amount));
            // The tiers are 500–1000, 1001–2000 and 2001–3000 on the integer amount. For example,
            // 1500 gets the middle note, while 499 or 3001 sets nothing and tvNote keeps its
            // layout text.
            if (this.IntOnlyamount >= 500 && this.IntOnlyamount < 1001){
                tvNote.setText(getString(R.string.transaction_note_for_amount_500_to_1000));
            } else
            if (this.IntOnlyamount > 1000 && this.IntOnlyamount < 2001){
                tvNote.setText(getString(R.string.transaction_note_for_amount_1001_to_2000));
            } else
            if (this.IntOnlyamount > 2000 && this.IntOnlyamount < 3001){
                tvNote.setText(getString(R.string.transaction_note_for_amount_2001_to_3000));
            }

        } else {
            dismiss();
        }
    }


    @OnClick(R.id.btnConfirm)
    public void onClickConfirm() {
        // Without a callback, a confirm tap does nothing and the dialog stays open. With one, the
        // callback runs before dismiss.
        if (callback != null) {
            callback.onClickConfirm();
            dismiss();
        }
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismiss();
    }
}
