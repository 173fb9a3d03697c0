/*
 * Shows the store's power-up list for the current user and buys a single power-up with ruby after
 * a confirmation dialog. init binds the views, starts the lives and timer display, then calls
 * getBoosters, whose response flows into setRequestedData to refresh the user's totals and build
 * the list adapter. A tap on a power-up goes through onClickPowerUp, then purchaseItem and its
 * confirmation dialog, then the transaction request, whose response passes through
 * setRequestedData again. The isRequested flag is shared between the tap handler and the
 * transaction callbacks so taps are ignored while a purchase is in flight.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.StorePowerUpRecyclerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.InformationDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseConfirmationDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseFailDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseSuccessDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.BoosterDTO;
import com.ixritix.surpleplay.dtos.BoosterPacksDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SoundHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerUpActivity extends BaseActivity {

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.btnAction)
    ImageView ivAction;
    @Bind(R.id.rvPowerUps)
    RecyclerView rvPowerUps;
    @Bind(R.id.loader)
    View requestLoader;
    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;

    /**
     * Application object whose UserInfoDTO is both read for the user id and updated with new
     * totals here.
     */
    private App app;
    /**
     * Set when a purchase is confirmed and cleared on its response or failure; while true,
     * power-up taps do nothing.
     */
    private boolean isRequested;
    /**
     * Set to this activity in init and used as the context for connectivity checks, API callbacks
     * and intents.
     */
    private BaseActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_power_ups);
        init();
    }

    /**
     * Order matters: activity and app must be set before getBoosters reads the user id, and
     * ButterKnife.bind must run before any bound view is touched.
     */
    public void init() {
        activity = this;
        app = (App) activity.getApplication();
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        rvPowerUps.setHasFixedSize(true);
        rvPowerUps.setLayoutManager(new LinearLayoutManager(activity));
        getBoosters();
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        onBackPressed();
    }

    /**
     * The tag lookup keeps a second tap from stacking another statistics dialog while one is
     * already shown.
     */
    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(StatisticsDialogFragment.class.getSimpleName());
        if (fragment == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), StatisticsDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void onBackPressed() {
        // When isRequestedActivity() is false the store screen is opened with a slide transition
        // and this activity finishes after a delay; otherwise it just finishes.
        if (!isRequestedActivity()) {
            startActivity(new Intent(activity, SurpleStoreActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
            delayedFinish();
        } else {
            finish();
        }
    }

    private void getBoosters() {
        // When offline no request is sent; only the loader is hidden and the list is shown.
        if (ConnectivityUtil.isConnected(activity)) {
            showProgress();
            // Hides any earlier error text before the new request.
            emptyViewHandler(false);

            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", app.getUserInfoDTO().getId());
            App.getAPIHelper().requestStoreForPowerUps(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map responseMap) {
                    setRequestedData(responseMap);
                }

                @Override
                public void onFailure(String errorMessage) {
                    // The server's error text is shown in the empty view and the loader is hidden
                    // before the base callback handles the failure.
                    tvEmptyView.setText(errorMessage);
                    emptyViewHandler(true);
                    stopProgress();
                    super.onFailure(errorMessage);
                }
            });
        } else {
            stopProgress();
        }
    }

    /**
     * Rebuilds the list from a store or transaction response, and only the first booster entry is
     * used. The adapter receives four items in this order: the user info, the section title, the
     * integer 1 and that booster. When the parsed list is null the adapter is left as it was, but
     * the loader is still hidden.
     */
    private void setRequestedData(Map responseMap) {
        ArrayList<BoosterDTO> boosterList = JsonHelper.getBoostersList(responseMap);
        if (boosterList != null) {
            List<Object> boosters = new ArrayList<>();
            UserInfoDTO userInfoDTO = app.getUserInfoDTO();
            // The first entry's totals overwrite the user's stage info, so the later ruby check in
            // onClickPowerUp compares against the server's values.
            userInfoDTO.getStageInfo().setSurpleCoins(boosterList.get(0).getTotalSurpleCoins());
            userInfoDTO.getStageInfo().setSurpleMoney(boosterList.get(0).getTotalSurpleMoney());
            userInfoDTO.getStageInfo().setSurpleRuby(boosterList.get(0).getTotalSurpleRuby());
            boosters.add(userInfoDTO);
            boosters.add(getString(R.string.power_up));
            boosters.add(1);
            boosters.add(boosterList.get(0));
            rvPowerUps.setAdapter(new StorePowerUpRecyclerAdapter(activity, boosters,
                    new StorePowerUpRecyclerAdapter.Listener() {
                        @Override
                        public void onClickPowerUp(BoosterPacksDTO booster) {
                            if (!isRequested) {
                                // A cost equal to the balance is allowed: with 50 ruby, a cost of
                                // 40 or 50 buys, and a cost of 60 opens the fail dialog.
                                if (app.getUserInfoDTO().getStageInfo().getSurpleRuby() >= booster.getCost()) {
                                    Map<String, Object> requestMap = new HashMap<>();
                                    // Builds a one-item transaction with ItemCount fixed at 1 and
                                    // TransactionAmount equal to the pack's cost.
                                    requestMap.put("TypeId", booster.getBoosterTypeId());
                                    requestMap.put("Type", booster.getBoosterType());
                                    requestMap.put("ItemCount", 1);
                                    requestMap.put("TransactionAmount", booster.getCost());
                                    ArrayList<Map<String, Object>> itemMapList = new ArrayList<>();
                                    itemMapList.add(requestMap);
                                    purchaseItem(itemMapList);
                                } else {
                                    PurchaseFailDialogFragment dialogFragment = new PurchaseFailDialogFragment();
                                    dialogFragment.setItem(getString(R.string.error_purchase_power_up_boosters));
                                    dialogFragment.show(getSupportFragmentManager(), null);
                                }
                            }
                        }

                        @Override
                        public void onInfoClicked() {
                            InformationDialogFragment infoDialog = new InformationDialogFragment();
                            infoDialog.setRequestInfo("PowerUp");
                            infoDialog.show(getSupportFragmentManager(), null);
                        }
                    }));

        }
        // Runs whether or not a list was parsed, so the loader never stays visible after a
        // response.
        stopProgress();
        emptyViewHandler(false);
    }

    /**
     * showProgress and stopProgress always toggle the list and the loader in opposite directions.
     */
    private void showProgress() {
        rvPowerUps.setVisibility(View.GONE);
        requestLoader.setVisibility(View.VISIBLE);

    }

    private void stopProgress() {
        requestLoader.setVisibility(View.GONE);
        rvPowerUps.setVisibility(View.VISIBLE);
    }

    private void emptyViewHandler(boolean emptyViewVisibility) {
        tvEmptyView.setVisibility(emptyViewVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * The confirmation label is built from the first item as count, space, type. On confirm the
     * whole list is sent under transactionDetails along with the user id.
     */
    private void purchaseItem(final ArrayList<Map<String, Object>> item) {
        final PurchaseConfirmationDialogFragment dialogFragment = new PurchaseConfirmationDialogFragment();
        dialogFragment.setItem(item.get(0).get("ItemCount") + " " + item.get(0).get("Type"));
        dialogFragment.setCallback(new PurchaseConfirmationDialogFragment.Callback() {
            @Override
            public void onClickConfirm() {
                if (ConnectivityUtil.isConnected(activity)) {
                    // Raised before the request so taps made while the progress dialog is up
                    // cannot start a second purchase.
                    isRequested = true;
                    showProgressDialog();
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("transactionDetails", item);
                    requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
                    App.getAPIHelper().requestPowerUpTransaction(requestMap, new APICallback<Map>(activity) {
                        @Override
                        public void onResponse(final Map responseMap) {
                            isRequested = false;
                            dismissProgressDialog();
                            // The transaction response is fed to setRequestedData to refresh the
                            // totals and the list, and the non-cancelable success dialog names the
                            // bought type.
                            setRequestedData(responseMap);
                            PurchaseSuccessDialogFragment purchaseSuccessDialogFragment = new PurchaseSuccessDialogFragment();
                            purchaseSuccessDialogFragment.setMessage(String.valueOf(item.get(0).get("Type")));
                            purchaseSuccessDialogFragment.show(getSupportFragmentManager(), null);
                            purchaseSuccessDialogFragment.setCancelable(false);

                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            // The flag is cleared so the user can try again, and a failure sound
                            // plays before the base handling.
                            isRequested = false;
                            dismissProgressDialog();
                            SoundHelper.playSound(R.raw.s_unsuccesful_purchase);
                            super.onFailure(errorMessage);
                        }
                    });
                } else {
                    // When offline nothing is sent and isRequested stays false.
                    stopProgress();
                }
            }
        });
        dialogFragment.setPurchaseResourceId(R.mipmap.star_rocks);
        dialogFragment.show(getSupportFragmentManager(), null);
    }
}
