/*
 * Shows a dialog with no title in which the user must tick a terms checkbox before pressing OK. A
 * valid OK hands control to the caller's Callback, and the two links open TermsPolicyActivity in
 * terms or privacy mode. ButterKnife.bind in onCreateView wires the views and click handlers, and
 * setCallback is needed before OK can do anything.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.TermsPolicyActivity;
import com.ixritix.surpleplay.utils.SnackBarUtils;

public class AcceptInstructionFragment extends DialogFragment {

    @Bind(R.id.containerAcceptance)
    CardView rootView;
    @Bind(R.id.cbTerms)
    CheckBox cbTerms;

    /**
     * Stays null unless setCallback is called; while it is null, OK does nothing.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_acceptance, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title request has to happen here, before the dialog's content is set up.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.statistics_pop_up_background);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    @OnClick(R.id.btnOkay)
    public void onClickAccept() {
        // With no callback the checkbox check is skipped, so no snackbar appears either; on
        // success the dialog is dismissed before the callback runs.
        if (callback != null && validateCheckbox()) {
            dismiss();
            callback.onClickAccept();
        }
    }

    @OnClick(R.id.vgTnCContainer)
    public void onClickTnCContainer() {
        // Lets a tap anywhere on the row toggle the checkbox.
        cbTerms.setChecked(!cbTerms.isChecked());
    }

    @OnClick(R.id.tvTermsOfUse)
    public void onClickTermsConditions() {
        Intent intent = new Intent(getActivity(), TermsPolicyActivity.class);
        // One activity serves both pages; true selects the terms of use, and false, below, selects
        // the privacy policy.
        intent.putExtra("TERMS_OF_USE", true);
        startActivity(intent);
    }

    @OnClick(R.id.tvPrivacyPolicy)
    public void onClickPrivacyPolicy() {
        Intent intent = new Intent(getActivity(), TermsPolicyActivity.class);
        intent.putExtra("TERMS_OF_USE", false);
        startActivity(intent);
    }

    public boolean validateCheckbox() {
        boolean valid = true;
        if (!cbTerms.isChecked()) {
            SnackBarUtils.showSnackBar(rootView, R.string.error_accept_terms);
            valid = false;
        }
        return valid;
    }

    public interface Callback {
        void onClickAccept();
    }
}
