/*
 * Lets the signed-in user set a first password or change an existing one. onCreate binds the
 * views, passes the timer text and lives container to BaseActivity helpers, and wires show/hide
 * toggles for the three password fields. hasPassword picks the mode from the stored user info:
 * without a password, the current-password row is hidden and the title reads as setting one. Edits
 * to the new or confirm field clear the match indicator, and both the Done key and submit compare
 * the two fields again. Submit sends the user id, old and new password; forgot-password sends the
 * stored email.
 */
package com.ixritix.surpleplay.activities;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;
import com.ixritix.surpleplay.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Records whether the last comparison of new and confirm matched. Any edit to either field
     * sets it back to false.
     */
    private boolean isPasswordConfirmed = false;

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.etCurrentPassword)
    EditText etCurrentPassword;
    @Bind(R.id.etNewPassword)
    EditText etNewPassword;
    @Bind(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @Bind(R.id.containerConfirmStatus)
    View vContainerConfirmStatus;
    @Bind(R.id.ivConfirmStatus)
    ImageView ivConfirmStatus;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.containerCurrentPassword)
    RelativeLayout containerCurrentPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // init binds the views first, because the listeners below and hasPassword both use the
        // bound fields.
        init();

        // One listener serves all three eye icons. The switch on the clicked view's id picks which
        // field to toggle, and an unknown id leaves et null so nothing changes.
        View.OnClickListener passwordVisibilityListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et = null;
                switch (v.getId()) {
                    case R.id.ivCurrentPassword:
                        et = etCurrentPassword;
                        break;
                    case R.id.ivNewPassword:
                        et = etNewPassword;
                        break;
                    case R.id.ivConfirmPassword:
                        et = etConfirmPassword;
                        break;
                }

                if (et != null) {
                    // The icon's selected state doubles as the visibility flag: selected means the
                    // text is shown in plain characters, unselected means it is masked.
                    if (v.isSelected()) {
                        v.setSelected(false);
                        et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        v.setSelected(true);
                        et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    // Swapping the transformation method can move the cursor, so the cursor is put
                    // back after the last character.
                    et.setSelection(et.getText().length());
                }
            }
        };
        ButterKnife.findById(this, R.id.ivCurrentPassword).setOnClickListener(passwordVisibilityListener);
        ButterKnife.findById(this, R.id.ivNewPassword).setOnClickListener(passwordVisibilityListener);
        ButterKnife.findById(this, R.id.ivConfirmPassword).setOnClickListener(passwordVisibilityListener);

        // Runs after binding so that containerCurrentPassword and tvTitle are non-null.
        hasPassword();
    }

    private void init() {
        ButterKnife.bind(this);

        setTimerView(tvNextLifeTime);

        syncUserInfo(containerLives);
    }

    /**
     * The mode comes from the App-wide UserInfoDTO, which onClickSubmit updates after a successful
     * set, so calling this again refreshes the title.
     */
    private void hasPassword() {
        if (!App.getAppContext().getUserInfoDTO().isHasPassword()) {
            containerCurrentPassword.setVisibility(View.GONE);
            tvTitle.setText(R.string.set_password);
        } else {
            tvTitle.setText(R.string.change_password);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the refresh when the views are not bound. On first launch this runs
        // right after onCreate, so hasPassword runs twice with the same result.
        if (containerCurrentPassword != null) {
            hasPassword();
        }
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        finish();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // Looking up the tag first keeps repeated taps from stacking a second statistics dialog on
        // top of one already shown.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @OnTextChanged(R.id.etNewPassword)
    public void onNewPasswordTextChanged() {
        // Changing the new password makes any earlier confirmation stale, so the flag is cleared
        // and the indicator hidden until the next check.
        isPasswordConfirmed = false;
        vContainerConfirmStatus.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.etConfirmPassword)
    public void onConfirmPasswordTextChanged() {
        isPasswordConfirmed = false;
        vContainerConfirmStatus.setVisibility(View.GONE);
    }

    @OnEditorAction(R.id.etConfirmPassword)
    public boolean onConfirmPasswordEditorAction(int actionId) {
        // Only the Done action triggers the check. This compares untrimmed text, while submit
        // compares trimmed text, so "abc " against "abc" shows a cross here but passes at submit.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            vContainerConfirmStatus.setVisibility(View.VISIBLE);

            if (etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                ivConfirmStatus.setImageResource(R.mipmap.ic_check);
                isPasswordConfirmed = true;
            } else {
                ivConfirmStatus.setImageResource(R.mipmap.ic_close);
                isPasswordConfirmed = false;
            }
        }
        return false;
    }


    @OnClick(R.id.btnSubmit)
    public void onClickSubmit() {
        // The keyboard is hidden first, so snackbars and the indicator shown below are not
        // covered.
        CommonUtils.hideKeyboard(activity, etConfirmPassword);

        final String currentPassword = etCurrentPassword.getText().toString().trim();
        final String newPassword = etNewPassword.getText().toString().trim();
        final String confirmPassword = etConfirmPassword.getText().toString().trim();

        // The request map is built before validation and is simply dropped when validation fails.
        final Map<String, Object> changePasswordRequest = new HashMap<>();
        changePasswordRequest.put("userid", App.getAppContext().getUserInfoDTO().getId());
        // A user without a password has the current-password row hidden, so the fixed value "NA"
        // is sent instead of that field's text.
        changePasswordRequest.put("OldPassword", !App.getAppContext().getUserInfoDTO().isHasPassword() ? "NA" : currentPassword);
        changePasswordRequest.put("NewPassword", newPassword);

        // validateFields only checks for empty fields and reuse. Whether new and confirm match is
        // decided here, with the same check or cross indicator used by the Done key.
        if (validateFields()) {
            vContainerConfirmStatus.setVisibility(View.VISIBLE);

            if (confirmPassword.equals(newPassword)) {
                ivConfirmStatus.setImageResource(R.mipmap.ic_check);
                isPasswordConfirmed = true;

                App.getAPIHelper().requestChangePassword(changePasswordRequest, new APICallback<Map>(activity) {
                    @Override
                    public void onResponse(Map map) {
                        // A response without "status" counts as failure. The cast expects a
                        // Boolean value under that key.
                        boolean status = map.containsKey("status") ? (boolean) map.get("status") : false;
                        // Nothing is shown or stored unless the response has a "message", even
                        // when status is true.
                        if (map.containsKey("message")) {
                            boolean isSuccess = status;
                            SnackBarUtils.showSnackBar(activity, (String) map.get("message"), new AlertMessageDialogFragment.Callback() {
                                @Override
                                public void onClickOk() {
                                    // The stored user is marked as having a password only after
                                    // the user taps OK on a success message. On failure, OK just
                                    // dismisses the message and the screen stays open.
                                    if (isSuccess) {
                                        UserInfoDTO userInfoDTO = App.getAppContext().getUserInfoDTO();
                                        userInfoDTO.setHasPassword(true);
                                        // The updated DTO is written back so later hasPassword
                                        // calls in this or other screens see the password as set.
                                        App.getAppContext().setUserInfoDTO(userInfoDTO);
                                        finish();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                ivConfirmStatus.setImageResource(R.mipmap.ic_close);
                isPasswordConfirmed = false;
            }
        }
    }

    /**
     * Checks run in order and only the first failure is reported. The current password is required
     * only when the user already has one. Reuse is caught only when the untrimmed current text
     * equals the trimmed new text. When the current field is empty this check never fires, because the new
     * password is already known to be non-empty.
     */
    private boolean validateFields() {
        boolean isValid = false;

        String currentPassword = etCurrentPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();


        if (App.getAppContext().getUserInfoDTO().isHasPassword() && StringUtils.isEmpty(currentPassword)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_current_password_empty);
        } else if (StringUtils.isEmpty(newPassword)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_new_password_empty);
        } else if (StringUtils.isEmpty(confirmPassword)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_confirm_password_empty);
        } else if (currentPassword.equals(newPassword)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_same_password);
        } else {
            isValid = true;
        }

        return isValid;
    }

    @OnClick(R.id.btnForgotPassword)
    public void onClickForgotPassword() {
        // When there is no connection the tap does nothing and shows no message.
        if (ConnectivityUtil.isConnected(activity)) {
            // The progress dialog is dismissed in both callbacks, so it closes whether the request
            // succeeds or fails.
            showProgressDialog();
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("Email", App.getAppContext().getUserInfoDTO().getEmail());

            App.getAPIHelper().userForgotPassword(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    dismissProgressDialog();
                    SnackBarUtils.showSnackBar(activity, JsonHelper.getMessage(map));
                }

                @Override
                public void onFailure(String message) {
                    dismissProgressDialog();
                    // The dialog is dismissed before the default failure handling runs.
                    super.onFailure(message);
                }
            });
        }
    }
}
