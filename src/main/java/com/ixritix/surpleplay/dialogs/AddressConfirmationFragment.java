/*
 * Lets the user say whether the bank account holder address is the same, or enter a different one,
 * and sends that choice to the server after a password check. On opening it fetches bank, PAN and
 * address data, caches them in DataCache, and either fills the form or ticks the checkbox. The
 * changedAddress flag follows the checkbox and decides whether the text fields are shown, cleared
 * and validated. Confirm opens VerifyPasswordDialogFragment, and only a passed check sends the
 * save request. The caller hears back through Callback, either that the address was saved or that
 * there is no connection.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dtos.BankAddressDTO;
import com.ixritix.surpleplay.dtos.BankDTO;
import com.ixritix.surpleplay.dtos.PanDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressConfirmationFragment extends DialogFragment {

    @Bind(R.id.cbAddress)
    CheckBox cbAddress;
    @Bind(R.id.vgAddressDetails)
    LinearLayout vgAddressDetails;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.etCity)
    EditText etCity;
    @Bind(R.id.etPinCode)
    EditText etPinCode;

    /**
     * True means the user is entering a separate address and the checkbox is not ticked; it starts
     * true and is set again on every checkbox change.
     */
    private boolean changedAddress = true;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_address, container, false);
        ButterKnife.bind(this, view);

        // Runs after binding because the response handler writes to the bound fields.
        checkAndSetBankAddressData();
        return view;
    }

    private void checkAndSetBankAddressData() {
        // When offline nothing is fetched, the form keeps its inflated state and no callback is
        // called.
        if (ConnectivityUtil.isConnected()) {

            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());

            // The cast requires the host activity to be a BaseActivity.
            App.getAPIHelper().requestBankPANDetails(requestMap, new APICallback<Map>((BaseActivity) getActivity()) {

                @Override
                public void onResponse(Map response) {
                    if (response != null) {
                        BankDTO bankDTO = JsonHelper.getBankData((Map) response.get("bankAccountData"));
                        PanDTO panDTO = JsonHelper.getPANData((Map) response.get("panCardData"));
                        BankAddressDTO bankAddressDTO = JsonHelper.getBankAddressData((Map) response.get("BankInfo"));

                        // The cache is updated on every non-null response, whichever branch below
                        // runs.
                        DataCache.panDTO = panDTO;
                        DataCache.bankDTO = bankDTO;
                        DataCache.bankAddressDTO = bankAddressDTO;

                        if (!bankAddressDTO.isBankHolderAddressSame()) {
                            // If all three parts are null the fields keep what they already held;
                            // one non-null part is enough for all three to be written.
                            if (bankAddressDTO.getBankAccountHolderAddress() != null ||
                                    bankAddressDTO.getBankHolderCity() != null ||
                                    bankAddressDTO.getBankHolderPostalCode() != null) {
                                // A missing part is shown as an empty field.
                                etAddress.setText(bankAddressDTO.getBankAccountHolderAddress());
                                etCity.setText(bankAddressDTO.getBankHolderCity());
                                etPinCode.setText(bankAddressDTO.getBankHolderPostalCode());
                            }
                        } else {
                            // Ticking the box from code fires onCheckBoxClicked through the
                            // listener, which sets changedAddress to false and hides the address
                            // fields.
                            cbAddress.setChecked(true);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Failure handling is left to the base callback; the form is not changed.
                    super.onFailure(message);
                }
            });
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.statistics_pop_up_background);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    @OnClick(R.id.vgAddressCheckbox)
    public void onCheckChanged() {
        cbAddress.setChecked(!cbAddress.isChecked());
    }

    @OnCheckedChanged(R.id.cbAddress)
    public void onCheckBoxClicked() {
        // A tick means the same address: ticking sets the flag false and hides the fields, while
        // unticking sets it true, empties the fields and shows them, so text filled in from the
        // server is lost after a tick and an untick.
        changedAddress = !cbAddress.isChecked();
        onAddressChangeRequest();
    }

    @OnClick(R.id.btnConfirm)
    public void onClickConfirm() {
        Logger.info("HERE: " + String.valueOf(changedAddress));
        // With the same-address choice the fields are not checked and Confirm goes straight to the
        // password step.
        if (changedAddress) {
            if (validateAddress()) {
                authorizeUser();
            }
        } else {
            authorizeUser();
        }
    }

    private void authorizeUser() {
        if (ConnectivityUtil.isConnected()) {
            // The save request runs only from onPasswordVerified, so no address is sent unless the
            // password check passes.
            VerifyPasswordDialogFragment dialogFragment = new VerifyPasswordDialogFragment();
            dialogFragment.setMessageText(getString(R.string.message_address_change_password));
            dialogFragment.setCallback(new VerifyPasswordDialogFragment.Callback() {
                @Override
                public void onPasswordVerified() {
                    requestChangeBankAddress();
                }
            });
            // Added to the child fragment manager with no container, so it appears as its own
            // dialog; commitAllowingStateLoss lets the commit go through even after the state has
            // been saved.
            getChildFragmentManager().beginTransaction().add(dialogFragment, null).commitAllowingStateLoss();
        } else {
            if (callback != null) {
                callback.onNoInternetConnection();
            }
        }
    }

    private void requestChangeBankAddress() {
        // Connectivity is checked again because time may pass during the password step.
        if (ConnectivityUtil.isConnected()) {

            Map<String, Object> map = new HashMap<>();
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());
            // The three fields are sent in both modes, carrying whatever text they hold;
            // IsBankAccountHolderAddressSame tells the server which case applies.
            map.put("Address", etAddress.getText().toString().trim());
            map.put("PostalCode", etPinCode.getText().toString().trim());
            map.put("City", etCity.getText().toString().trim());
            map.put("IsBankAccountHolderAddressSame", !changedAddress);

            App.getAPIHelper().requestAddAddress(map, new APICallback<Map>((BaseActivity) getActivity()) {
                @Override
                public void onResponse(Map response) {
                    // Any response that reaches onResponse counts as saved and its content is not
                    // read; the dialog is dismissed before onAddressSaved is called.
                    AddressConfirmationFragment.this.dismiss();
                    if (AddressConfirmationFragment.this.callback != null) {
                        AddressConfirmationFragment.this.callback.onAddressSaved();
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onNoInternetConnection();
            }
        }
    }

    private void onAddressChangeRequest() {
        if (changedAddress) {
            clearAddressFields();
            vgAddressDetails.setVisibility(View.VISIBLE);
        } else {
            vgAddressDetails.setVisibility(View.GONE);
        }
    }

    private void clearAddressFields() {
        etAddress.setText("");
        etCity.setText("");
        etPinCode.setText("");
    }

    private boolean validateAddress() {
        // The checks run in a fixed order and stop at the first failure, so only one field gets
        // focus and an error at a time.
        boolean valid = false;
        String address = etAddress.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String pinCode = etPinCode.getText().toString().trim();

        if (StringUtils.isEmpty(address)) {
            etAddress.requestFocus();
            etAddress.setError(getString(R.string.error_address_empty));
        } else if (StringUtils.isEmpty(city)) {
            etCity.requestFocus();
            etCity.setError(getString(R.string.error_city_empty));
        } else if (StringUtils.isEmpty(pinCode)) {
            etPinCode.requestFocus();
            etPinCode.setError(getString(R.string.error_empty_pincode));
        } else if (pinCode.length() < 6) {
            etPinCode.requestFocus();
            etPinCode.setError(getString(R.string.error_min_pincode_length));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * onNoInternetConnection comes from the password step or the save request when there is no
     * connection; onAddressSaved comes after the server answers the save.
     */
    public interface Callback {
        void onNoInternetConnection();

        void onAddressSaved();
    }
}
