/*
 * Shows the tutorial's mission-rewards wallet screen. init binds the views, shows four tutorial
 * lives and gives the list a layout manager. showDetails then fills the list with a header, three
 * reward rows and a trailing item. One second later a walkthrough overlay highlights the
 * btnAddBankDetails view inside the list. btnAction and back finish the screen only after the
 * overlay's Got It button clears isClickLocked.
 */
package com.ixritix.surpleplay.tutorial;

import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.adapters.WalletRecyclerAdapter;
import com.ixritix.surpleplay.dialogs.InformationDialogFragment;
import com.ixritix.surpleplay.dtos.WalletDTO;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TutorialRewardsActivity extends BaseActivity {

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.rvWalletOptions)
    RecyclerView rvWalletOptions;
    @Bind(R.id.vgWalkThrough)
    WalkThroughViewGroup vgWalkThrough;

    private LinearLayoutManager rvLayoutManager;

    /**
     * Only the btnGotIt listener in showWalkThrough clears this. If that view is not found, the
     * flag stays true and btnAction and back keep doing nothing.
     */
    private boolean isClickLocked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        init();
        showDetails();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showWalkThrough();
            }
        }, 1000);
    }


    public void init() {
        ButterKnife.bind(this);
        ImageView btnStatistics = ButterKnife.findById(this, R.id.btnStatistics);
        btnStatistics.setImageResource(R.mipmap.navigation_statistics_disabled);
        // Looks up actionbar in activity_wallet; the leaders screen disables custom_actionbar
        // instead.
        ButterKnife.findById(this, R.id.actionbar).setEnabled(false);
        addTutorialLife(containerLives, 4);

        rvLayoutManager = new LinearLayoutManager(activity);
        // The adapter is attached later in showDetails, so init must run first to give the list a
        // layout manager.
        rvWalletOptions.setHasFixedSize(true);
        rvWalletOptions.setLayoutManager(rvLayoutManager);
    }

    private void showDetails() {
        // The list holds a string header, three WalletDTO rows with amounts "40", "20" and "0",
        // and a trailing Integer. It is handed to the adapter and not kept in a field.
        List<Object> items = new ArrayList<>();
        items.add(getString(R.string.mission_rewards));
        items.add(new WalletDTO(R.mipmap.wallet_coins, getString(R.string.surple_coins), String.valueOf(40), R.color.surple_coins_color));
        items.add(new WalletDTO(R.mipmap.wallet_cash, getString(R.string.cash), String.valueOf(20), R.color.cash_color));
        items.add(new WalletDTO(R.mipmap.wallet_star_rocks, getString(R.string.star_rocks), String.valueOf(0), R.color.life_color));
        items.add(1);


        // Clicks on the transactions summary do nothing; the info click opens an
        // InformationDialogFragment requested with "Mission Rewards".
        rvWalletOptions.setAdapter(new WalletRecyclerAdapter(items, new WalletRecyclerAdapter.Listener() {
            @Override
            public void onTransactionsSummaryClick() {
            }

            @Override
            public void onInfoClicked() {
                InformationDialogFragment fragment = new InformationDialogFragment();
                fragment.setRequestInfo("Mission Rewards");
                fragment.show(getSupportFragmentManager(), null);
            }
        }));
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        // While locked, both btnAction and back are ignored.
        if (!isClickLocked) {
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onClickAction();
    }


    private void showWalkThrough() {
        View vTransactionSummary = ButterKnife.findById(rvWalletOptions, R.id.btnAddBankDetails);
        if (vTransactionSummary != null) {
            int vLocation[] = new int[2];
            // Window coordinates plus the view's size give the focus rectangle; a view at (40,
            // 900) sized 300 by 120 yields RectF(40, 900, 340, 1020).
            vTransactionSummary.getLocationInWindow(vLocation);
            vgWalkThrough.setWalkThroughCount(9);
            vgWalkThrough.setFocusRectF(new RectF(vLocation[0], vLocation[1],
                    vLocation[0] + vTransactionSummary.getWidth(), vLocation[1] + vTransactionSummary.getHeight()));
            vgWalkThrough.setRocketEnabled(false);
            vgWalkThrough.setInfoViewResId(R.layout.walk_through_mission_rewards);
            vgWalkThrough.requestLayout();
            // The btnGotIt lookup is posted so that it runs after the layout pass queued by
            // requestLayout.
            vgWalkThrough.post(new Runnable() {
                @Override
                public void run() {
                    vgWalkThrough.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Unlocks and hides the overlay; unlike the leaders screen, no popup
                            // follows here.
                            isClickLocked = false;
                            vgWalkThrough.removeAllViews();
                            vgWalkThrough.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
    }

}
