/*
 * Lets the user enter and save an account holder name, IFSC code and account number. On start it
 * binds the views, starts the base class's lives timer and user sync, then prefills the form from
 * the server's bank and PAN data and caches that data in DataCache. Saving runs field validation,
 * then a password dialog, the update request, an address confirmation dialog and a status dialog,
 * and finally moves to MissionRewardsActivity. The back button and the action button both refresh
 * the user's verification statuses, then open MissionRewardsActivity and finish this screen.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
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
import com.ixritix.surpleplay.dialogs.AddressConfirmationFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dialogs.UploadStatusDialogFragment;
import com.ixritix.surpleplay.dialogs.VerifyPasswordDialogFragment;
import com.ixritix.surpleplay.dtos.BankAddressDTO;
import com.ixritix.surpleplay.dtos.BankDTO;
import com.ixritix.surpleplay.dtos.PanDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BankAccountDetailsActivity extends BaseActivity {

    private static final String TAG = BankAccountDetailsActivity.class.getSimpleName();
    @Bind(R.id.btnAction)
    ImageView ivAction;
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.tvMessage)
    TextView tvMessage;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etAccountNumber)
    EditText etAccountNumber;
    @Bind(R.id.etIfscCode)
    EditText etIfscCode;
    @Bind(R.id.btnSave)
    Button btnSave;
    private PanDTO panDTO;
    private BankDTO bankDTO;
    private BankAddressDTO bankAddress;
    /**
     * Trimmed form values written by validateFields and read later by updateBankDetails, so
     * validation must run before the update request is built.
     */
    private String name, ifscCode, accountNumber;
    private UploadStatusDialogFragment statusDialogFragment;
    private boolean isDetailsSaved = true;
    /**
     * Filled by panBankStatus from refreshed user info and sent as extras to
     * MissionRewardsActivity; they keep their previous values, 0 at first, if that request fails
     * or returns null.
     */
    private int panVerificationStatus, bankVerificationStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account_details);
        init();
    }

    public void init() {
        // Binding must come first because the timer, sync and prefill steps below all use bound
        // views.
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        checkAndSetBankAccountData();
    }

    private void checkAndSetBankAccountData() {
        // With no connection the form is simply left empty and no message is shown from here.
        if (ConnectivityUtil.isConnected(activity)) {
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestBankPANDetails(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    if (map != null) {
                        // Each part of the response is read under its own key and all three
                        // results are cached in DataCache before the form is touched.
                        BankDTO bankDTO = JsonHelper.getBankData((Map) map.get("bankAccountData"));
                        PanDTO panDTO = JsonHelper.getPANData((Map) map.get("panCardData"));
                        BankAddressDTO bankAddressDTO = JsonHelper.getBankAddressData((Map) map.get("BankInfo"));
                        DataCache.panDTO = panDTO;
                        DataCache.bankDTO = bankDTO;
                        DataCache.bankAddressDTO = bankAddressDTO;
                        // The form is filled when at least one of the three values is present; if
                        // all three are null, whatever is already in the fields stays.
                        if (bankDTO.getAccountHolderName() != null || bankDTO.getIfscCode() != null || bankDTO.getAccountNumber() != null) {
                            etName.setText(bankDTO.getAccountHolderName());
                            etIfscCode.setText(bankDTO.getIfscCode());
                            etAccountNumber.setText(bankDTO.getAccountNumber());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                }
            });
        }
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        panBankStatus();
    }

    public void panBankStatus() {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
        // openMissionRewards is called on both success and failure, so the user leaves this screen
        // either way; on failure the previously held statuses are sent.
        App.getAPIHelper().requestUserInfo(requestMap, new APICallback<Map>(activity) {
            @Override
            public void onResponse(Map map) {
                if (map != null) {
                    UserInfoDTO userInfoDTO = JsonHelper.getUserInfo(map);
                    App.getAppContext().setUserInfoDTO(userInfoDTO);
                    panVerificationStatus = userInfoDTO.getPanVerificationStatus();
                    bankVerificationStatus = userInfoDTO.getBankVerificationStatus();
                }
                openMissionRewards();
            }

            @Override
            public void onFailure(String errorMessage) {
                openMissionRewards();
            }
        });
    }

    private void openMissionRewards() {
        Intent intent = new Intent(activity, MissionRewardsActivity.class);
        intent.putExtra("PAN_STATUS", panVerificationStatus);
        intent.putExtra("BANK_STATUS", bankVerificationStatus);
        // Request code 2 is also used by the save path, and the next screen is started before
        // delayedFinish is called.
        startActivityForResult(intent, 2);
        delayedFinish();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup stops a second statistics dialog from stacking when the button is tapped
        // while one is already showing.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment dialogFragment = new StatisticsDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @OnClick(R.id.btnSave)
    public void onClickSaveDetails() {
        // validateFields runs first and stores the trimmed values; because && short-circuits, the
        // connectivity check only happens after validation passes.
        if (validateFields() && ConnectivityUtil.isConnected(activity)) {
            VerifyPasswordDialogFragment fragment = new VerifyPasswordDialogFragment();
            fragment.setMessageText(getString(R.string.message_bank_password));
            fragment.setCallback(new VerifyPasswordDialogFragment.Callback() {
                @Override
                public void onPasswordVerified() {
                    // The update request is sent only after the password dialog reports success,
                    // using the values stored by validation.
                    updateBankDetails();
                }
            });
            fragment.show(getSupportFragmentManager(), null);
        }
    }

    private void updateBankDetails() {
        showProgressDialog();
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
        requestMap.put("AccountFullName", name);
        requestMap.put("AccountNumber", accountNumber);
        requestMap.put("IFSCCode", ifscCode);
        App.getAPIHelper().updateBankAccountDetails(requestMap, new APICallback<Map>(activity) {

            @Override
            public void onResponse(Map map) {
                // The response body is not inspected; any success response moves on to address
                // confirmation.
                dismissProgressDialog();
                AddressConfirmationFragment addressConfirmationFragment = new AddressConfirmationFragment();
                addressConfirmationFragment.setCallback(new AddressConfirmationFragment.Callback() {
                    @Override
                    public void onNoInternetConnection() {
                        SnackBarUtils.showNoConnectivity(activity, R.string.error_internet_connection);
                    }

                    @Override
                    public void onAddressSaved() {
                        // RESULT_OK is set only after both the bank details and the address have
                        // been saved.
                        setResult(RESULT_OK);
                        detailsSaveDialog();
                    }
                });
                // commitAllowingStateLoss lets the dialog be added even if the response arrives
                // after the activity's state has been saved.
                getSupportFragmentManager().beginTransaction().add(addressConfirmationFragment, null).commitAllowingStateLoss();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissProgressDialog();
                // The flag is cleared here before the base callback handles the error message.
                isDetailsSaved = false;
                super.onFailure(errorMessage);
            }
        });
    }

    private void detailsSaveDialog() {
        statusDialogFragment = new UploadStatusDialogFragment();
        statusDialogFragment.setCallBack(new UploadStatusDialogFragment.CallBack() {
            @Override
            public void onClickClose() {
                statusDialogFragment.dismiss();
                // Records status 2 in preferences before leaving; unlike openMissionRewards, no
                // PAN or bank status extras are put on this intent.
                App.getPreferences().setBankVerificationStatus(2);
                Intent intent = new Intent(activity, MissionRewardsActivity.class);
                startActivityForResult(intent, 2);
                delayedFinish();
            }
        });
        statusDialogFragment.setCancelable(true);
        statusDialogFragment.show(getSupportFragmentManager(), null);
    }

    private boolean isValidBankAddressDetails(BankAddressDTO dto) {
        // Valid when the holder address is marked as the same, or when address, city and postal
        // code are all non-empty.
        return dto.isBankHolderAddressSame() ||
                (!StringUtils.isEmpty(dto.getBankAccountHolderAddress()) && !StringUtils.isEmpty(dto.getBankHolderCity()) && !StringUtils.isEmpty(dto.getBankHolderPostalCode()));
    }

    @Override
    public void onBackPressed() {
        // Back does not just close the screen; it goes through the same status refresh and
        // navigation as the action button.
        onClickAction();
    }

    /**
     * Checks run in order and stop at the first failure, so each attempt shows at most one
     * snackbar and returns false; only when all pass is true returned.
     */
    private boolean validateFields() {
        boolean valid = false;
        name = etName.getText().toString().trim();
        ifscCode = etIfscCode.getText().toString().trim();
        accountNumber = etAccountNumber.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_name);
        } else if (name.split(" ").length <= 1) {
            SnackBarUtils.showSnackBar(activity, R.string.error_full_name);
        } else if (StringUtils.isEmpty(ifscCode)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_ifsc);
        } else if (!CommonUtils.validateIFSC(ifscCode)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_ifsc_invalid);
        } else if (StringUtils.isEmpty(accountNumber)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_acc_no);
        } else if (accountNumber.length() < 9) {
            SnackBarUtils.showSnackBar(activity, R.string.error_acc_no_invalid);
        } else {
            valid = true;
        }
        return valid;
    }
}
