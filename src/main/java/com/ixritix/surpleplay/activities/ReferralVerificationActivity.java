/*
 * Lets the user enter an optional referrer username, checks it with the server, and then sends the
 * user on to the next screen. Submit sends the user id and the entered name. On success it stores
 * the returned referrer id on the user and navigates; on refusal or failure it shows the message
 * as an error on the input. Skip records the choice in preferences and navigates the same way.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.tutorial.TutorialStageActivity;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ReferralVerificationActivity extends BaseActivity {


    @Bind(R.id.vgReferralContainer)
    ViewGroup vgReferralContainer;
    @Bind(R.id.etReferral)
    EditText etReferral;
    @Bind(R.id.vProgressBar)
    View vProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSubmit)
    public void onClickSubmitReferral() {
        // Empty input shows a snackbar and sends nothing; when offline, nothing happens at all.
        String referral = etReferral.getText().toString();
        if (!StringUtils.isEmpty(referral)) {
            if (ConnectivityUtil.isConnected(activity)) {
                showProgress();
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
                requestMap.put("ReferralUserName", referral);
                App.getAPIHelper().requestCheckReferral(requestMap, new APICallback<Map>(activity) {
                    @Override
                    public void onResponse(Map responseMap) {
                        stopProgress();
                        // The response's IsSuccessfull flag decides whether message appears as a
                        // snackbar after navigating or as an error on the input.
                        if ((Boolean) responseMap.get("IsSuccessfull")) {
                            UserInfoDTO user = App.getAppContext().getUserInfoDTO();
                            user.setReferrerId((String) responseMap.get("ReferrerId"));
                            // Writing the user back makes the new referrer id part of the app's
                            // stored user info.
                            App.getAppContext().setUserInfoDTO(user);
                            navigateToAvatarSelection();
                            SnackBarUtils.showSnackBar(activity, (String) responseMap.get("message"));
                        } else {
                            etReferral.requestFocus();
                            etReferral.setError((String) responseMap.get("message"));
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        etReferral.requestFocus();
                        etReferral.setError(errorMessage);
                        stopProgress();
                        super.onFailure(errorMessage);
                    }
                });
            }
        } else {
            SnackBarUtils.showSnackBar(activity, R.string.error_referrer);
        }
    }

    @OnClick(R.id.btnSkip)
    public void onClickSkip() {
        // The skip flag is saved before navigating so it is recorded whichever screen comes next.
        App.getPreferences().setIsReferralSkipped(true);
        navigateToAvatarSelection();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The container is disabled while the request runs, and INVISIBLE keeps the progress bar's
     * space in the layout.
     */
    private void showProgress() {
        vProgressBar.setVisibility(View.VISIBLE);
        vgReferralContainer.setEnabled(false);
    }

    private void stopProgress() {
        vProgressBar.setVisibility(View.INVISIBLE);
        vgReferralContainer.setEnabled(true);
    }

    /**
     * Picks the next screen. An empty avatar leads to SuccessRegistrationActivity, an incomplete
     * tutorial leads to the tutorial, and anything else leads to the menu. For example, a null
     * user fails both null checks and lands on MenuActivity with the slide animation.
     */
    private void navigateToAvatarSelection() {
        boolean shouldAnimate = false;
        Intent intent = new Intent();
        if (App.getAppContext().getUserInfoDTO() != null && StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getAvatar())) {
            intent.setClass(activity, SuccessRegistrationActivity.class);
        } else {
            if (App.getAppContext().getUserInfoDTO() != null && !App.getAppContext().getUserInfoDTO().hasTutorialCompleted()) {
                intent.setClass(activity, TutorialStageActivity.class);
            } else {
                intent.setClass(activity, MenuActivity.class);
                shouldAnimate = true;
            }
        }
        // These flags clear the existing task, so back from the next screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Only the menu route gets the left-in transition.
        if (shouldAnimate) {
            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
        }
        delayedFinish();
    }
}
