/*
 * Shows the ruby store, where rubies are bought with cash: on creation it binds views, hands the
 * timer and lives views to BaseActivity and requests the ruby packs. setData refreshes the cached
 * coin, money and ruby totals and rebuilds the list adapter. Tapping a pack checks the cached
 * money balance and opens a confirmation dialog; the connectivity check and the transaction
 * request both run only inside its confirm callback. isRequested blocks further pack taps while a
 * transaction is in flight. A successful purchase response goes back through setData to refresh
 * balances and list.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixritix.surpleplay.adapters.StoreRubyRecyclerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.PurchaseConfirmationDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseFailDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseSuccessDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.RubyDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SoundHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreRubyActivity extends BaseActivity {

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.btnAction)
    ImageView ivAction;
    @Bind(R.id.rvStoreRuby)
    RecyclerView rvRuby;
    @Bind(R.id.loader)
    View requestLoader;
    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;

    /**
     * The same instance typed as BaseActivity, used as the Context for connectivity checks, API
     * callbacks and intents.
     */
    private BaseActivity activity;
    private App app;
    /**
     * True only from sending a transaction until its response or failure.
     */
    private boolean isRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_ruby);
        init();
    }

    public void init() {
        activity = StoreRubyActivity.this;
        app = (App) activity.getApplication();
        // Must run before the bound fields below are used, or they are still null.
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        rvRuby.setHasFixedSize(true);
        rvRuby.setLayoutManager(new LinearLayoutManager(activity));
        getRubies();
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        onBackPressed();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup keeps repeated taps from stacking a second statistics dialog.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @Override
    public void onBackPressed() {
        // When isRequestedActivity() is false, back opens SurpleStoreActivity with a slide
        // animation and finishes after a delay; otherwise it simply finishes.
        if (!isRequestedActivity()) {
            startActivity(new Intent(activity, SurpleStoreActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
            delayedFinish();
            return;
        }
        finish();
    }

    private void getRubies() {
        // Offline, no request is sent: the loader is hidden and the list shown with whatever
        // adapter it already had.
        if (ConnectivityUtil.isConnected(activity)) {
            showProgress();
            emptyViewHandler(false);
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", app.getUserInfoDTO().getId());
            App.getAPIHelper().requestStoreForRuby(requestMap, new APICallback<Map>(activity) {

                @Override
                public void onResponse(Map data) {
                    // Unlike the coin store, setData leaves the progress views alone, so success
                    // hides the loader and empty view itself.
                    setData(data);
                    stopProgress();
                    emptyViewHandler(false);
                }

                @Override
                public void onFailure(String failReason) {
                    // The failure reason is shown in the empty view in place of the list.
                    tvEmptyView.setText(failReason);
                    emptyViewHandler(true);
                    stopProgress();
                    super.onFailure(failReason);
                }
            });
            return;
        }
        stopProgress();
    }

    private void setData(Map data) {
        // Null data leaves the current adapter and balances unchanged.
        if (data != null) {
            List<Object> list = new ArrayList<>();
            UserInfoDTO userInfoDTO = app.getUserInfoDTO();
            // Each total goes through toString and parseDouble and is then truncated to long:
            // "300.0" gives 300, 7.8 gives 7. A missing key throws NullPointerException.
            userInfoDTO.getStageInfo().setSurpleCoins(Double.valueOf(Double.parseDouble(data.get("totalsurplecoins").toString())).longValue());
            userInfoDTO.getStageInfo().setSurpleMoney(Double.valueOf(Double.parseDouble(data.get("totalsurplemoney").toString())).longValue());
            userInfoDTO.getStageInfo().setSurpleRuby(Double.valueOf(Double.parseDouble(data.get("totalsurpleruby").toString())).longValue());
            // The list mixes types: the user DTO, the title string, then the ruby list added as a
            // single element, not flattened.
            list.add(userInfoDTO);
            list.add(getString(R.string.rubies_title));
            list.add(JsonHelper.getRubyList(data));

            StoreRubyRecyclerAdapter adapter = new StoreRubyRecyclerAdapter(list, new StoreRubyRecyclerAdapter.Listener() {
                @Override
                public void onClickPack(RubyDTO rubyDTO) {
                    // A null pack or a purchase already in flight makes the tap do nothing.
                    if (rubyDTO != null & !isRequested) {
                        // Checks the cached money balance: with 20 money and a pack costing 25,
                        // the fail dialog is shown and nothing is sent.
                        if (rubyDTO.getCash() <= App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleMoney()) {
                            ArrayList<Map<String, Object>> item = new ArrayList<>();
                            Map<String, Object> map = new HashMap<>();
                            map.put("TypeId", rubyDTO.getId());
                            map.put("Type", "Star Rock");
                            // ItemCount is the number of rubies and TransactionAmount the cash
                            // price; this map has no BoughtBy key.
                            map.put("ItemCount", rubyDTO.getRuby());
                            map.put("TransactionAmount", rubyDTO.getCash());
                            item.add(map);
                            purchaseItem(item);
                        } else {
                            PurchaseFailDialogFragment purchaseFailDialogFragment = new PurchaseFailDialogFragment();
                            purchaseFailDialogFragment.setItem(getString(R.string.error_purchase_coins_through_cash));
                            purchaseFailDialogFragment.show(getSupportFragmentManager(), null);
                        }
                    }
                }
            });

            rvRuby.setAdapter(adapter);
        }
    }

    private void showProgress() {
        rvRuby.setVisibility(View.GONE);
        requestLoader.setVisibility(View.VISIBLE);
    }

    private void stopProgress() {
        requestLoader.setVisibility(View.GONE);
        rvRuby.setVisibility(View.VISIBLE);
    }

    private void emptyViewHandler(boolean isEmpty) {
        int visibility = (isEmpty) ? View.VISIBLE : View.GONE;
        tvEmptyView.setVisibility(visibility);
    }

    private void purchaseItem(final ArrayList<Map<String, Object>> item) {
        // Builds the label from the first map only, e.g. ItemCount 100 and Type "Star Rock" gives
        // "100 Star Rock".
        PurchaseConfirmationDialogFragment purchaseFailDialogFragment = new PurchaseConfirmationDialogFragment();
        purchaseFailDialogFragment.setItem(item.get(0).get("ItemCount") + " " + item.get(0).get("Type"));
        purchaseFailDialogFragment.setCallback(new PurchaseConfirmationDialogFragment.Callback() {
            @Override
            public void onClickConfirm() {
                // Connectivity is checked at confirm time, not when the pack is tapped.
                if (ConnectivityUtil.isConnected(activity)) {
                    // Set before the request so pack taps are blocked until a callback clears it.
                    isRequested = true;
                    showProgressDialog();
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("transactionDetails", item);
                    requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
                    App.getAPIHelper().requestRubyTransaction(requestMap, new APICallback<Map>(activity) {

                        @Override
                        public void onResponse(Map data) {
                            // setData runs before isRequested is cleared, and needs the same total
                            // keys as the store response.
                            setData(data);
                            isRequested = false;
                            dismissProgressDialog();
                            PurchaseSuccessDialogFragment purchaseSuccessDialogFragment = new PurchaseSuccessDialogFragment();
                            purchaseSuccessDialogFragment.setMessage(item.get(0).get("ItemCount") + " " + item.get(0).get("Type"));
                            purchaseSuccessDialogFragment.show(getSupportFragmentManager(), null);
                            // setCancelable is applied after show.
                            purchaseSuccessDialogFragment.setCancelable(false);
                        }

                        @Override
                        public void onFailure(String failReason) {
                            isRequested = false;
                            dismissProgressDialog();
                            // A failed purchase plays the failure sound; the list and balances are
                            // left as they were.
                            SoundHelper.playSound(R.raw.s_unsuccesful_purchase);
                            super.onFailure(failReason);
                        }
                    });
                    return;
                }
                // Offline at confirm time, nothing is sent and isRequested stays false.
                stopProgress();
            }
        });
        purchaseFailDialogFragment.show(getSupportFragmentManager(), null);
    }
}
