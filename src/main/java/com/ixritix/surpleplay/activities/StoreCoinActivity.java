/*
 * Shows the coin store: on creation it binds views, hands the timer and lives views to
 * BaseActivity and requests the coin packs for the current user. A store response refreshes the
 * cached coin, money and ruby totals and rebuilds the list adapter. Tapping a pack checks the
 * matching balance locally, builds a one-item transaction and asks for confirmation; the purchase
 * is sent only after confirm. isRequested blocks further buy taps while a transaction is in
 * flight. A successful purchase response goes back through setRequestedData, so balances and list
 * refresh the same way as the first load.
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
import com.ixritix.surpleplay.adapters.StoreCoinsRecyclerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.PurchaseConfirmationDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseFailDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseSuccessDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.CoinDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SoundHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreCoinActivity extends BaseActivity {

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.btnAction)
    ImageView ivAction;
    @Bind(R.id.rvCoin)
    RecyclerView rvCoins;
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
     * True only between sending a purchase and its response or failure; only purchaseItem sets it,
     * not the store load.
     */
    private boolean isRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_coin);
        init();
    }

    public void init() {
        activity = StoreCoinActivity.this;
        app = (App) activity.getApplication();
        // Must run before the bound fields below are used, or they are still null.
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        rvCoins.setHasFixedSize(true);
        rvCoins.setLayoutManager(new LinearLayoutManager(activity));
        getCoinsPack();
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

    private void getCoinsPack() {
        // Offline, no request is sent: the loader is hidden and the list shown with whatever
        // adapter it already had, with no message.
        if (ConnectivityUtil.isConnected(activity)) {
            showProgress();
            emptyViewHandler(false);
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", app.getUserInfoDTO().getId());
            App.getAPIHelper().requestStoreForCoin(requestMap, new APICallback<Map>(activity) {

                @Override
                public void onResponse(Map data) {
                    // setRequestedData also hides the loader and empty view, so success needs no
                    // further view handling here.
                    setRequestedData(data);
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

    private void setRequestedData(Map data) {
        // Null data skips rebuilding the adapter, but the loader is still hidden below.
        if (data != null) {
            List<Object> list = new ArrayList<>();
            UserInfoDTO userInfoDTO = app.getUserInfoDTO();
            // Each total goes through toString and parseDouble and is then truncated to long, so
            // numeric and string values both work: "1250.0" gives 1250, 12.9 gives 12. A missing
            // key throws NullPointerException.
            userInfoDTO.getStageInfo().setSurpleCoins(Double.valueOf(Double.parseDouble(data.get("totalsurplecoins").toString())).longValue());
            userInfoDTO.getStageInfo().setSurpleMoney(Double.valueOf(Double.parseDouble(data.get("totalsurplemoney").toString())).longValue());
            userInfoDTO.getStageInfo().setSurpleRuby(Double.valueOf(Double.parseDouble(data.get("totalsurpleruby").toString())).longValue());
            // The list mixes types: the user DTO, the title string, then the coin list added as a
            // single element, not flattened.
            list.add(userInfoDTO);
            list.add(getString(R.string.coins_text));
            list.add(JsonHelper.getCoinList(data));

            StoreCoinsRecyclerAdapter adapter = new StoreCoinsRecyclerAdapter(list, new StoreCoinsRecyclerAdapter.Listener() {

                @Override
                public void onClickBuyThroughRuby(final CoinDTO coinDTO) {
                    // Taps are ignored while a purchase is in flight.
                    if (!isRequested) {
                        // Checks the cached ruby balance: with 40 rubies and a pack costing 50,
                        // the fail dialog is shown and nothing is sent.
                        if (app.getUserInfoDTO().getStageInfo().getSurpleRuby() >= coinDTO.getRuby()) {
                            ArrayList<Map<String, Object>> item = new ArrayList<>();
                            Map<String, Object> map = new HashMap<>();
                            map.put("TypeId", coinDTO.getId());
                            map.put("Type", "SurpleCoin");
                            map.put("ItemCount", coinDTO.getCoins());
                            map.put("TransactionAmount", coinDTO.getRuby());
                            // The ruby path sends BoughtBy 5 and the cash path 6;
                            // TransactionAmount is the price in that currency.
                            map.put("BoughtBy", 5);
                            item.add(map);
                            // false marks a ruby purchase, which gives the confirmation dialog its
                            // image.
                            purchaseConfirmation(item, false);
                        } else {
                            PurchaseFailDialogFragment purchaseFailDialogFragment = new PurchaseFailDialogFragment();
                            purchaseFailDialogFragment.setItem(getString(R.string.error_purchase_coins_through_ruby));
                            purchaseFailDialogFragment.show(getSupportFragmentManager(), null);
                        }
                    }
                }

                @Override
                public void onClickBuyThroughCash(final CoinDTO coinDTO) {
                    if (!isRequested) {
                        if (app.getUserInfoDTO().getStageInfo().getSurpleMoney() >= coinDTO.getCash()) {
                            ArrayList<Map<String, Object>> item = new ArrayList<>();
                            Map<String, Object> map = new HashMap<>();
                            map.put("TypeId", coinDTO.getId());
                            map.put("Type", "SurpleCoin");
                            map.put("ItemCount", coinDTO.getCoins());
                            map.put("TransactionAmount", coinDTO.getCash());
                            map.put("BoughtBy", 6);
                            item.add(map);
                            purchaseConfirmation(item, true);
                        } else {
                            PurchaseFailDialogFragment purchaseFailDialogFragment = new PurchaseFailDialogFragment();
                            purchaseFailDialogFragment.setItem(getString(R.string.error_purchase_coins_through_cash));
                            purchaseFailDialogFragment.show(getSupportFragmentManager(), null);
                        }
                    }
                }
            });

            rvCoins.setAdapter(adapter);
        }
        // Runs for null and non-null data alike.
        stopProgress();
        emptyViewHandler(false);
    }

    private void showProgress() {
        // showProgress and stopProgress always set the list and the loader to opposite
        // visibilities.
        rvCoins.setVisibility(View.GONE);
        requestLoader.setVisibility(View.VISIBLE);
    }

    private void stopProgress() {
        requestLoader.setVisibility(View.GONE);
        rvCoins.setVisibility(View.VISIBLE);
    }

    private void emptyViewHandler(boolean isEmpty) {
        int visibility = (isEmpty) ? View.VISIBLE : View.GONE;
        tvEmptyView.setVisibility(visibility);
    }

    /**
     * Builds the confirmation label from the first map only: ItemCount 500 and Type SurpleCoin
     * gives "500 SurpleCoin". Nothing is sent until the user confirms.
     */
    private void purchaseConfirmation(final ArrayList<Map<String, Object>> item, boolean isBuyThroughCash) {
        PurchaseConfirmationDialogFragment purchaseFailDialogFragment = new PurchaseConfirmationDialogFragment();
        purchaseFailDialogFragment.setItem(item.get(0).get("ItemCount") + " " + item.get(0).get("Type"));
        purchaseFailDialogFragment.setCallback(new PurchaseConfirmationDialogFragment.Callback() {
            @Override
            public void onClickConfirm() {
                purchaseItem(item);
            }
        });
        // Only ruby purchases set a resource image; cash purchases keep the dialog's default.
        if (!isBuyThroughCash)
            purchaseFailDialogFragment.setPurchaseResourceId(R.mipmap.star_rocks);
        purchaseFailDialogFragment.show(getSupportFragmentManager(), null);
    }

    private void purchaseItem(final ArrayList<Map<String, Object>> item) {
        if (ConnectivityUtil.isConnected(activity)) {
            // Set before the request so buy taps are blocked until a callback clears it.
            isRequested = true;
            showProgressDialog();
            Map<String, Object> requestMap = new HashMap<>();
            // The item list is sent as-is under transactionDetails.
            requestMap.put("transactionDetails", item);
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestCoinsTransaction(requestMap, new APICallback<Map>(activity) {

                @Override
                public void onResponse(Map data) {
                    isRequested = false;
                    dismissProgressDialog();
                    // The transaction response is parsed by setRequestedData, so it must carry the
                    // three total keys, or their absence throws.
                    setRequestedData(data);
                    PurchaseSuccessDialogFragment purchaseSuccessDialogFragment = new PurchaseSuccessDialogFragment();
                    purchaseSuccessDialogFragment.setMessage(item.get(0).get("ItemCount") + " " + item.get(0).get("Type"));
                    purchaseSuccessDialogFragment.show(getSupportFragmentManager(), null);
                    purchaseSuccessDialogFragment.setCancelable(false);
                }

                @Override
                public void onFailure(String failReason) {
                    isRequested = false;
                    dismissProgressDialog();
                    // A failed purchase plays the failure sound; the list and balances are left as
                    // they were.
                    SoundHelper.playSound(R.raw.s_unsuccesful_purchase);
                    super.onFailure(failReason);
                }
            });
            return;
        }
        // Offline, no request is sent and isRequested stays false.
        stopProgress();
    }
}
