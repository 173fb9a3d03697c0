/*
 * Lets the logged-in user submit a phone number. The verify handler checks connectivity, validates
 * the input, swaps the form for a progress view and sends the number together with the user id. On
 * a true status the stored user info gets the new number and the optional callback is told;
 * otherwise the server message is shown as a field error. The host activity is captured in
 * onActivityCreated and must be a BaseActivity.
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
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;
import com.ixritix.surpleplay.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog to register or update the phone number of the logged in user.
 */
public class VerifyMobileDialogFragment extends DialogFragment {

    @Bind(R.id.vgDataContainer)
    ViewGroup vgDataContainer;
    @Bind(R.id.vgProgressContainer)
    ViewGroup vgProgressContainer;
    @Bind(R.id.etPassword)
    EditText etPhoneNumber;

    private View view;
    private Callback callback;
    /**
     * Null until onActivityCreated runs. The handlers use it to hide the keyboard, show toasts and
     * build the API callback.
     */
    private BaseActivity activity;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_register_phone_number, container, false);
        ButterKnife.bind(this, view);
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
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
    }


    @OnClick(R.id.ivClose)
    public void onClickClose() {
        // The keyboard is hidden against the phone field before dismissing, so it does not stay
        // open over the activity.
        CommonUtils.hideKeyboard(activity, etPhoneNumber);
        dismiss();
    }


    @OnClick(R.id.btnVerify)
    public void onClicVerify() {
        if (ConnectivityUtil.isConnected()) {
            // Validation runs only when the device is connected; offline, a toast is shown and
            // nothing is validated or sent.
            if (validateFields()) {
                showProgress();
                // The number is captured before the request, so the value saved on success is the
                // one that was sent even if the field is edited while waiting.
                final String phoneNumber = etPhoneNumber.getText().toString();
                Map<String, Object> checkRequest = new HashMap<>();
                checkRequest.put("PhoneNumber", etPhoneNumber.getText().toString());
                checkRequest.put("userid", App.getAppContext().getUserInfoDTO().getId());
                App.getAPIHelper().requestUpdatePhoneNumber(checkRequest, new APICallback<Map>(activity) {
                    @Override
                    public void onResponse(Map map) {
                        // The reply's status entry is read as a Boolean, and true means the number
                        // was accepted. This path notifies the callback but does not dismiss the
                        // dialog.
                        if ((Boolean) map.get("status")) {
                            UserInfoDTO user = App.getAppContext().getUserInfoDTO();
                            user.setPhoneNumber(phoneNumber);
                            App.getAppContext().setUserInfoDTO(user);
                            SnackBarUtils.showSnackBar(activity, (String) map.get("message"));
                            if (callback != null) {
                                callback.onPhoneVerified();
                            }
                        } else
                            etPhoneNumber.setError((String) map.get("message"));
                        // The form comes back on both success and rejection.
                        stopProgress();
                    }

                    @Override
                    public void onFailure(String message) {
                        etPhoneNumber.setError(message);
                        // The form is restored before the base callback handles the failure.
                        stopProgress();
                        super.onFailure(message);
                    }
                });
            }
        } else
            App.showToast(activity, R.string.error_internet_connection);
    }

    private void showProgress() {
        vgDataContainer.setVisibility(View.INVISIBLE);
        vgProgressContainer.setVisibility(View.VISIBLE);
    }

    private void stopProgress() {
        vgDataContainer.setVisibility(View.VISIBLE);
        vgProgressContainer.setVisibility(View.GONE);
    }

    /**
     * Returns true only for a non-empty entry of at least 10 characters; otherwise it sets an
     * error on the field. For example, 12345 has 5 characters and gets the length error, while
     * 9876543210 passes. The characters themselves are not checked.
     */
    private boolean validateFields() {
        boolean valid = false;
        String phoneNumber = etPhoneNumber.getText().toString();
        if (StringUtils.isEmpty(phoneNumber))
            etPhoneNumber.setError(getString(R.string.error_phone_number));
        else if (phoneNumber.length() < 10)
            etPhoneNumber.setError(getString(R.string.error_phone_number_length));
        else
            valid = true;
        return valid;
    }

    /**
     * Interface to provide callback on phone number verified
     */
    public interface Callback {
        /**
         * Method called when phone number verified
         */
        void onPhoneVerified();
    }
}
