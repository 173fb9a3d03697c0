/*
 * Lets a user request a password reset by entering an email address. Submitting first validates
 * the text locally. If the device is connected, it then posts the address under the key "Email"
 * and shows a progress dialog until the server replies. On any response the server's message goes
 * into a snackbar and the screen closes. On failure the dialog is dismissed and the base callback
 * takes the message. The close button and the back key both just finish the activity.
 */
package com.ixritix.surpleplay.activities;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity {

    @Bind(R.id.etEmailAddress)
    EditText etEmailAddress;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    /*****
     * Button Listeners
     *****/

    @OnClick(R.id.btnClose)
    public void onClickClose() {
        finish();
    }

    @OnClick(R.id.btnRegister)
    public void onClickSubmitEmail() {
        // Nothing is sent when validation fails, since validateEmail has already shown the reason;
        // without a connection the tap does nothing.
        if (validateEmail()) {
            if (ConnectivityUtil.isConnected(activity)) {
                showProgressDialog();
                try {
                    HashMap<String, Object> emailMap = new HashMap<>();

                    emailMap.put("Email", etEmailAddress.getText().toString());

                    App.getAPIHelper().userForgotPassword(emailMap, new APICallback<Map>(activity) {
                        @Override
                        public void onResponse(Map map) {
                            // Every response closes the screen, whatever message the server
                            // returns.
                            String message = JsonHelper.getMessage(map);
                            SnackBarUtils.showSnackBar(activity, message);
                            dismissProgressDialog();
                            onClickClose();
                        }

                        @Override
                        public void onFailure(String message) {
                            dismissProgressDialog();
                            super.onFailure(message);
                        }
                    });
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /******
     * Helper Methods
     *****/

    private boolean validateEmail() {
        boolean isValid = false;
        // The keyboard is hidden on every attempt, whether or not the address passes.
        CommonUtils.hideKeyboard(activity, etEmailAddress);

        // Checks run in order so only one error shows: an empty field gives error_email_empty, and
        // a non-empty but malformed address gives error_not_valid_email.
        if (StringUtils.isEmpty(etEmailAddress.getText().toString())) {
            SnackBarUtils.showSnackBar(activity, R.string.error_email_empty);
        }
        else if (!CommonUtils.validateEmail(etEmailAddress.getText().toString())) {
            SnackBarUtils.showSnackBar(activity, R.string.error_not_valid_email);
        }
        else {
            isValid = true;
        }

        return isValid;
    }

    @Override
    public void onBackPressed() {
        onClickClose();
    }
}
