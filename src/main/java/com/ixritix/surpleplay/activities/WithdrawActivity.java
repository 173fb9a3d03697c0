/*
 * Lets the user request a cash withdrawal from their balance. onCreate binds the views, shows the
 * balance and starts the shared timer and lives views. On submit, validateField checks the typed
 * amount. If it passes, a chain of dialogs runs: confirmation, then password, then the withdraw
 * request with the user id and amount. After success, tapping OK on the message posts an event and
 * moves to MissionRewardsActivity. Back and the action button also move there, and onDestroy
 * clears the cached PAN and bank entries in DataCache.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dialogs.VerifyPasswordDialogFragment;
import com.ixritix.surpleplay.dialogs.WithdrawConfirmationDialogFragment;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseActivity {

    @Bind(R.id.btnAction)
    ImageView ivAction;
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.etAmount)
    EditText etAmount;
    @Bind(R.id.tvCash)
    TextView tvCash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Binding must happen before tvCash is written on the next lines.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The balance is read once at creation and is not refreshed after a withdrawal.
        tvCash.setText(String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo()
                .getSurpleMoney()));
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
    }

    @OnClick(R.id.btnSubmit)
    public void onClickSubmit() {
        if (validateField()) {
            boolean isConfirmed = DataCache.panDTO != null && DataCache.panDTO.isConfirmed();
            // The amount is captured once, so the later callbacks send the text as it was at
            // submit time, even if the field is edited while the dialogs are open.
            final String amount = etAmount.getText().toString();
            WithdrawConfirmationDialogFragment dialogFragment = new
                    WithdrawConfirmationDialogFragment();
            // The confirmation dialog gets both a display string such as "Rs.500" and the raw text
            // "500".
            dialogFragment.setAmount("Rs." + amount);
            dialogFragment.setAmountInt(amount);
            dialogFragment.setCallback(new WithdrawConfirmationDialogFragment.Callback() {
                @Override
                public void onClickConfirm() {
                    // Connectivity is checked before the password dialog opens and again after the
                    // password is verified, because the connection can drop while the user types.
                    if (ConnectivityUtil.isConnected(activity)) {
                        VerifyPasswordDialogFragment fragment = new VerifyPasswordDialogFragment();
                        fragment.setMessageText(getString(R.string.message_withdraw_password));
                        fragment.setCallback(new VerifyPasswordDialogFragment.Callback() {
                            @Override
                            public void onPasswordVerified() {
                                if (ConnectivityUtil.isConnected(activity)) {
                                    showProgressDialog();
                                    Map<String, Object> requestMap = new HashMap<>();
                                    requestMap.put("userid", App.getAppContext()
                                            .getUserInfoDTO().getId());
                                    // The amount is sent as the typed string, not as a parsed
                                    // number.
                                    requestMap.put("Amount", amount);
                                    App.getAPIHelper().requestWithdraw(requestMap, new
                                            APICallback<Map>(activity) {
                                        @Override
                                        public void onResponse(Map map) {
                                            dismissProgressDialog();
                                            // A null response shows nothing; the progress dialog
                                            // has already been closed above.
                                            if (map != null) {
                                                // A data value of "OK", in any letter case, shows
                                                // the local success string. Any other value shows
                                                // the server's own message instead.
                                                String message =
                                                        JsonHelper.getData(map).equalsIgnoreCase
                                                                ("OK") ? getString(R.string
                                                                .success_withdraw_request)
                                                                : JsonHelper.getMessage(map);
                                                SnackBarUtils.showSnackBar(activity, message, new
                                                        AlertMessageDialogFragment.Callback() {
                                                    @Override
                                                    public void onClickOk() {
                                                        // Posts Boolean true on the app event bus before
                                                        // leaving for the mission screen.
                                                        App.getEventBus().post(true);
                                                        callMission();
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            // The progress dialog is closed before the base
                                            // callback handles the failure message.
                                            dismissProgressDialog();
                                            super.onFailure(message);
                                        }
                                    });
                                }
                            }
                        });
                        fragment.show(getSupportFragmentManager(), null);
                    }
                }
            });
            dialogFragment.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Checks run in order, and the first failure sets focus and an error on the field. Example:
     * "200" fails the range check; 500 and 3000 both pass it because the bounds are inclusive.
     * "2500" with a balance of 1000 passes the range but fails the balance check.
     */
    private boolean validateField() {
        boolean isValid = false;
        String amount = etAmount.getText().toString();
        if (StringUtils.isEmpty(amount)) {
            etAmount.requestFocus();
            etAmount.setError(getString(R.string.error_empty_amount));
        } else if (!(Long.parseLong(amount) >= 500 && Long.parseLong(amount) <= 3000)) {
            etAmount.requestFocus();
            etAmount.setError(getString(R.string.error_min_amount));
        } else if (Long.parseLong(amount) > App.getAppContext().getUserInfoDTO().getStageInfo()
                .getSurpleMoney()) {
            etAmount.requestFocus();
            etAmount.setError(getString(R.string.error_sufficient_amount));
        } else {
            isValid = true;
        }
        return isValid;
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        callMission();
    }

    /**
     * Plays the button sound, opens MissionRewardsActivity with a slide animation and then ends
     * this screen through BaseActivity's delayedFinish. overridePendingTransition has to follow
     * startActivity directly to apply to that transition.
     */
    private void callMission() {
        SoundHelper.playSound(R.raw.s_main_button);
        startActivity(new Intent(activity, MissionRewardsActivity.class));
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        delayedFinish();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup prevents a second statistics dialog while one is already showing.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment")
                == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DataCache holds these entries in static fields shared across screens. Clearing them here
        // means the next withdrawal starts with no cached PAN or bank data.
        DataCache.panDTO = null;
        DataCache.bankDTO = null;
    }

    @Override
    public void onBackPressed() {
        // Back does not simply finish this screen; it goes through the same path as the action
        // button.
        callMission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name on every resume, not just the first time the screen opens.
        App.getInstance().trackScreenView("Withdraw Screen");
    }
}
