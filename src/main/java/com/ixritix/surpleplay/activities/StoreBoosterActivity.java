/*
 * Store screen for score boosters. On creation it binds views, attaches the life timer and lives
 * display, then requests the booster list when online. The response is parsed into a mixed list of
 * user info, a section title and each booster, which feeds a RecyclerView adapter. Tapping an
 * affordable pack sends a one-item transaction whose response rebuilds the list the same way, and
 * the isRequested flag blocks further purchases while one is pending. Back returns to the main
 * store screen unless the activity was opened on request, in which case it just finishes.
 */
package com.ixritix.surpleplay.activities;

import android.app.Dialog;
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
import com.ixritix.surpleplay.adapters.ScoreBoosterRecyclerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.InformationDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseFailDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseSuccessDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.BoosterDTO;
import com.ixritix.surpleplay.dtos.BoosterPacksDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SoundHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function:
 * Shows the Store Booster in Recycler View
 */
public class StoreBoosterActivity extends BaseActivity {

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.btnAction)
    ImageView ivAction;
    @Bind(R.id.rvScoreBooster)
    RecyclerView rvScoreBooster;
    @Bind(R.id.loader)
    View requestLoader;
    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;

    /**
     * Set in init and used by every request, dialog and adapter call, so init must run before any
     * of them.
     */
    private BaseActivity activity;
    private App app;
    /**
     * Created lazily on the first showProgressDialog call and reused afterwards.
     */
    private Dialog pDialog;
    /**
     * True from the start of a purchase request until its response or failure arrives; while true,
     * taps on packs are ignored.
     */
    private boolean isRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_booster);

        init();
    }

    /**
     * Setting all views of xml to the fields
     */
    public void init() {
        activity = this;
        app = (App) activity.getApplication();
        // Must run before the following lines, which all touch bound views.
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        // When opened on request the action icon becomes a back arrow, matching onBackPressed,
        // which then only finishes.
        if (isRequestedActivity())
            ivAction.setImageResource(R.mipmap.navigation_back);
        rvScoreBooster.setHasFixedSize(true);
        rvScoreBooster.setLayoutManager(new LinearLayoutManager(activity));

        getBoosters();
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        onBackPressed();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // Create and show the dialog.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            // The tag lookup above stops a second statistics dialog from opening while one is
            // already shown.
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @Override
    public void onBackPressed() {
        // If not opened on request, it goes to the main store screen with a slide transition and
        // finishes after a delay; otherwise it just finishes and returns to the caller.
        if (!isRequestedActivity()) {
            startActivity(new Intent(activity, SurpleStoreActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
            delayedFinish();
        } else {
            finish();
        }
    }

    /**
     * To request for Store boosters
     */
    private void getBoosters() {
        // Offline, only stopProgress runs, so the current list and the empty-view state stay as
        // they were.
        if (ConnectivityUtil.isConnected(activity)) {
            // Hides the list and any earlier error text while the request runs.
            showProgress();
            emptyViewHandler(false);

            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", app.getUserInfoDTO().getId());

            App.getAPIHelper().requestStoreForScoreBoosters(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    setRequestedData(response);
                }

                @Override
                public void onFailure(String message) {
                    // The error message is shown in the empty view in place of the list before the
                    // base callback's own failure handling runs.
                    tvEmptyView.setText(message);
                    emptyViewHandler(true);
                    stopProgress();
                    super.onFailure(message);
                }
            });
        } else
            stopProgress();

    }

    /**
     * List of Score Boosters to show in Recycler View
     *
     * @param response To parse the response
     */
    private void setRequestedData(Map response) {
        // If parsing yields null the adapter is left unchanged, but the progress still stops and
        // the empty view is still hidden below.
        ArrayList<BoosterDTO> list = JsonHelper.getBoostersList(response);

        if (list != null) {
            List<Object> boosters = new ArrayList<>();

            UserInfoDTO userInfoDTO = app.getUserInfoDTO();
            // The first entry carries the user's coin, money and ruby totals; an empty list
            // leaves the cached totals as they are.
            if (!list.isEmpty()) {
                userInfoDTO.getStageInfo().setSurpleCoins(list.get(0).getTotalSurpleCoins());
                userInfoDTO.getStageInfo().setSurpleMoney(list.get(0).getTotalSurpleMoney());
                userInfoDTO.getStageInfo().setSurpleRuby(list.get(0).getTotalSurpleRuby());
            }
            // Adapter data order is the user info at index 0, the section title string at index 1,
            // then the boosters in response order, so 3 boosters give 5 items.
            boosters.add(userInfoDTO);

            boosters.add(getString(R.string.score_boosters));

            for (BoosterDTO booster : list) {
                boosters.add(booster);
            }

            rvScoreBooster.setAdapter(new ScoreBoosterRecyclerAdapter(activity, boosters, new ScoreBoosterRecyclerAdapter.Listener() {
                @Override
                public void onClickMultiplier(BoosterPacksDTO booster) {
                    // Ignored entirely while a purchase is in flight.
                    if (!isRequested) {
                        // Cached coins are compared with the pack's cost: 500 coins can buy a pack
                        // costing 500 but not one costing 501, which shows the fail dialog
                        // instead.
                        if (app.getUserInfoDTO().getStageInfo().getSurpleCoins() >= booster.getCost()) {

                            Map<String, Object> requestMap = new HashMap<>();
                            requestMap.put("TypeId", booster.getBoosterTypeId());
                            requestMap.put("Type", booster.getBoosterType());
                            // Each tap buys exactly one pack, sent as a one-element transaction
                            // list.
                            requestMap.put("ItemCount", 1);
                            requestMap.put("TransactionAmount", booster.getCost());
                            requestMap.put("TypeName", booster.getTypeName());

                            ArrayList<Map<String, Object>> itemMapList = new ArrayList<>();
                            itemMapList.add(requestMap);

                            purchaseItem(itemMapList);
                        } else {
                            PurchaseFailDialogFragment purchaseFailDialogFragment = new PurchaseFailDialogFragment();
                            purchaseFailDialogFragment.setItem(getString(R.string.error_purchase_score_boosters));
                            purchaseFailDialogFragment.show(getSupportFragmentManager(), null);
                        }
                    }
                }

                @Override
                public void onClickInfo(String tag) {
                    InformationDialogFragment infoDialog = new InformationDialogFragment();
                    infoDialog.setRequestInfo(tag);
                    infoDialog.show(getSupportFragmentManager(), null);
                }
            }));
        }

        // Runs whether or not parsing succeeded, ending the loading state that getBoosters
        // started.
        stopProgress();
        emptyViewHandler(false);
    }

    /**
     * Show Progress
     */
    private void showProgress() {
        rvScoreBooster.setVisibility(View.GONE);
        requestLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Stop Progress
     */
    private void stopProgress() {
        requestLoader.setVisibility(View.GONE);
        rvScoreBooster.setVisibility(View.VISIBLE);
    }

    /**
     * @param visibility To show Error message of request
     */
    private void emptyViewHandler(boolean visibility) {
        tvEmptyView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Purchase a booster packs
     *
     * @param item To get the Packs data
     */
    private void purchaseItem(final ArrayList<Map<String, Object>> item) {
        if (ConnectivityUtil.isConnected(activity)) {
            // Set before the request goes out so further taps are dropped; both callbacks reset
            // it.
            isRequested = true;
            showProgressDialog();

            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("transactionDetails", item);
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());

            App.getAPIHelper().requestScoreBoosterTransaction(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    isRequested = false;
                    dismissProgressDialog();
                    // The transaction response is parsed as a booster list, which refreshes the
                    // coin totals and rebuilds the adapter.
                    setRequestedData(map);
                    PurchaseSuccessDialogFragment purchaseSuccessDialogFragment = new PurchaseSuccessDialogFragment();
                    // Built from the first item's Type and TypeName: with Type T and TypeName N
                    // the message reads "a T N".
                    purchaseSuccessDialogFragment.setMessage("a " + (item.get(0).get("Type") + " " + item.get(0).get("TypeName")));
                    purchaseSuccessDialogFragment.show(getSupportFragmentManager(), null);
                    // The success dialog cannot then be closed by back or an outside tap.
                    purchaseSuccessDialogFragment.setCancelable(false);
                }

                @Override
                public void onFailure(String message) {
                    isRequested = false;
                    dismissProgressDialog();
                    SoundHelper.playSound(R.raw.s_unsuccesful_purchase);
                    super.onFailure(message);
                }
            });
        } else
            stopProgress();
    }

    @Override
    protected void showProgressDialog() {
        // The no-argument form always asks for a cancelable dialog.
        showProgressDialog(true);
    }

    @Override
    protected void showProgressDialog(boolean cancelable) {
        // The dialog is built only once, so the cancelable value from the first call applies to
        // every later show.
        if (pDialog == null) {
            pDialog = CommonUtils.getProgressDialog(activity, 0, cancelable);
        }
        pDialog.show();
    }

    @Override
    protected void dismissProgressDialog() {
        // Does nothing when no dialog has been created yet or it is already hidden.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
