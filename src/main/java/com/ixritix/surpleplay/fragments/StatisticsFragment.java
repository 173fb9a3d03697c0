/*
 * Shows the player's stats from the shared UserInfoDTO and routes button taps to other screens.
 * onCreateView inflates and binds the views. onActivityCreated then caches the hosting
 * BaseActivity and fills every view once. Most buttons start a store or mission screen with the
 * same boolean extra and a right-in/left-out slide. Play instead opens the dashboard and finishes
 * the current screen, and buy lives delegates to the activity.
 */
package com.ixritix.surpleplay.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.activities.DashboardActivity;
import com.ixritix.surpleplay.activities.MissionRewardsActivity;
import com.ixritix.surpleplay.activities.StoreCoinActivity;
import com.ixritix.surpleplay.activities.StoreRubyActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.UserInfoDTO;

/**
 * Statistics fragment shows player info like lives, coins, level, cash, rocks and memory progress,
 * with play, buy lives, buy coins, buy rocks and mission rewards buttons
 */
public class StatisticsFragment extends Fragment {


    @Bind(R.id.tvLifeCount)
    TextView tvLivesCount;
    @Bind(R.id.tvCoinsCount)
    TextView tvCoinsCount;
    @Bind(R.id.tvMemoryCount)
    TextView tvLevel;
    @Bind(R.id.tvCash)
    TextView tvCash;
    @Bind(R.id.pbMemoryProgress)
    ProgressBar pgMemory;
    @Bind(R.id.tvRockCount)
    TextView tvRockCount;
    @Bind(R.id.tvMemoryDetails)
    TextView tvMemoryDetails;
    /**
     * Set in onActivityCreated; every click handler uses it, so taps depend on that callback
     * having run.
     */
    private BaseActivity activity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_voyager_statistics, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        // Values are read only here, so the views show the stats as of onActivityCreated.
        setStatisticsDetails();
    }

    /**
     * Sets the values and status to respective fields/views
     */
    private void setStatisticsDetails() {
        UserInfoDTO userInfoDTO = App.getAppContext().getUserInfoDTO();
        // Remaining lives are formatted through the user_lives string resource rather than shown
        // as a bare number.
        tvLivesCount.setText(getString(R.string.user_lives, App.getAppContext().getUserInfoDTO().getRemainingLife()));
        tvCoinsCount.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleCoins()));
        tvLevel.setText(getString(R.string.level_number, userInfoDTO.getStageInfo().getCurrentLevel()));
        tvCash.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleMoney()));
        tvRockCount.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleRuby()));
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. For example, with the default max of 100, setting progress 150 first would clamp it
        // to 100 before the max became 200.
        pgMemory.setMax(userInfoDTO.getStageInfo().getCurrentLevelTotalMemory());
        pgMemory.setProgress(userInfoDTO.getStageInfo().getCurrentLevelMemory());
        // Shows the same two values as the bar through the memory_level_ratio format, for example
        // 150 and 200.
        tvMemoryDetails.setText(getString(R.string.memory_level_ratio, App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentLevelMemory(),
                App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentLevelTotalMemory()));
    }

    /**
     * Requests life info to buy lives
     */
    @OnClick(R.id.tvBuyLife)
    public void onClickBuyLives() {
        // Buying lives is delegated entirely to the host activity; no screen is opened here.
        activity.requestLifeInfo();
    }

    /**
     * Opens coin store
     */
    @OnClick(R.id.tvBuyCoins)
    public void onClickBuyCoins() {
        Intent intent = new Intent(activity, StoreCoinActivity.class);
        // The coin store, ruby store and mission rewards screens are all launched with the
        // REQUEST_ACTIVITY extra set to true.
        intent.putExtra("REQUEST_ACTIVITY", true);
        activity.startActivity(intent);
        // overridePendingTransition is called right after startActivity so the new screen slides
        // in from the right.
        activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * Opens the dashboard and finishes this screen
     */
    @OnClick(R.id.tvPlay)
    public void onClickPlay() {
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        // Unlike the other buttons, Play also asks the host activity to finish itself through
        // delayedFinish.
        activity.delayedFinish();
        activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * Takes to mission rewards screen
     */
    @OnClick(R.id.tvMissionRewards)
    public void onClickMissionRewards() {
        Intent intent = new Intent(activity, MissionRewardsActivity.class);
        intent.putExtra("REQUEST_ACTIVITY", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * Opens ruby store
     */
    @OnClick(R.id.tvBuyStarRocks)
    public void onClickBuyRocks() {
        // Opens the ruby store for the star rocks count shown in tvRockCount.
        Intent intent = new Intent(activity, StoreRubyActivity.class);
        intent.putExtra("REQUEST_ACTIVITY", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }
}
