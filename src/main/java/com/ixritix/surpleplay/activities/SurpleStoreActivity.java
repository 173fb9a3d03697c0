/*
 * Store menu that shows a user header, a title and five purchasable categories in a RecyclerView,
 * and routes each category tap by its id. Ids 1, 2, 4 and 5 open a dedicated store screen and
 * finish this one. Id 3 stays here: requestLifeInfo fetches life pricing, showLifeInfoDialog
 * offers the purchase, and requestPurchaseLife posts the transaction. The purchase then writes the
 * returned lives, container size and rubies into the shared UserInfoDTO and rebuilds the list. The
 * isRequested flag is shared by both life calls and blocks a purchase while either call is in
 * flight.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.StoreRecyclerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AddLifeDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseFailDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseSuccessDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.LifeInfoDTO;
import com.ixritix.surpleplay.dtos.StoreOptionDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.SoundHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurpleStoreActivity extends BaseActivity {

    @Bind(R.id.rvStoreOptions)
    RecyclerView rvStoreOptions;

    @Bind(R.id.containerLife)
    LinearLayout containerLives;

    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;

    @Bind(R.id.btnAction)
    ImageView ivAction;
    /**
     * True from the start of a life info or life purchase request until its callback runs.
     * requestPurchaseLife does nothing while it is set, so repeated taps cannot send a second
     * transaction while one is pending.
     */
    private boolean isRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surple_store);
        init();
        initSurpleList();
    }

    public void init() {
        ButterKnife.bind(this);
        // Both calls receive views bound on the line above, so ButterKnife.bind must come first.
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        // The action button shows a back arrow when isRequestedActivity is true and a menu icon
        // otherwise, matching the two branches of onBackPressed.
        if (isRequestedActivity()) {
            ivAction.setImageResource(R.mipmap.navigation_back);
        } else {
            ivAction.setImageResource(R.mipmap.navigation_menu);
        }
        rvStoreOptions.setHasFixedSize(true);
        rvStoreOptions.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void initSurpleList() {

        // Mixed list handed to StoreRecyclerAdapter as Objects: the user DTO first, then the store
        // title string, then the five options.
        List<Object> res = new ArrayList<>();

        res.add(App.getAppContext().getUserInfoDTO());

        res.add(getString(R.string.surple_store));

        // The first constructor argument is the id that onClickOption switches on, so these ids
        // and the switch cases must stay in step.
        res.add(new StoreOptionDTO(1, R.mipmap.store_game_boosters, getString(R.string.score_boosters), "Add various boosters available to boost your score"));

        res.add(new StoreOptionDTO(2, R.mipmap.store_powerups, getString(R.string.power_up), "Add various power ups to be at ease while answering the questions"));

        res.add(new StoreOptionDTO(3, R.mipmap.store_life, getString(R.string.life), "Add lives to have a nonstop gaming experience"));

        res.add(new StoreOptionDTO(4, R.mipmap.store_coins, getString(R.string.surple_coins), "Add SurpleCoins to buy Score Boosters"));

        res.add(new StoreOptionDTO(5, R.mipmap.store_star_rocks, getString(R.string.star_rocks), "Add Star Rocks to buy PowerUps, Lives and SurpleCoins"));

        StoreRecyclerAdapter storeRecyclerAdapter = new StoreRecyclerAdapter(res, new StoreRecyclerAdapter.Listener() {
            @Override
            public void onButtonClickedPurchaseHistory() {
                startActivity(new Intent(activity, WalletHistoryActivity.class));
            }

            @Override
            public void onClickOption(StoreOptionDTO storeOptionDTO) {
                // An id outside 1 to 5 matches no case, and the tap does nothing.
                switch (storeOptionDTO.getId()) {
                    case 1:
                        SoundHelper.playSound(R.raw.s_booster);
                        startActivity(new Intent(activity, StoreBoosterActivity.class));
                        delayedFinish();
                        break;
                    case 2:
                        SoundHelper.playSound(R.raw.s_booster);
                        startActivity(new Intent(activity, PowerUpActivity.class));
                        delayedFinish();
                        break;
                    case 3:
                        SoundHelper.playSound(R.raw.s_booster);
                        // Lives are bought in place: no new screen opens, and this activity stays
                        // up to host the dialog that follows.
                        requestLifeInfo();
                        break;
                    case 4:
                        SoundHelper.playSound(R.raw.s_booster);
                        startActivity(new Intent(activity, StoreCoinActivity.class));
                        delayedFinish();
                        break;
                    case 5:
                        SoundHelper.playSound(R.raw.s_booster);
                        startActivity(new Intent(activity, StoreRubyActivity.class));
                        delayedFinish();
                        break;
                }
            }
        });
        // initSurpleList runs again after a life purchase, so each run replaces the adapter with a
        // fresh one built from the current user info.
        rvStoreOptions.setAdapter(storeRecyclerAdapter);
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        onBackPressed();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup keeps at most one statistics dialog attached at a time.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment dialogFragment = new StatisticsDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @Override
    public void onBackPressed() {
        // When this screen was not requested, it returns to MenuActivity with a slide transition
        // and finishes. When it was requested, it only finishes, which returns to the screen that
        // started it.
        if (!isRequestedActivity()) {
            startActivity(new Intent(activity, MenuActivity.class));
            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
            delayedFinish();
        } else {
            finish();
        }
    }

    @Override
    public void requestLifeInfo() {
        // When not connected, this method sends nothing and shows no progress dialog.
        if (ConnectivityUtil.isConnected(activity)) {
            isRequested = true;
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            showProgressDialog();
            App.getAPIHelper().requestStoreForLife(dataMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map result) {
                    isRequested = false;
                    if (result != null) {
                        // getLifeInfo parses the same map twice. A null parse result opens no
                        // dialog, and the progress dialog is dismissed afterwards either way.
                        if (JsonHelper.getLifeInfo(result) != null) {
                            showLifeInfoDialog(JsonHelper.getLifeInfo(result));
                        }
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String error) {
                    isRequested = false;
                    dismissProgressDialog();
                    super.onFailure(error);
                }
            });
        }
    }

    private void requestPurchaseLife(final LifeInfoDTO lifeInfoDTO) {

        // Needs a connection and no pending life request; otherwise the purchase is dropped
        // without feedback from this method.
        if (ConnectivityUtil.isConnected(activity) && !isRequested) {
            isRequested = true;
            showProgressDialog();
            Map<String, Object> dataMap = new HashMap<>();
            // Builds one transaction entry for a single life priced at getLifeCost. The request
            // body is {"transactionDetails": [that entry], "userid": id}.
            dataMap.put("TypeId", lifeInfoDTO.getTypeId());
            dataMap.put("Type", lifeInfoDTO.getType());
            dataMap.put("ItemCount", 1);
            dataMap.put("TransactionAmount", lifeInfoDTO.getLifeCost());

            ArrayList<Map<String, Object>> list = new ArrayList<>();
            list.add(dataMap);

            Map<String, Object> requestDataMap = new HashMap<>();
            requestDataMap.put("transactionDetails", list);
            requestDataMap.put("userid", App.getAppContext().getUserInfoDTO().getId());

            App.getAPIHelper().requestLifeTransaction(requestDataMap, new APICallback<Map>(activity) {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Map result) {
                    isRequested = false;
                    dismissProgressDialog();
                    UserInfoDTO userInfoDTO = App.getAppContext().getUserInfoDTO();
                    // The numbers arrive as Double and are truncated with intValue, so 3.0 becomes
                    // 3. The response must contain remainingLife, totalLifeContainer and
                    // totalsurpleruby.
                    userInfoDTO.setRemainingLife(((Double) result.get("remainingLife")).intValue());
                    userInfoDTO.setLifeContainerSize(((Double) result.get("totalLifeContainer")).intValue());
                    userInfoDTO.getStageInfo().setSurpleRuby(((Double) result.get("totalsurpleruby")).intValue());
                    // The updated DTO is stored back before initSurpleList runs, so the rebuilt
                    // header shows the new totals.
                    App.getAppContext().setUserInfoDTO(userInfoDTO);
                    initSurpleList();
                    // containerLives is null once views are unbound, so the life row is resynced
                    // only while the views are still bound.
                    if (containerLives != null) {
                        syncUserInfo(containerLives);
                    }
                    PurchaseSuccessDialogFragment fragment = new PurchaseSuccessDialogFragment();
                    fragment.setMessage("a " + lifeInfoDTO.getType());
                    fragment.show(getSupportFragmentManager(), null);
                    fragment.setCancelable(false);
                }

                @Override
                public void onFailure(String error) {
                    isRequested = false;
                    dismissProgressDialog();
                    super.onFailure(error);
                }
            });
        }
    }

    private void showLifeInfoDialog(final LifeInfoDTO lifeInfo) {
        AddLifeDialogFragment addLifeDialogFragment = new AddLifeDialogFragment();
        addLifeDialogFragment.setOnLifeListener(new AddLifeDialogFragment.OnLifeListener() {
            @Override
            public void onAdd(LifeInfoDTO lifeInfoDTO) {
                // A purchase proceeds only when there is room for another life and the ruby
                // balance covers the cost. For example, a container of 5 holding 5 lives shows the
                // container-full snackbar, and 120 rubies against a cost of 150 shows the fail
                // dialog. getLifeCost must be a whole-number string, because Long.parseLong throws
                // otherwise.
                if (App.getAppContext().getUserInfoDTO().getLifeContainerSize() > App.getPreferences().getUserInfo().getRemainingLife()) {
                    if (lifeInfoDTO.getRuby() < Long.parseLong(lifeInfo.getLifeCost())) {
                        PurchaseFailDialogFragment fragment = new PurchaseFailDialogFragment();
                        fragment.setItem(getString(R.string.error_purchase_life_purchase));
                        fragment.show(getSupportFragmentManager(), null);
                    } else {
                        requestPurchaseLife(lifeInfoDTO);
                    }
                } else {
                    SnackBarUtils.showSnackBar(activity, R.string.error_life_container_full);
                }
            }

            @Override
            public void onClose() {
            }
        });
        addLifeDialogFragment.setLifeInfoDTO(lifeInfo);
        addLifeDialogFragment.show(getSupportFragmentManager(), null);
        // Because the dialog is not cancelable, back presses and outside taps do not dismiss it.
        addLifeDialogFragment.setCancelable(false);
    }
}
