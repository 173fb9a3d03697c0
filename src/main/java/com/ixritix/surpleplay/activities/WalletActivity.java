/*
 * Shows the wallet screen, a list of the user's coin, cash and star rock balances. onCreate
 * registers with the app event bus, then init binds the views. It shows a back icon instead of the
 * menu icon when the screen was opened by request, and starts a user sync. After a successful
 * sync, initOptions rebuilds the list from the current user info. A true withdrawal result posted
 * on the bus triggers the same resync, with a progress dialog. Back opens MenuActivity, unless the
 * screen was opened by request, in which case it simply finishes.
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
import com.ixritix.surpleplay.adapters.WalletRecyclerAdapter;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.InformationDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.WalletDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseActivity {

    @Bind(R.id.containerLife) LinearLayout containerLives;
    @Bind(R.id.btnAction) ImageView ivAction;
    @Bind(R.id.tvNextLifeTime) TextView tvNextLifeTime;
    @Bind(R.id.rvWalletOptions) RecyclerView rvWalletOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet);
        // Registration happens before init, so the subscriber is already in place by the time the
        // first sync starts.
        App.getEventBus().register(this);
        init();
    }

    public void init() {
        ButterKnife.bind(this);
        ivAction.setImageResource(R.mipmap.navigation_menu);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        // The icon is set to the menu image first and then replaced with the back image for a
        // requested activity. onBackPressed uses the same check.
        if (isRequestedActivity()) {
            ivAction.setImageResource(R.mipmap.navigation_back);
        }

        rvWalletOptions.setHasFixedSize(true);
        rvWalletOptions.setLayoutManager(new LinearLayoutManager(activity));
        onUpdateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings(value = "unused")
    public void onUpdate(Boolean isWithdrawSuccess) {
        if (isWithdrawSuccess) {
            // sync user to update surple money, coins and ruby in wallet.
            showProgressDialog();
            SyncUser(new BaseActivity.Callback() {
                @Override
                public void onSync(boolean isSynced) {
                    if (isSynced) {
                        // The list is rebuilt only on a successful sync; a failed sync leaves the
                        // previous list on screen.
                        initOptions();
                    }
                    dismissProgressDialog();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings(value = "unused")
    public void onUpdateUserInfo() {
        // This path shows no progress dialog, but its callback still calls dismissProgressDialog.
        SyncUser(new BaseActivity.Callback() {
            @Override
            public void onSync(boolean isSynced) {
                if (isSynced) {
                    initOptions();
                }
                dismissProgressDialog();
            }
        });
    }

    private void initOptions() {
        // The list mixes element types: a header string, the integer 2, three WalletDTO rows and
        // the integer 1, passed to the adapter in that order.
        List<Object> wallet = new ArrayList<>();
        wallet.add(getString(R.string.mission_rewards));
        wallet.add(2);
        // Each balance is read from the stage info and turned into text with String.valueOf, then
        // paired with an icon, a label and a color.
        wallet.add(new WalletDTO(R.mipmap.wallet_coins, getString(R.string.surple_coins), String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleCoins()), R.color.surple_coins_color));
        wallet.add(new WalletDTO(R.mipmap.wallet_cash, getString(R.string.cash), String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleMoney()), R.color.cash_color));
        wallet.add(new WalletDTO(R.mipmap.wallet_star_rocks, getString(R.string.star_rocks), String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleRuby()), R.color.life_color));
        wallet.add(1);

        // A new adapter is created on every rebuild, so each sync replaces the whole list.
        rvWalletOptions.setAdapter(new WalletRecyclerAdapter(wallet, new WalletRecyclerAdapter.Listener() {
            @Override
            public void onTransactionsSummaryClick() {
                startActivity(new Intent(activity, WalletHistoryActivity.class));
            }

            @Override
            public void onInfoClicked() {
                InformationDialogFragment infoDialog = new InformationDialogFragment();
                // The literal "Mission Rewards" tells the information dialog which text to show.
                infoDialog.setRequestInfo("Mission Rewards");
                infoDialog.show(getSupportFragmentManager(), null);
            }
        }));
    }

    @OnClick(R.id.btnAction) public void onClickAction() {
        // The action button goes through onBackPressed, so it behaves the same as the back key
        // whichever icon it shows.
        onBackPressed();
    }

    @OnClick(R.id.btnStatistics) public void onClickStatistics() {
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment preQuizDialog = new StatisticsDialogFragment();
            preQuizDialog.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was not opened by request, the menu screen is started first and this
        // activity is finished later through delayedFinish, so the slide animation can run.
        if(!isRequestedActivity()){
            startActivity(new Intent(activity, MenuActivity.class));
            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
            delayedFinish();
        }
        else{
            finish();
        }
    }
}
