/*
 * Shows one tutorial station screen with its lives, session number and stored score, and at the
 * last station a spin entry that may be locked. The STATION intent extra is compared with the
 * completed-station count in preferences to decide whether the game can start and which spin state
 * to show. Tapping the game fetches a tutorial video, stores the parsed result in DataCache and
 * opens TutorialVideoActivity; the back key and the action button both leave through the same
 * slide transition.
 */
package com.ixritix.surpleplay.tutorial;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

import java.util.HashMap;
import java.util.Map;

public class TutorialGamesActivity extends BaseActivity {

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.vgGame)
    ViewGroup vgGame;
    @Bind(R.id.vgSpinContainer)
    ViewGroup vgSpinContainer;
    @Bind(R.id.vgSpin)
    ViewGroup vgSpin;
    @Bind(R.id.ivLock)
    ImageView ivLock;
    @Bind(R.id.tvSessionNumber)
    TextView tvSessionNumber;
    @Bind(R.id.tvScore)
    TextView tvScore;
    @Bind(R.id.vgWalkThrough)
    WalkThroughViewGroup vgWalkThrough;
    /**
     * true when this station was already played, so the game can't be started again
     */
    private boolean isStationCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_games);
        // init must come right after setContentView, because every bound view used below is looked
        // up there and is null until then.
        init();
        int completedSession = App.getPreferences().getCompletedTutorialStation();
        // The number of lives depends only on progress: with 3 or more stations completed it adds
        // 4, otherwise 5, so a count of 2 gives 5.
        if (completedSession >= 3) {
            addTutorialLife(containerLives, 4);
        } else {
            addTutorialLife(containerLives, 5);
        }
        tvSessionNumber.setText("1");
        long score = 0;
        // A missing extra reads as 0, which skips the completion check and the score lookup, so
        // the score stays 0 and the game stays playable.
        int station = getIntent().getIntExtra("STATION", 0);
        if (station > 0) {
            // Example: with 2 stations completed, station 2 is marked completed and station 3 is
            // not, so station 3 loads T3_SCORE but can still start.
            if (station <= App.getPreferences().getCompletedTutorialStation()) {
                isStationCompleted = true;
            }
            switch (station) {
                case 1:
                    score = App.getPreferences().getTutorialScore("T1_SCORE");
                    break;
                case 2:
                    score = App.getPreferences().getTutorialScore("T2_SCORE");
                    break;
                case 3:
                    score = App.getPreferences().getTutorialScore("T3_SCORE");
                    break;
                case 4:
                    score = App.getPreferences().getTutorialScore("T4_SCORE");
                    break;
                case 5:
                    score = App.getPreferences().getTutorialScore("T5_SCORE");
                    break;
            }
        }
        tvScore.setText(String.valueOf(score));

        // Spin shows only at station 5. It is unlocked once 5 stations are completed and
        // hasTutorialCompleted is false, and shown with a lock when 4 are completed. Every other
        // case hides it, including 5 completed with the flag already set.
        if (completedSession == 5 && station == 5 && !App.getAppContext().getUserInfoDTO().hasTutorialCompleted()) {
            vgSpinContainer.setVisibility(View.VISIBLE);
            ivLock.setVisibility(View.GONE);
        } else if (completedSession == 4 && station == 5) {
            vgSpinContainer.setVisibility(View.VISIBLE);
            ivLock.setVisibility(View.VISIBLE);
            // Deferred with post so the copy runs after vgSpin is attached and laid out, letting
            // the lock take the same layout parameters.
            vgSpin.post(new Runnable() {
                @Override
                public void run() {
                    ivLock.setLayoutParams(vgSpin.getLayoutParams());
                }
            });
        } else {
            vgSpinContainer.setVisibility(View.GONE);
        }
        if (station == 1) {
            // The one-second delay gives vgGame time to be laid out, since showWalkThrough reads
            // its on-screen position and size.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showWalkThrough();
                }
            }, 1000L);
        }
    }

    private void init() {
        ButterKnife.bind(this);
        ((ImageView) ButterKnife.findById(this, R.id.btnStatistics)).setImageResource(R.mipmap.navigation_statistics_disabled);
        ButterKnife.findById(this, R.id.containerToolbar).setEnabled(false);
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        finish();
    }

    @OnClick(R.id.vgGame)
    public void onClickGame() {
        // A replayed station only shows a message; no sound plays and no request is sent.
        if (isStationCompleted) {
            SnackBarUtils.showSnackBar(activity, R.string.game_already_played);
        } else {
            SoundHelper.playSound(R.raw.s_main_button);
            requestTutorialVideo();
        }
    }

    @OnClick(R.id.vgSpin)
    public void onClickSpin() {
        SoundHelper.playSound(R.raw.s_main_button);
        startActivity(new Intent(activity, TutorialSpinActivity.class));
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @OnClick(R.id.ivLock)
    public void onClickLock() {

    }

    @Override
    public void onBackPressed() {
        onClickAction();
    }

    private void requestTutorialVideo() {
        if (ConnectivityUtil.isConnected(activity)) {
            showProgressDialog();
            HashMap<String, Object> videoMap = new HashMap<>();
            videoMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestTutorialVideo(videoMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    TutorialGamesActivity.this.dismissProgressDialog();
                    // The dialog is dismissed first on both paths, and a null map leaves the user
                    // on this screen with nothing started.
                    if (map != null) {
                        DataCache.videoDTO = JsonHelper.getVideoDTO(map);
                        Intent toVideo = new Intent(TutorialGamesActivity.this.activity, TutorialVideoActivity.class);
                        startActivity(toVideo);
                        overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
                        delayedFinish();
                    }
                }

                @Override
                public void onFailure(String message) {
                    TutorialGamesActivity.this.dismissProgressDialog();
                    // super.onFailure runs after the dialog is gone, so failure reporting is left
                    // to APICallback's own handling.
                    super.onFailure(message);
                }
            });
        }
    }

    /**
     * Builds the highlight rectangle from window coordinates: if vgGame sits at (40, 300) and
     * measures 200 by 150, the focus is RectF(40, 300, 240, 450).
     */
    private void showWalkThrough() {
        int[] vgGameLocation = new int[2];
        vgGame.getLocationInWindow(vgGameLocation);
        vgWalkThrough.setWalkThroughCount(2);
        vgWalkThrough.setFocusRectF(new RectF(vgGameLocation[0], vgGameLocation[1], vgGameLocation[0] + vgGame.getWidth(),
                vgGameLocation[1] + vgGame.getHeight()));
        vgWalkThrough.setRocketEnabled(true);
        vgWalkThrough.setRocketResId(R.mipmap.rocket_leftwards);
        vgWalkThrough.setRocketAnimation(AnimationUtils.loadAnimation(activity, R.anim.rocket_leftwards));
        vgWalkThrough.setInfoViewResId(R.layout.walk_through_game_1);
        // requestLayout makes the walk-through view lay out again with the new count, focus,
        // rocket and info settings.
        vgWalkThrough.requestLayout();
    }
}
