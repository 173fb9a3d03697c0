/*
 * Shows the voyager info screen, where three tabs (avatar, statistics, collection) swap a fragment
 * into one container. onCreate inflates the layout, then init binds the views, passes the lives
 * container and timer text to inherited helpers, and selects the avatar tab. Each tab handler does
 * nothing if its tab is already selected. Otherwise it plays a click sound, reuses or creates its
 * fragment, replaces the container's content and moves the highlight color to itself. The back key
 * and the action button both finish with the same slide animation.
 */
package com.ixritix.surpleplay.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.fragments.AvatarFragment;
import com.ixritix.surpleplay.fragments.CollectionFragment;
import com.ixritix.surpleplay.fragments.StatisticsFragment;
import com.ixritix.surpleplay.utils.SoundHelper;

public class VoyagerInfoActivity extends BaseActivity {

    @Bind(R.id.containerLife) LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime) TextView tvNextLifeTime;
    @Bind(R.id.tabAvatar) TextView tabAvatar;
    @Bind(R.id.tabStatistics) TextView tabStatistics;
    @Bind(R.id.tabCollection) TextView tabCollection;

    /**
     * Each fragment is created the first time its tab is chosen and kept, so switching back to a
     * tab reuses the same instance.
     */
    private AvatarFragment avatarFragment;
    private StatisticsFragment statisticsFragment;
    private CollectionFragment collectionFragment;
    // The first avatar tab selection (from init) plays no sound
    private boolean isSoundEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before init, because ButterKnife.bind looks up the views in
        // it.
        setContentView(R.layout.activity_voyager_info);

        init();
    }

    public void init() {
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        // Only the statistics and collection tabs are reset here. The avatar tab is left
        // unselected so that onClickTabAvatar passes its isSelected check and actually loads the
        // fragment.
        tabStatistics.setSelected(false);
        tabStatistics.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tabCollection.setSelected(false);
        tabCollection.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // This call is the first avatar selection, so it clears the sound flag instead of playing
        // a sound.
        onClickTabAvatar();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through onClickAction so both ways out use the same exit animation.
        onClickAction();
    }

    @OnClick(R.id.btnAction) public void onClickAction() {
        finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    @OnClick(R.id.btnStatistics) public void onClickStatistics() {
        // The tag lookup stops a second statistics dialog from stacking on top of one that is
        // already showing.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment preQuizDialog = new StatisticsDialogFragment();
            preQuizDialog.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @OnClick(R.id.tabAvatar) public void onClickTabAvatar() {
        if (!tabAvatar.isSelected()) {
            // Only the very first call, from init, is silent. Every later avatar selection plays
            // the click sound.
            if (isSoundEnabled) { SoundHelper.playSound(R.raw.s_main_button); }
            else { isSoundEnabled = true; }

            if (avatarFragment == null) {
                avatarFragment = new AvatarFragment();
            }
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved, but the change can be lost when the activity is restored.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.vgFragmentContainer, avatarFragment)
                    .commitAllowingStateLoss();

            // The selected tab gets the button_background color and the other two get white. The
            // three handlers keep exactly one tab selected.
            tabAvatar.setSelected(true);
            tabAvatar.setTextColor(ContextCompat.getColor(activity, R.color.button_background));
            tabStatistics.setSelected(false);
            tabStatistics.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tabCollection.setSelected(false);
            tabCollection.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    @OnClick(R.id.tabStatistics) public void onClickTabStatistics() {
        if (!tabStatistics.isSelected()) {
            SoundHelper.playSound(R.raw.s_main_button);

            if (statisticsFragment == null) {
                statisticsFragment = new StatisticsFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.vgFragmentContainer, statisticsFragment)
                    .commitAllowingStateLoss();

            tabStatistics.setSelected(true);
            tabStatistics.setTextColor(ContextCompat.getColor(activity, R.color.button_background));
            tabAvatar.setSelected(false);
            tabAvatar.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tabCollection.setSelected(false);
            tabCollection.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    @OnClick(R.id.tabCollection) public void onClickTabCollection() {
        if (!tabCollection.isSelected()) {
            SoundHelper.playSound(R.raw.s_main_button);

            if (collectionFragment == null) {
                collectionFragment = new CollectionFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.vgFragmentContainer, collectionFragment)
                    .commitAllowingStateLoss();

            tabCollection.setSelected(true);
            tabCollection.setTextColor(ContextCompat.getColor(activity, R.color.button_background));
            tabAvatar.setSelected(false);
            tabAvatar.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tabStatistics.setSelected(false);
            tabStatistics.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
    }
}
