/*
 * Lets the signed-in user choose a username with a password. When the username field loses focus,
 * a non-empty, space-free name is checked on the server; pdUsername shows while the call runs and
 * ivUsername shows when the name is available. isUsernameVerified stops the same text being
 * checked twice, and any edit after a check resets it and hides both indicators. Submit requires
 * both fields to be non-empty, sends the trimmed username, password and user id, and on a response
 * carrying user info stores it and restarts at MenuActivity in a cleared task.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.RegisterDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeUsernameActivity extends BaseActivity {

    @Bind(R.id.etUsername)
    EditText etUsername;
    @Bind(R.id.pdUserName)
    View pdUsername;
    @Bind(R.id.ivUserName)
    View ivUsername;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.ivCurrentPassword)
    ImageView ivShowPassword;

    /**
     * True once a server answer arrived for the text currently in the field. It is cleared by any
     * later edit.
     */
    private boolean isUsernameVerified = false;
    private boolean isUsernameAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_username);

        ButterKnife.bind(this);

        initUsernameValidator();
    }

    /**
     * Clears only the verified flag and the two indicators. isUsernameAvailable keeps its last
     * value.
     */
    private void initUsernameValidator() {
        isUsernameVerified = false;
        pdUsername.setVisibility(View.GONE);
        ivUsername.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etUsername)
    public void onUsernameTextChanged() {
        // Edits before any answer change nothing here. A pending check is instead discarded in
        // onResponse when the text no longer matches.
        if (isUsernameVerified) {
            initUsernameValidator();
        }
    }

    @OnFocusChange(R.id.etUsername)
    public void onUsernameFocusChange(boolean hasFocus) {
        // A check starts only when focus leaves the field, the device is online and the current
        // text has not been checked yet. When offline, nothing happens.
        if (ConnectivityUtil.isConnected(activity) && !hasFocus && !isUsernameVerified) {
            final String username = etUsername.getText().toString().trim();

            if (!StringUtils.isEmpty(username)) {
                // Trimming has already removed outer spaces, so only a space inside the name
                // triggers this rejection.
                if (!username.contains(" ")) {
                    pdUsername.setVisibility(View.VISIBLE);
                    ivUsername.setVisibility(View.GONE);

                    Map<String, String> map = new HashMap<>();
                    map.put("userName", username);

                    App.getAPIHelper().userNameAvailable(map, new APICallback<Map>(activity) {
                        @Override
                        public void onResponse(Map map) {
                            pdUsername.setVisibility(View.GONE);
                            // Drops a stale answer: if "bob" was sent but the field now reads
                            // "bobby", the spinner is hidden and both flags stay as they were.
                            if (!username.equals(etUsername.getText().toString().trim())) {
                                return;
                            }
                            isUsernameVerified = true;
                            // Availability follows the callback's status alone. A response whose
                            // status is not SUCCESS marks the name as checked but unavailable and
                            // hides the status view.
                            isUsernameAvailable = Status.SUCCESS == getStatus();
                            if (isUsernameAvailable) {
                                ivUsername.setVisibility(View.VISIBLE);
                            } else {
                                ivUsername.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            if (Status.NEGATIVE == getStatus()) {
                                isUsernameAvailable = false;
                                pdUsername.setVisibility(View.GONE);
                                etUsername.setError(message);
                                // Focus is returned to the field with the error shown. Because the
                                // verified flag is still false, leaving the field again starts a
                                // fresh check.
                                etUsername.requestFocus();
                            } else {
                                super.onFailure(message);
                            }
                        }
                    });
                } else {
                    SnackBarUtils.showSnackBar(activity, R.string.error_username_spaces_not_allowed);
                }
            }
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onClickSubmit() {
        // Validation trims the username, and the trimmed text is what gets sent. Submitting does
        // not depend on isUsernameAvailable.
        String userName = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (validateFields()) {
            RegisterDTO registerDTO = new RegisterDTO();
            registerDTO.userName = userName;
            registerDTO.password = password;
            registerDTO.userid = App.getAppContext().getUserInfoDTO().getId();
            // Validation runs before the connectivity check. When offline, nothing is sent and no
            // message is shown.
            if (ConnectivityUtil.isConnected(activity)) {
                showProgressDialog();
                App.getAPIHelper().requestSetUserName(registerDTO, new APICallback<Map>(activity) {
                    @Override
                    public void onResponse(Map map) {
                        dismissProgressDialog();
                        UserInfoDTO userInfoDTO = JsonHelper.getUserInfo(map);
                        // When the response has no user info, the progress dialog closes and the
                        // user stays on this screen.
                        if (userInfoDTO != null) {
                            App.getAppContext().setUserInfoDTO(userInfoDTO);
                            Intent intent = new Intent(activity, MenuActivity.class);
                            // These flags clear the existing task, so MenuActivity becomes the new
                            // root and Back does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissProgressDialog();
                        super.onFailure(message);
                    }
                });
            }

        }
    }

    /**
     * Checks run in order and stop at the first empty field, which gets focus and an inline error.
     * A username of only spaces trims to empty and counts as missing.
     */
    private boolean validateFields() {
        boolean isValid = false;

        String userName = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (StringUtils.isEmpty(userName)) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.error_username_empty));
        } else if (StringUtils.isEmpty(password)) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.error_password_empty));
        } else {
            isValid = true;
        }

        return isValid;
    }

    @OnClick(R.id.ivCurrentPassword)
    public void onClickShowPassword() {
        // The icon's selected state means the password is currently shown in plain characters.
        if (ivShowPassword.isSelected()) {
            ivShowPassword.setSelected(false);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ivShowPassword.setSelected(true);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // The cursor is moved back after the last character once the transformation method
        // changes.
        etPassword.setSelection(etPassword.getText().length());
    }
}
