/*
 * Shows the user's wallet transactions one calendar month at a time. onCreate inflates the layout,
 * and init then binds the views and shows the withdraw note when the balance is under 500. init
 * also starts the shared timer and lives views, sets month and year to today, and asks the server
 * for that month's first page. The previous and next buttons shift monthIndex, an offset from the
 * current month that never goes above zero. They then recompute month and year from a fresh
 * Calendar and run the same request again. The action button and back both close the screen.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.WalletTransactionsAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dialogs.VerifyMobileDialogFragment;
import com.ixritix.surpleplay.dtos.BankAddressDTO;
import com.ixritix.surpleplay.dtos.BankDTO;
import com.ixritix.surpleplay.dtos.PanDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * BaseActivity supplies the activity reference, the progress dialog helpers and the timer and
 * lives helpers used below.
 */
public class WalletHistoryActivity extends BaseActivity {
    private static final String TAG = WalletHistoryActivity.class.getSimpleName();
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.tvWithdrawNote)
    TextView tvNote;
    @Bind(R.id.rvReferrals)
    RecyclerView rvTransaction;
    @Bind(R.id.tvMonth)
    TextView tvMonth;
    /**
     * Offset in months from today: 0 is the current month, -1 the one before, and so on.
     * onClickNext stops it at 0, so the list can never show a future month.
     */
    private int monthIndex = 0;
    private boolean canWithdraw;
    /**
     * Holds Calendar's zero-based month (0 is January), which is why the request adds 1 before
     * sending it.
     */
    private int month;
    private int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_history);
        init();
    }

    private void init() {
        // Must run before any field is read; until it does, tvNote, the list and tvMonth are all
        // null.
        ButterKnife.bind(this);
        // Uses the same 500 threshold as WithdrawActivity's minimum amount. For example, a balance
        // of 499 shows the note and a balance of 500 hides it.
        canWithdraw = App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleMoney() >= 500;
        tvNote.setVisibility(canWithdraw ? View.GONE : View.VISIBLE);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        // Must come before setUpAdapter, because month and year start at 0 and the first request
        // would otherwise ask for year 0, month 1.
        setCurrentMonth();
        setUpAdapter();
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        finish();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup stops a second statistics dialog from stacking on top of one that is
        // already showing.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the action button and finishes the screen.
        onClickAction();
    }

    private void setUpAdapter() {
        // With no connection nothing is requested, and the list is cleared.
        if (ConnectivityUtil.isConnected(activity)) {
            // Both callbacks dismiss this dialog, so it closes whether the request succeeds or
            // fails.
            showProgressDialog();
            // The list setup runs again on every month change, so each call installs a fresh
            // layout manager.
            rvTransaction.setHasFixedSize(true);
            rvTransaction.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            rvTransaction.setLayoutManager(linearLayoutManager);
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            requestMap.put("Year", year);
            // Converts Calendar's zero-based month to the 1-to-12 value sent to the server; March
            // is held as 2 and sent as 3.
            requestMap.put("Month", month + 1);
            // Only the first page of a month is ever requested.
            requestMap.put("Page", 1);
            App.getAPIHelper().requestTransactions(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    // If the response has no transaction list, the adapter is left unchanged, so
                    // the rows from the previously shown month stay on screen.
                    if (JsonHelper.getTransactionList(map) != null) {
                        WalletTransactionsAdapter walletTransactionsAdapter = new WalletTransactionsAdapter(JsonHelper.getTransactionList(map));
                        rvTransaction.setAdapter(walletTransactionsAdapter);
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String message) {
                    // The progress dialog is closed before the base callback handles the failure
                    // message.
                    dismissProgressDialog();
                    super.onFailure(message);
                }
            });
        } else {
            rvTransaction.setAdapter(null);
        }
    }

    /**
     * When connected, opens the mobile verification dialog. Once the phone is verified, it closes
     * the dialog and starts OTPVerificationActivity. With no connection it does nothing.
     */
    private void verifyMobile() {
        if (ConnectivityUtil.isConnected(activity)) {
            VerifyMobileDialogFragment fragment = new VerifyMobileDialogFragment();
            fragment.setCallback(new VerifyMobileDialogFragment.Callback() {
                @Override
                public void onPhoneVerified() {
                    fragment.dismiss();
                    startActivity(new Intent(activity, OTPVerificationActivity.class));
                }
            });
            // The dialog is shown without a tag, so nothing here prevents a second copy.
            fragment.show(getSupportFragmentManager(), null);
        }
    }

    @OnClick(R.id.btnPrevious)
    public void onClickPrevious() {
        // Example: in January (month 0) with monthIndex at 0, one tap makes it -1, and
        // Calendar.add rolls to December (11) of the previous year. That month is then displayed
        // and requested.
        monthIndex--;
        // A fresh Calendar is used each time, so the offset is always counted from today rather
        // than from the month last shown.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, monthIndex);
        tvMonth.setText(getMonth(c.get(Calendar.MONTH)) + "\n" + c.get(Calendar.YEAR));
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);
        setUpAdapter();
    }

    @OnClick(R.id.btnNext)
    public void onClickNext() {
        // Moving forward is only allowed while viewing a past month. At offset 0 the tap is
        // ignored and no request is sent.
        if (monthIndex < 0) {
            monthIndex++;
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, monthIndex);
            tvMonth.setText(getMonth(c.get(Calendar.MONTH)) + "\n" + c.get(Calendar.YEAR));
            month = c.get(Calendar.MONTH);
            year = c.get(Calendar.YEAR);
            setUpAdapter();
        }
    }

    private void setCurrentMonth() {
        Calendar c = Calendar.getInstance();
        tvMonth.setText(getMonth(c.get(Calendar.MONTH)) + "\n" + c.get(Calendar.YEAR));
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);
    }

    /**
     * Maps Calendar's zero-based month index to its English name. Any value outside 0 to 11 gives
     * an empty string.
     */
    private String getMonth(int month) {
        String x;
        switch (month) {
            case 0:
                x = "January";
                break;
            case 1:
                x = "February";
                break;
            case 2:
                x = "March";
                break;
            case 3:
                x = "April";
                break;
            case 4:
                x = "May";
                break;
            case 5:
                x = "June";
                break;
            case 6:
                x = "July";
                break;
            case 7:
                x = "August";
                break;
            case 8:
                x = "September";
                break;
            case 9:
                x = "October";
                break;
            case 10:
                x = "November";
                break;
            case 11:
                x = "December";
                break;
            default:
                x = "";
        }
        return x;
    }

    /**
     * Returns true only when the phone number, address, city and pincode are all non-empty.
     */
    private boolean checkUserInfo() {
        UserInfoDTO user = App.getAppContext().getUserInfoDTO();
        return !(StringUtils.isEmpty(user.getPhoneNumber())
                || StringUtils.isEmpty(user.getAddress())
                || StringUtils.isEmpty(user.getCity())
                || StringUtils.isEmpty(user.getPincode()));

    }

    /**
     * Bank details count as valid only if the account number, holder name and IFSC code are all
     * present.
     */
    private boolean isValidBankDetails(BankDTO bankDTO) {
        return !(StringUtils.isEmpty(bankDTO.getAccountNumber()) || StringUtils.isEmpty(bankDTO
                .getAccountHolderName()) || StringUtils.isEmpty(bankDTO.getIfscCode()));
    }

    /**
     * PAN details count as valid only if the holder name, card image URL and card number are all
     * present.
     */
    private boolean isValidPANDetails(PanDTO panDTO) {
        return !(StringUtils.isEmpty(panDTO.getCardHolderName()) || StringUtils.isEmpty
                (panDTO.getCardImageUrl()) || StringUtils.isEmpty(panDTO.getCardNumber()));
    }

    /**
     * If the holder address is marked as the same, this returns true without checking the address
     * fields. Otherwise the address, city and postal code must all be non-empty.
     */
    private boolean isValidBankAddressDetails(BankAddressDTO bankAddressDTO) {
        return bankAddressDTO.isBankHolderAddressSame() || !(StringUtils.isEmpty(bankAddressDTO
                .getBankAccountHolderAddress()) || StringUtils.isEmpty(bankAddressDTO
                .getBankHolderCity()) || StringUtils.isEmpty(bankAddressDTO
                .getBankHolderPostalCode()));
    }
}
