/*
 * Shows a full-screen statistics popup filled from the app's current stage info, with links to the
 * coin store, mission rewards and star-rock store. Views are bound in onCreateView and filled in
 * onActivityCreated, which runs later, so setStatsData finds them bound and the host activity
 * available. show is overridden so that, while MiscellaneousTextHelper reports a first-interaction
 * text's status as false, an instruction fragment appears first. This dialog is then shown only
 * when that fragment is closed. Tapping the main container dismisses the dialog.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.activities.MissionRewardsActivity;
import com.ixritix.surpleplay.activities.StoreCoinActivity;
import com.ixritix.surpleplay.activities.StoreRubyActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.utils.MiscellaneousTextHelper;
import com.ixritix.surpleplay.utils.SoundHelper;

public class StatisticsDialogFragment extends DialogFragment {
    @Bind(R.id.tvStation)
    TextView tvStation;
    @Bind(R.id.tvCoinsCount)
    TextView tvCoinsCount;
    @Bind(R.id.tvMemoryCount)
    TextView tvMemoryCount;
    @Bind(R.id.pbMemoryProgress)
    ProgressBar pbMemoryProgress;
    @Bind(R.id.tvWorldName)
    TextView tvWorldName;
    @Bind(R.id.tvCashCount)
    TextView tvCashCount;
    @Bind(R.id.tvStarRocksCount)
    TextView tvStarRocksCount;
    @Bind(R.id.tvMemoryDetails)
    TextView tvMemoryDetails;
    private BaseActivity activity;
    /**
     * Kept from show so the instruction fragment's close callback can show this dialog later with
     * the same manager.
     */
    private FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_statistics, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested on the window before the fragment sets the dialog's content, which a no-title
        // feature requires.
        dialog.getWindow().requestFeature((Window.FEATURE_NO_TITLE));
        dialog.getWindow().setBackgroundDrawableResource(R.color.statistics_pop_up_background);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogBottomUpAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog fill the screen once it has
            // started.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the host is not a BaseActivity. The stored
        // activity is the context used for the store and rewards intents.
        activity = (BaseActivity) getActivity();
        setStatsData();
    }

    private void setStatsData() {
        // Each value is read afresh from the stage info in App's user info, once, when the
        // fragment's activity is created; the views are not refreshed afterwards.
        tvStation.setText(getString(R.string.station_number, App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentSession()));
        tvCoinsCount.setText(String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleCoins()));
        tvCashCount.setText(String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleMoney()));
        tvStarRocksCount.setText(String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleRuby()));
        tvMemoryCount.setText(getString(R.string.level_number, App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentLevel()));
        // Max is set before progress because ProgressBar clamps progress to max. For example, a
        // current memory of 30 with a total of 120 fills a quarter of the bar, and the ratio text
        // below is formatted with 30 and 120.
        pbMemoryProgress.setMax(App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentLevelTotalMemory());
        pbMemoryProgress.setProgress(App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentLevelMemory());
        tvWorldName.setText(String.valueOf(App.getAppContext().getUserInfoDTO().getStageInfo().getWorldName()));
        tvMemoryDetails.setText(getString(R.string.memory_level_ratio, App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentLevelMemory(),
                App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentLevelTotalMemory()));
    }

    @OnClick(R.id.tvBuyCoins)
    public void onClickBuyCoins() {
        Intent intent = new Intent(activity, StoreCoinActivity.class);
        // The REQUEST_ACTIVITY extra is set to true; the mission-rewards and star-rock links pass
        // the same extra.
        intent.putExtra("REQUEST_ACTIVITY", true);
        startActivity(intent);
        // Called right after startActivity so the new screen slides in from the right while the
        // current one leaves to the left.
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @OnClick(R.id.tvMissionRewards)
    public void onClickMissionRewards() {
        Intent intent = new Intent(activity, MissionRewardsActivity.class);
        intent.putExtra("REQUEST_ACTIVITY", true);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @OnClick(R.id.tvBuyStarRocks)
    public void onClickBuyStarRocks() {
        Intent intent = new Intent(activity, StoreRubyActivity.class);
        intent.putExtra("REQUEST_ACTIVITY", true);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @OnClick(R.id.vgMainContainer)
    public void onClickMainContainer(){
        dismiss();
    }

    @Override
    public void show(final FragmentManager manager, String tag) {
        fragmentManager = manager;
        // The string resource's entry name, not its text, is the key passed to
        // MiscellaneousTextHelper.
        String idString = App.getAppContext().getResources().getResourceEntryName(R.string.first_interaction_with_vorouna);
        boolean interactionStatus = MiscellaneousTextHelper.validateTextStatus(idString);
        // When the status is true, this dialog shows and its sound plays; when it is false, the
        // instruction text shows instead and this dialog waits for it to close.
        if(interactionStatus) {
            super.show(manager, tag);
            SoundHelper.playSound(R.raw.s_voruna);
        }else {
            SimpleInstructionFragment simpleInstruction = new SimpleInstructionFragment();
            simpleInstruction.setMessage(App.getAppContext().getString(R.string.first_interaction_with_vorouna));
            simpleInstruction.setCancelable(true);
            simpleInstruction.setCallback(new SimpleInstructionFragment.Callback() {
                @Override
                public void onClickClose() {
                    // Calls this overridden show again with a null tag, so the helper check runs
                    // once more before the dialog can appear.
                    StatisticsDialogFragment.this.show(fragmentManager, null);
                }
            });
            // commitAllowingStateLoss lets the add go ahead even after the host's state has been
            // saved, though the fragment is then not restored from that saved state.
            manager.beginTransaction().add(simpleInstruction, null).commitAllowingStateLoss();
        }
    }
}
