/*
 * Shows the player's cash, coin and ruby balances together with their PAN and bank verification
 * state. It uses those states and the cash balance to allow or block mobile recharge, DTH recharge
 * and withdrawal. onCreate registers on the event bus and calls init. init binds the views and
 * paints the verification icons from stored preferences through checkPanBankStatus. It then syncs
 * the user so initOptions can fill in the balances. panVerificationStatus and
 * bankVerificationStatus are shared by the painting code and every click handler: 0 uses the
 * verify label, 1 the pending label and 2 the verified label. Recharge needs a balance of 250 and
 * withdrawal needs 500. A successful withdrawal check loads bank and PAN details into DataCache
 * before WithdrawActivity opens.
 */
package com.ixritix.surpleplay.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dialogs.VerifyMobileDialogFragment;
import com.ixritix.surpleplay.dtos.BankAddressDTO;
import com.ixritix.surpleplay.dtos.BankDTO;
import com.ixritix.surpleplay.dtos.PanDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.StringUtils;
import com.ixritix.surpleplay.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MissionRewardsActivity extends BaseActivity {

    private Context mContext;

    @Bind(R.id.containerLife)
    LinearLayout containerLives;

    @Bind(R.id.btnAction)
    ImageView ivAction;

    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;

    @Bind(R.id.tvCash)
    TextView tvCash;

    @Bind(R.id.tvCoins)
    TextView tvCoins;

    @Bind(R.id.tvRubies)
    TextView tvRubies;

    @Bind(R.id.ivPanStatus)
    ImageView ivPanStatus;

    @Bind(R.id.ivBankStatus)
    ImageView ivBankStatus;

    @Bind(R.id.tvPanStatus)
    TextView tvPanStatus;

    @Bind(R.id.tvBankStatus)
    TextView tvBankStatus;

    @Bind(R.id.ivMobile)
    ImageView ivMobile;

    @Bind(R.id.ivDth)
    ImageView ivDth;

    @Bind(R.id.ivWithdraw)
    ImageView ivWithdraw;

   @Bind(R.id.tvMobile)
    TextView tvMobile;

    @Bind(R.id.tvDth)
    TextView tvDth;

    @Bind(R.id.tvWithdraw)
    TextView tvWithdraw;

    @Bind(R.id.mis_mobile)
    LinearLayout misMobile;

    @Bind(R.id.mis_dth)
    LinearLayout misDth;

    @Bind(R.id.mis_withdraw)
    LinearLayout misWithdraw;

    /**
     * Loaded from preferences in checkPanBankStatus and overwritten by onActivityResult for
     * request code 2. Only 0, 1 and 2 are acted on; any other value leaves the icons and handlers
     * doing nothing.
     */
    private  int panVerificationStatus;
    private  int bankVerificationStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_rewards);

        // Registering here lets onUpdate and onUpdateUserInfo receive bus events on the main
        // thread.
        App.getEventBus().register(this);
        init();
    }

    public void init(){
        mContext = this;
        // The bind must come before any bound field is touched. Every following line in init
        // depends on it.
        ButterKnife.bind(this);

        // The menu icon is the default. It is replaced by the back arrow when isRequestedActivity
        // is true, which matches onBackPressed: finish in that case, open MenuActivity otherwise.
        ivAction.setImageResource(R.mipmap.navigation_menu);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        if (isRequestedActivity()){
            ivAction.setImageResource(R.mipmap.navigation_back);
        }
        checkPanBankStatus();
        onUpdateUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 2 replaces both cached statuses. A missing extra defaults to
        // 0, which the handlers treat as not yet submitted.
        if (requestCode == 2) {
            int pan_status =  data.getIntExtra("PAN_STATUS",0);
            panVerificationStatus = pan_status;
            int bank_status =  data.getIntExtra("BANK_STATUS",0);
            bankVerificationStatus = bank_status;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(Boolean isWithdrawSuccess) {
        if (isWithdrawSuccess){
            showProgressDialog();
            SyncUser(new Callback() {
                @Override
                public void onSync(boolean isSynced) {
                    if (isSynced) {
                        initOptions();
                    }
                    dismissProgressDialog();
                }
            });
        }
    }

    private void checkPanBankStatus(){
        // The cast drops any fractional part of the money value. For example, 249.9 becomes 249,
        // so it stays below the 250 recharge threshold.
        Integer amount =(int) (App.getAppContext().getUserInfoDTO().getStageInfo()).getSurpleMoney();
         panVerificationStatus = App.getPreferences().getPanVerificationStatus();
         bankVerificationStatus = App.getPreferences().getBankVerificationStatus();

        // Both 0 and 1 show the wrong-answer icon and differ only in text. Only 2 gets the tick
        // and can switch on the recharge icons.
        if(panVerificationStatus == 0){
            ivPanStatus.setImageResource(R.mipmap.ic_answer_wrong);
            tvPanStatus.setText(getString(R.string.mis_verify));
        }else if(panVerificationStatus == 1){
            ivPanStatus.setImageResource(R.mipmap.ic_answer_wrong);
            tvPanStatus.setText(getString(R.string.mis_pending));
        }else if(panVerificationStatus == 2){
            ivPanStatus.setImageResource(R.mipmap.ic_tick);
            tvPanStatus.setText(getString(R.string.mis_verified));
            // For example, an amount of 250 takes the active branch, while 249 keeps the disabled
            // icons. Alpha is raised to 1 only in the active branch.
            if(amount < 250){
                ivMobile.setImageResource(R.mipmap.mobile_disable);
                ivDth.setImageResource(R.mipmap.dth_disable_icon);
            }else {
                ivMobile.setImageResource(R.mipmap.mobile_active);
                tvMobile.setAlpha(1f);
                ivDth.setImageResource(R.mipmap.dth_active_icon);
                tvDth.setAlpha(1f);
            }
        }

        if(bankVerificationStatus == 0){
            ivBankStatus.setImageResource(R.mipmap.ic_answer_wrong);
            tvBankStatus.setText(getString(R.string.mis_verify));
        }else if(bankVerificationStatus == 1){
            ivBankStatus.setImageResource(R.mipmap.ic_answer_wrong);
            tvBankStatus.setText(getString(R.string.mis_pending));
        }else if(bankVerificationStatus == 2){
            ivBankStatus.setImageResource(R.mipmap.ic_tick);
            tvBankStatus.setText(getString(R.string.mis_verified));
        }

        // Withdrawal lights up only when both statuses are 2 and the amount is at least 500. For
        // example, PAN 2, bank 2 and an amount of 499 still shows the disabled icon.
        if(panVerificationStatus == 2 && bankVerificationStatus == 2){
            if(amount < 500){
                ivWithdraw.setImageResource(R.mipmap.withdraw_disable);
            }else {
                ivWithdraw.setImageResource(R.mipmap.withdraw_active);
                tvWithdraw.setAlpha(1f);
            }
        }else {
            ivWithdraw.setImageResource(R.mipmap.withdraw_disable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo() {
        SyncUser(new Callback() {
            @Override
            public void onSync(boolean isSynced) {
                if (isSynced) {
                    initOptions();
                }
                dismissProgressDialog();
            }
        });
    }

    private  void initOptions(){
        // Each value is read from the stage info again at display time, so the texts match
        // whatever the last sync stored.
        tvCash.setText(String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleMoney()));
        tvCoins.setText(String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleCoins()));
        tvRubies.setText(String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleRuby()));
    }

    @OnClick(R.id.pan_details)
    public void onClickPan(){
        // Status 0 opens PAN entry, 1 shows a pending tip and 2 does nothing.
        if(panVerificationStatus == 0){
            startActivity(new Intent(activity, PANDetailsActivity.class));
        }else if(panVerificationStatus == 1){
           ToastUtils.showToastTip(tvPanStatus,Gravity.TOP,getString(R.string.pan_pending));
        }else if(panVerificationStatus == 2){

        }
    }

    @OnClick(R.id.bank_details)
    public void onClickBank(){
         // For status 0 the user passes a chain of checks before reaching bank entry. The password
         // flag comes from preferences, the profile fields must be complete, and OTP verification
         // is also read from preferences. If there is no password, ChangePasswordActivity opens.
         // If the profile is incomplete, SettingsUserInfoActivity opens for request 107 with
         // WITHDRAW_REQUEST set. If OTP is unverified, an existing phone number goes to OTP
         // verification; otherwise the verify-mobile dialog is shown.
         if(bankVerificationStatus == 0){
          if(App.getPreferences().getUserInfo().isHasPassword()) {
              if(checkUserInfo()) {

                  if(App.getPreferences().getUserInfo().isOtpVerified()) {
                      // When the device is offline, nothing happens on this path, not even a tip.
                      if(ConnectivityUtil.isConnected(activity)) {
                          final Intent intent = new Intent(activity, BankAccountDetailsActivity.class);
                          intent.putExtra("CHECK_PAGE", "BANK");
                          startActivity(intent);
                      }
                  }else if(!StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getPhoneNumber())){
                      startActivity(new Intent(activity, OTPVerificationActivity.class));
                  }else{
                      verifyMobile();
                  }

              }else {
                  Logger.info("False isHasPassword");
                  final Intent intent = new Intent(activity, SettingsUserInfoActivity.class);
                  intent.putExtra("WITHDRAW_REQUEST", true);
                  startActivityForResult(intent, 107);
              }
          }else{
              startActivity(new Intent(activity, ChangePasswordActivity.class));
          }
        }else if(bankVerificationStatus == 1){
            ToastUtils.showToastTip(tvBankStatus,Gravity.TOP,getString(R.string.bank_pending));
        }else if(bankVerificationStatus == 2){

        }
    }

    @OnClick(R.id.mis_transaction_summary)
    public void onClickTransactionSummary(){
        startActivity(new Intent(activity, WalletHistoryActivity.class));
    }

    @OnClick(R.id.mis_mobile)
    public void onClickMobileRecharge(){
        // The amount is read again at tap time instead of reusing the value from
        // checkPanBankStatus, so a balance synced later is honoured.
        if(panVerificationStatus ==0){
            ToastUtils.showToastTip(misMobile,Gravity.TOP,getString(R.string.check_pan_verify));
        }else if(panVerificationStatus == 1){
            ToastUtils.showToastTip(misMobile,Gravity.TOP,getString(R.string.pan_pending));
        }else if(panVerificationStatus == 2){
           Integer amount =(int) (App.getAppContext().getUserInfoDTO().getStageInfo()).getSurpleMoney();
            if(amount < 250){
                ToastUtils.showToastTip(misMobile,Gravity.TOP,getString(R.string.error_insufficient_funds_mobile_recharge));
            }else{
                startActivity(new Intent(activity, MobileRechargeActivity.class));
            }
        }

    }

    @OnClick(R.id.mis_dth)
    public void onClickDTHRecharge(){
        // Uses the same gating as mobile recharge, with the same threshold of 250 but DTH-specific
        // tips.
        if(panVerificationStatus ==0){
            ToastUtils.showToastTip(misDth,Gravity.TOP,getString(R.string.check_pan_verify));
        }else if(panVerificationStatus == 1){
            ToastUtils.showToastTip(misDth,Gravity.TOP,getString(R.string.pan_pending));
        }else if(panVerificationStatus == 2){
            Integer amount =(int) (App.getAppContext().getUserInfoDTO().getStageInfo()).getSurpleMoney();
            if(amount < 250){
                ToastUtils.showToastTip(misDth,Gravity.TOP,getString(R.string.error_insufficient_funds_dth_recharge));
            }else{
                startActivity(new Intent(activity, DTHRechargeActivity.class));
            }
        }
    }

    @OnClick(R.id.mis_withdraw)
    public void onClickWithdraw(){
        // Success requires both statuses at 2. Otherwise PAN problems are reported before bank
        // ones; for example, PAN 1 with bank 0 shows pan_pending rather than bank_verify.
        if(panVerificationStatus == 2 && bankVerificationStatus == 2){
            Integer amount = (int) (App.getAppContext().getUserInfoDTO().getStageInfo()).getSurpleMoney();
            if(amount < 500){
                ToastUtils.showToastTip(misWithdraw,Gravity.TOP,getString(R.string.error_insufficient_funds_withdraw));
            }else{
                navigateToBankDetails();
            }
        }else if(panVerificationStatus ==0){
            ToastUtils.showToastTip(misWithdraw,Gravity.TOP,getString(R.string.check_pan_verify));
        }else if(panVerificationStatus == 1){
            ToastUtils.showToastTip(misWithdraw,Gravity.TOP,getString(R.string.pan_pending));
        }else if(bankVerificationStatus == 0){
            ToastUtils.showToastTip(misWithdraw,Gravity.TOP,getString(R.string.bank_verify));
        }else if(bankVerificationStatus == 1){
            ToastUtils.showToastTip(misWithdraw,Gravity.TOP,getString(R.string.bank_pending));
        }else if(panVerificationStatus == 0 && bankVerificationStatus == 0 ) {
            ToastUtils.showToastTip(misWithdraw,Gravity.TOP,getString(R.string.check_pan_bank_verify));
        } else if(panVerificationStatus == 1 && bankVerificationStatus == 1 ){
            ToastUtils.showToastTip(misWithdraw,Gravity.TOP,getString(R.string.check_pan_bank_pending));
        }
    }

    private void navigateToBankDetails(){
        // The request goes out only when the device is connected. It sends the user's id as
        // userid.
        if(ConnectivityUtil.isConnected(activity)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestBankPANDetails(map, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    // A null response skips navigation but still dismisses the progress dialog.
                    if (map != null) {
                        // The three sub-maps are parsed and stored in the static DataCache fields
                        // before WithdrawActivity starts. This screen is then closed with
                        // delayedFinish.
                        final BankDTO bankDTO = JsonHelper.getBankData((Map) map.get("bankAccountData"));
                        final PanDTO panDTO = JsonHelper.getPANData((Map) map.get("panCardData"));
                        final BankAddressDTO bankAddressDTO = JsonHelper.getBankAddressData((Map) map.get("BankInfo"));

                        DataCache.panDTO = panDTO;
                        DataCache.bankDTO = bankDTO;
                        DataCache.bankAddressDTO = bankAddressDTO;
                        MissionRewardsActivity.this.startActivity(new Intent(MissionRewardsActivity.this.activity, WithdrawActivity.class));
                        MissionRewardsActivity.this.delayedFinish();
                    }
                    MissionRewardsActivity.this.dismissProgressDialog();
                }
                @Override
                public void onFailure(String message) {
                    // The dialog is dismissed first, then the default failure handling in
                    // APICallback runs.
                    MissionRewardsActivity.this.dismissProgressDialog();
                    super.onFailure(message);
                }
            });
        }
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        onBackPressed();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup stops repeated taps from stacking a second statistics dialog.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment dialogFragment = new StatisticsDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was not opened by a request, back returns to MenuActivity with a slide
        // animation. Otherwise back simply finishes, returning to the caller.
        if (!isRequestedActivity()) {
            startActivity(new Intent(activity, MenuActivity.class));
            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
            delayedFinish();
        }else {
            finish();
        }
    }

    private boolean checkUserInfo() {
        // Returns true only when phone number, address, city and pincode are all non-empty
        // according to StringUtils.isEmpty.
        final UserInfoDTO dto = App.getAppContext().getUserInfoDTO();
        return !StringUtils.isEmpty(dto.getPhoneNumber()) && !StringUtils.isEmpty(dto.getAddress())
                && !StringUtils.isEmpty(dto.getCity()) && !StringUtils.isEmpty(dto.getPincode());
    }

    private void verifyMobile() {
        // The dialog is offered only when the device is online. Once the phone is verified, it
        // closes itself and OTP verification opens. It is shown without a tag.
        if(ConnectivityUtil.isConnected(activity)) {
            final VerifyMobileDialogFragment fragment = new VerifyMobileDialogFragment();
            fragment.setCallback(new VerifyMobileDialogFragment.Callback() {
                @Override
                public void onPhoneVerified() {
                    fragment.dismiss();
                    startActivity(new Intent(activity, OTPVerificationActivity.class));
                }
            });
            fragment.show(getSupportFragmentManager(), null);
        }
    }
}
