/*
 * Runs the phone-number OTP step. On start it checks SMS permission and, once it is held, requests
 * an OTP while a 30-second countdown blocks resending. A code reaches the input field in one of
 * three ways: typing, the request's response, or OtpReader posting the last word of an incoming
 * SMS on the shared event bus to onMessageReceived. Reaching six characters auto-submits. A
 * successful verification is saved to preferences, then bank and PAN data decide between going
 * straight to MissionRewardsActivity and first confirming the bank address. The activity is
 * registered on the event bus from onCreate until onDestroy.
 */
package com.ixritix.surpleplay.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dialogs.AddressConfirmationFragment;
import com.ixritix.surpleplay.dialogs.VerifyMobileDialogFragment;
import com.ixritix.surpleplay.dtos.BankAddressDTO;
import com.ixritix.surpleplay.dtos.BankDTO;
import com.ixritix.surpleplay.dtos.PanDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class OTPVerificationActivity extends BaseActivity {
    @Bind(R.id.etOTP)
    EditText etOtp;
    @Bind(R.id.btnResendOTP)
    TextView tvResend;
    @Bind(R.id.loader)
    View pLoader;

    @Bind(R.id.tvInstruction)
    TextView tvAutoSmsText;

    /**
     * Stays null until the first requestOTP; failure handling, onDestroy and the wrong-number
     * callback all check it before cancelling.
     */
    private CountDownTimer quizTimer;
    /**
     * Cleared when a request starts and set back when the countdown ends or the request fails, so
     * resend clicks during the countdown do nothing.
     */
    private boolean canResend = true;
    private BaseActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        ButterKnife.bind(this);
        activity = this;
        // Registration lets onMessageReceived get codes posted by OtpReader; onDestroy removes it.
        App.getEventBus().register(activity);
        init();

        etOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Fires on exactly six characters whether the text was typed, pasted, filled from
                // the API response or from an SMS, so the verify button is rarely needed.
                if (etOtp.getText().length() == 6) {
                    onClickSubmitOTP();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called from onCreate and again after the number is changed. The instruction text therefore
     * shows the phone number currently in the user info, and a new OTP is requested if SMS
     * permission is already held.
     */
    public void init() {

        requestAutoDetectPermission();

        tvAutoSmsText.setText(getString(R.string.sms_sent_on, App.getAppContext().getUserInfoDTO().getPhoneNumber()));
    }

    /**
     * Checks run in order: empty, then length six, then connectivity, and only then are userid and
     * OTPCode sent; for example, a five-digit entry shows the length error and sends nothing.
     */
    @OnClick(R.id.btnVerify)
    public void onClickSubmitOTP() {

        String strOTP = etOtp.getText().toString();
        if (!StringUtils.isEmpty(strOTP)) {
            if (strOTP.length() == 6) {
                if (ConnectivityUtil.isConnected(activity)) {
                    showProgressDialog();
                    try {
                        HashMap<String, Object> otpMap = new HashMap<>();
                        otpMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
                        otpMap.put("OTPCode", strOTP);

                        App.getAPIHelper().requestVerifyOTP(otpMap, new APICallback<Map>(activity) {
                            @Override
                            public void onResponse(Map map) {
                                dismissProgressDialog();
                                if (map != null) {
                                    UserInfoDTO user = App.getPreferences().getUserInfo();
                                    // The stored flag changes only when the response carries
                                    // isOtpVerified, but the user info is saved back either way.
                                    if (map.containsKey("isOtpVerified"))
                                        user.setOtpVerified((Boolean) map.get("isOtpVerified"));
                                    App.getPreferences().setUserInfo(user);
                                    SnackBarUtils.showSnackBar(activity, (String) map.get("message"));
                                    // Only an explicit false keeps the user here; true, a missing
                                    // key or a null value all go on to the bank check.
                                    if (!Boolean.FALSE.equals(map.get("isOtpVerified")))
                                        navigateToBankDetails();
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                dismissProgressDialog();
                                super.onFailure(message);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                SnackBarUtils.showSnackBar(activity, R.string.error_opt_length);
            }
        } else {
            SnackBarUtils.showSnackBar(activity, R.string.error_opt_empty);
        }
    }

    @OnClick(R.id.btnResendOTP)
    public void requestOTP() {
        // Also called automatically from init and the permission result, so the guard keeps those
        // paths from stacking requests inside one countdown.
        if (canResend && ConnectivityUtil.isConnected(activity)) {
            canResend = false;
            // 30000 ms ticking every 1000 ms gives about thirty label updates; the timer's
            // constructor disables the resend button until onTimeUp.
            quizTimer = new OTPCountDownTimer(30000, 1000);
            quizTimer.start();
            showProgress();
            Map<String, Object> otpRequestMap = new HashMap<>();
            otpRequestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestOTP(otpRequestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    // A returned code fills the field directly, and the text watcher submits it
                    // when it is six characters long; without a code, the server message is shown
                    // instead.
                    if (map != null && !StringUtils.isEmpty((String) map.get("OTPCode"))) {
                        etOtp.setText((String) map.get("OTPCode"));
                    } else if (map != null) {
                        SnackBarUtils.showSnackBar(activity, (String) map.get("message"));
                    }
                    stopProgress();
                }

                @Override
                public void onFailure(String message) {
                    stopProgress();
                    // Failure ends the countdown at once so the user can retry without waiting the
                    // full 30 seconds.
                    if (quizTimer != null) {
                        quizTimer.cancel();
                        canResend = true;
                        tvResend.setText(R.string.resend_otp);
                        tvResend.setEnabled(true);
                    }
                    super.onFailure(message);
                }
            });
        }
    }

    /**
     * Restores the resend button; reached from the timer's onFinish and from the wrong-number
     * callback.
     */
    private void onTimeUp() {

        quizTimer.cancel();
        canResend = true;
        tvResend.setText(getString(R.string.resend_otp));
        tvResend.setEnabled(true);


    }

    /**
     * Fetches the user's bank, PAN and bank-address data and routes on how complete they are. Each
     * part is checked only if the previous one is present and valid.
     */
    private void navigateToBankDetails() {
        if (ConnectivityUtil.isConnected(activity)) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());

            App.getAPIHelper().requestBankPANDetails(map, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    if (map != null) {
                        BankDTO bankDTO = JsonHelper.getBankData((Map) map.get("bankAccountData"));
                        PanDTO panDTO = JsonHelper.getPANData((Map) map.get("panCardData"));
                        BankAddressDTO bankAddress = JsonHelper.getBankAddressData((Map) map.get("BankInfo"));
                        // Missing or incomplete bank or PAN data still moves on to
                        // MissionRewardsActivity, just without filling DataCache.
                        if (bankDTO != null && isValidBankDetails(bankDTO)) {
                            if (panDTO != null && isValidPANDetails(panDTO)) {
                                if (bankAddress != null && isValidBankAddressDetails(bankAddress)) {
                                    // Only this fully valid path stores the three objects in
                                    // DataCache before moving on.
                                    DataCache.panDTO = panDTO;
                                    DataCache.bankDTO = bankDTO;
                                    DataCache.bankAddressDTO = bankAddress;
                                    startActivity(new Intent(activity, MissionRewardsActivity.class));
                                    delayedFinish();
                                } else {
                                    // Bank and PAN are complete but the address is not. The dialog
                                    // collects the address, and once it is saved this method runs
                                    // again to re-check fresh data.
                                    AddressConfirmationFragment addressConfirmationFragment = new AddressConfirmationFragment();
                                    addressConfirmationFragment.setCallback(new AddressConfirmationFragment.Callback() {
                                        @Override
                                        public void onNoInternetConnection() {
                                            SnackBarUtils.showNoConnectivity(activity, R.string.error_internet_connection);
                                        }

                                        @Override
                                        public void onAddressSaved() {
                                            navigateToBankDetails();
                                        }
                                    });
                                    // Added without a container view. Allowing state loss lets the
                                    // commit go through even if the response arrives after the
                                    // activity has saved its state.
                                    getSupportFragmentManager().beginTransaction().add(addressConfirmationFragment, null).commitAllowingStateLoss();
                                }


                            } else {
                                startActivity(new Intent(activity, MissionRewardsActivity.class));
                                delayedFinish();
                            }
                        } else {
                            startActivity(new Intent(activity, MissionRewardsActivity.class));
                            delayedFinish();
                        }
                    }
                    // Runs for null and non-null responses alike, closing the dialog opened by
                    // onClickSubmitOTP.
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String message) {
                    dismissProgressDialog();
                    super.onFailure(message);
                }
            });

        }
    }

    private void showProgress() {
        pLoader.setVisibility(View.VISIBLE);
    }

    private void stopProgress() {
        pLoader.setVisibility(View.INVISIBLE);
    }

    private void requestAutoDetectPermission() {

        int permissionCheck = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS);
        // -1 is PackageManager.PERMISSION_DENIED; only READ_SMS is checked, but READ_SMS and
        // RECEIVE_SMS are requested together.
        if (-1 == permissionCheck) {
            String[] permissionsRequired;
            permissionsRequired = new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
            // Request code 103 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, permissionsRequired, 103);
        } else {

            requestOTP();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (103 == requestCode) {
            // Only the first result, READ_SMS, decides whether the OTP is requested; an empty
            // result array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                requestOTP();
            else SnackBarUtils.showSnackBar(activity, "Read SMS permission denied");
        }
    }


    /**
     * Receives any String posted on the event bus, such as the code OtpReader extracts, and puts
     * the cursor after it.
     */
    @Subscribe
    public void onMessageReceived(String otp) {

        etOtp.setText(otp);
        etOtp.setSelection(otp.length());
    }

    @Override
    protected void onDestroy() {
        if (quizTimer != null) {
            quizTimer.cancel();
        }
        App.getEventBus().unregister(activity);
        super.onDestroy();
    }

    @OnClick(R.id.btnWrongNumber)
    public void onClickWrongNumber() {
        // When a new number is verified, the resend state is reset and init runs again, so the
        // instruction text shows the new number and a fresh OTP is requested.
        final VerifyMobileDialogFragment verifyMobile = new VerifyMobileDialogFragment();
        verifyMobile.setCallback(new VerifyMobileDialogFragment.Callback() {
            @Override
            public void onPhoneVerified() {
                if (quizTimer != null) {
                    quizTimer.cancel();
                    onTimeUp();
                }
                verifyMobile.dismiss();
                init();
            }
        });
        verifyMobile.show(getSupportFragmentManager(), null);
    }

    /**
     * An inner class so its callbacks can update tvResend and call onTimeUp on the enclosing
     * activity.
     */
    public class OTPCountDownTimer extends CountDownTimer {
        long startTime;

        private OTPCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
            this.startTime = startTime;
            tvResend.setEnabled(false);
        }

        @Override
        public void onFinish() {
            onTimeUp();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division; for example, 29400 ms left becomes 29400 /
            // 1000 = 29 seconds shown.
            tvResend.setText(getString(R.string.seconds, (int) millisUntilFinished / 1000));
        }
    }

    /**
     * Turns an SMS-received broadcast into an event-bus post. It holds no reference to the
     * activity, so the bus is its only link to the input field.
     */
    public static class OtpReader extends BroadcastReceiver {
        public static final String SMS_BUNDLE = "pdus";

        public OtpReader() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle intentExtras = intent.getExtras();
            if (intentExtras != null) {
                Object[] sms = (Object[]) intentExtras.get(SMS_BUNDLE);
                if (sms != null) {

                    for (Object pdu : sms) {
                        // The broadcast's format extra is passed to createFromPdu so each PDU is
                        // decoded in the encoding the broadcast names.
                        String format = intentExtras.getString("format");
                        SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu, format);
                        String smsBody = smsMessage.getMessageBody();
                        Logger.debug("Message received");
                        // Messages without this phrase, including its trailing space, are ignored.
                        if (smsBody.contains("Your otp ")) {
                            // The code is the last word of the message
                            String[] messageCode = smsBody.split(" ");
                            // For example, "Your otp is 123456" splits into four words and posts
                            // "123456".
                            App.getEventBus().post(messageCode[messageCode.length - 1]);
                        }

                    }
                }
            }
        }
    }

    /**
     * Valid only when account number, holder name and IFSC code are all non-empty.
     */
    private boolean isValidBankDetails(BankDTO bankDTO) {
        return !StringUtils.isEmpty(bankDTO.getAccountNumber()) && !StringUtils.isEmpty(bankDTO.getAccountHolderName()) && !StringUtils.isEmpty(bankDTO.getIfscCode());
    }

    /**
     * Valid only when holder name, card image URL and card number are all non-empty.
     */
    private boolean isValidPANDetails(PanDTO panDTO) {
        return !StringUtils.isEmpty(panDTO.getCardHolderName()) && !StringUtils.isEmpty(panDTO.getCardImageUrl()) && !StringUtils.isEmpty(panDTO.getCardNumber());
    }

    /**
     * The same-address flag alone makes the address valid; otherwise address, city and postal code
     * must all be non-empty.
     */
    private boolean isValidBankAddressDetails(BankAddressDTO bankAddressDTO) {
        return bankAddressDTO.isBankHolderAddressSame() || (!StringUtils.isEmpty(bankAddressDTO.getBankAccountHolderAddress())
                && !StringUtils.isEmpty(bankAddressDTO.getBankHolderCity()) && !StringUtils.isEmpty(bankAddressDTO.getBankHolderPostalCode()));
    }
}
