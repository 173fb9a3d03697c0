/*
 * Shows the end-of-station summary in the tutorial. It advances and persists the tutorial station
 * counter, reports the step to the server when online, fills fixed scores, then reveals the
 * scoreboard piece by piece through a chain of delayed main-thread posts. The station value set in
 * onCreate drives the session number shown, the score key stored, the number passed to
 * addTutorialLife, the next button's text, and which walkthrough or dialog appears at the end.
 * Both exit paths, the next button and back, stay inert while isButtonLocked is true, and only the
 * last step of the animation chain clears it.
 */
package com.ixritix.surpleplay.tutorial;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.MissionLeaderFragment;
import com.ixritix.surpleplay.dialogs.SpinDialogFragment;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;
import com.ixritix.surpleplay.views.countingTextView;

import java.util.HashMap;
import java.util.Map;

public class TutorialSummaryActivity extends BaseActivity {
    @Bind(R.id.bgScore1)
    RelativeLayout containerScore1;
    @Bind(R.id.bgScore2)
    RelativeLayout containerScore2;
    @Bind(R.id.bgScore3)
    RelativeLayout containerScore3;
    @Bind(R.id.vgTimeBonus)
    LinearLayout containerTimeBonus;
    @Bind(R.id.vgTotalScore)
    LinearLayout containerTotalScore;
    @Bind(R.id.btnNextGame)
    TextView btnNextButton;
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvGameSessionInfo)
    TextView tvGameSessionInfo;
    @Bind(R.id.tvQuestion1Score)
    TextView tvScore1;
    @Bind(R.id.tvQuestion2Score)
    TextView tvScore2;
    @Bind(R.id.tvQuestion3Score)
    TextView tvScore3;
    @Bind(R.id.tvTimeSavedValue)
    TextView tvTimerSaved;
    @Bind(R.id.tvMemory)
    countingTextView tvMemory;
    @Bind(R.id.tvCoins)
    countingTextView tvCoins;
    @Bind(R.id.tvPlus)
    TextView tvPlus;
    @Bind(R.id.rewards_container)
    LinearLayout containerRewards;
    @Bind(R.id.vgCoins)
    ViewGroup vgCoins;
    @Bind(R.id.vgMemory)
    ViewGroup vgMemory;
    @Bind(R.id.vDiv1)
    View vDiv1;
    @Bind(R.id.vDiv2)
    View vDiv2;
    @Bind(R.id.tvTotalPoints)
    countingTextView tvTotalPoints;
    @Bind(R.id.vgWalkThrough)
    WalkThroughViewGroup vgWalkThrough;

    /**
     * Set to a fixed 4000 by showScore; read later by the counter animation as its end value.
     */
    private long totalScore;
    /**
     * Tutorial station just completed, counted from 1 after the increment in onCreate; for
     * example, a stored completed station of 0 makes this 1.
     */
    private int station;

    /**
     * Starts true so both exit handlers ignore input during the summary animation; only the final
     * step of animateScoreBoard sets it false, about 6400 ms after the chain is posted.
     */
    private boolean isButtonLocked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The completed-station counter is bumped and written back before anything is drawn, so
        // each run of onCreate, including a recreation of the activity, advances it by one; for
        // example, a stored 2 becomes 3.
        station = App.getPreferences().getCompletedTutorialStation();
        station++;
        App.getPreferences().setCompletedTutorialStation(station);
        // The request is fired before the layout is set, since it needs only the user id and not
        // any views.
        callSetNextTutorial(station);

        // The layout must be set before init, because ButterKnife.bind looks up the views in it.
        setContentView(R.layout.activity_tutorial_summary);
        init();

        // From station 3 onward addTutorialLife gets 4, and earlier stations get 5; station 2
        // passes 5 and station 3 passes 4.
        if(station>=3)
            addTutorialLife(containerLives, 4);
        else
            addTutorialLife(containerLives, 5);

        showScore();
    }

    /**
     * Fire-and-forget report of a finished tutorial step. Nothing is sent when offline, and
     * neither callback changes any state here, so the screen behaves the same whether the call
     * succeeds, fails or never runs. The station argument appears only in the log line; the
     * request map carries just the user id.
     */
    private void callSetNextTutorial(int station) {
        if (!ConnectivityUtil.isConnected(activity)) {
            return;
        }

        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userid",App.getAppContext().getUserInfoDTO().getId());

        Log.v("TutorialSummaryActivity","Calling SetTutorialNextStep -  station = " + station);
        // Responses are only logged; onFailure runs the APICallback handling through super first
        // and then logs.
        App.getAPIHelper().requestSetTutorialNextStep(requestMap, new APICallback<Map>(activity) {
            @Override
            public void onResponse(Map map) {
                Log.v("TutorialSummaryActivity", "requestSetTutorialNextStep-map = " + map.toString());
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.v("TutorialSummaryActivity","requestSetTutorialNextStep-onFailure");
            }
        });
    }

    /**
     * Binds the fields, then greys out the statistics icon and disables the custom action bar;
     * those two views are looked up by id directly because they have no bound field.
     */
    private void init() {
        ButterKnife.bind(this);
        ((ImageView) ButterKnife.findById(this, R.id.btnStatistics)).setImageResource(R.mipmap.navigation_statistics_disabled);
        ButterKnife.findById(this, R.id.custom_actionbar).setEnabled(false);
    }

    private void animateNextButton() {
        // Starts the blink animation on the next button; the animation chain calls this once the
        // button has become visible.
        btnNextButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink_button));
    }

    /**
     * Fills the labels with fixed tutorial values and stores the total, then starts the reveal
     * chain; it relies on onCreate having already advanced station.
     */
    private void showScore() {

        // Set session number and game number

        String sessionGameInfo = getString(R.string.session_number, station)
                + "   |   "
                + getString(R.string.game_number, 1);
        // For station 3 this reads as the session_number string formatted with 3, a spaced bar,
        // and game_number formatted with 1; the game number is always 1 here.
        tvGameSessionInfo.setText(sessionGameInfo);

        // Time saved is read but a fixed bonus is shown

        getIntent().getLongExtra("TIME_SAVED", 0L);

        // Calculate score

        final int score1 = 500;
        final int score2 = 1000;
        final int score3 = 1500;

        // Three question scores plus a fixed 1000 bonus: 500 + 1000 + 1500 + 1000 = 4000.
        totalScore = score1 + score2 + score3 + 1000;

        // Set calculated score to labels

        tvScore1.setText(String.valueOf(score1));
        tvScore2.setText(String.valueOf(score2));
        tvScore3.setText(String.valueOf(score3));
        // The bonus label shows the same fixed 1000 that is added into totalScore, so the parts on
        // screen sum to the total.
        tvTimerSaved.setText(String.valueOf(1000));

        // Stores the total under a per-station key, T1_SCORE to T5_SCORE; a station outside 1 to
        // 5, such as a sixth pass through this screen, stores nothing.
        switch (station) {

            case 1:
                App.getPreferences().setTutorialScore("T1_SCORE", totalScore);
                break;
            case 2:
                App.getPreferences().setTutorialScore("T2_SCORE", totalScore);
                break;
            case 3:
                App.getPreferences().setTutorialScore("T3_SCORE", totalScore);
                break;
            case 4:
                App.getPreferences().setTutorialScore("T4_SCORE", totalScore);
                break;
            case 5:
                App.getPreferences().setTutorialScore("T5_SCORE", totalScore);
                break;
        }

        // Only station 5 relabels the next button, which matches onClickNextGame opening the spin
        // screen for that station.
        if(station == 5)
            btnNextButton.setText(getString(R.string.spin));

        animateScoreBoard();
    }


    /**
     * Reached by a tap on btnNextGame and by the spin dialog's callback. Station 5 opens
     * TutorialSpinActivity with a slide transition; every other station takes the same path as
     * btnAction.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btnNextGame)
    public void onClickNextGame() {

        if (isButtonLocked) {
            return;
        }

        if(station==5) {

            startActivity(new Intent(activity, TutorialSpinActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
            delayedFinish();
        }
        else
            onClickAction();
    }

    /**
     * Back never calls the superclass, so it cannot simply close the screen. While the lock is set
     * it is ignored; once unlocked it goes to the stage screen, even at station 5, where the next
     * button would open the spin screen instead.
     */
    @Override
    public void onBackPressed() {
        onClickAction();
    }

    /**
     * Returns to TutorialStageActivity. The flags clear the existing task and start the stage
     * screen in a new one, so it becomes the root and this summary is not left behind it.
     */
    @OnClick(R.id.btnAction)
    public void onClickAction() {
        if (isButtonLocked) {
            return;
        }

        Intent stageIntent = new Intent(activity, TutorialStageActivity.class);
        stageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(stageIntent);

        overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
        delayedFinish();
    }

    /**
     * Reveals the scoreboard in stages by nesting postDelayed calls, each step scheduling the next
     * after doing its own work. The delays add up: score 1 at 100 ms, score 2 at 1100, score 3 at
     * 1500, bonus at 1900, totals and rewards at 2400, counters at 3400, next button at 4400, a
     * sound at 5400, and the final walkthrough and unlock at 6400. Changing one delay shifts every
     * later step.
     */
    private void animateScoreBoard() {

        // Show score 1

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                containerScore1.setVisibility(View.VISIBLE);
                containerScore1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.score_in));

                // Show score 2

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoundHelper.playSound(R.raw.s_game_summary);
                        containerScore2.setVisibility(View.VISIBLE);
                        containerScore2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.score_in));

                        // Show score 3

                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SoundHelper.playSound(R.raw.s_game_summary);
                                containerScore3.setVisibility(View.VISIBLE);
                                containerScore3.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.score_in));

                                // Show bonus

                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SoundHelper.playSound(R.raw.s_game_summary);
                                        containerTimeBonus.setVisibility(View.VISIBLE);
                                        tvPlus.setVisibility(View.VISIBLE);
                                        containerTimeBonus.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out));
                                        tvPlus.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out));

                                        // Show total scores and rewards

                                        mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                SoundHelper.playSound(R.raw.s_game_summary);
                                                vDiv1.setVisibility(View.VISIBLE);
                                                vDiv2.setVisibility(View.VISIBLE);

                                                vDiv1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.div_left_in));
                                                vDiv2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.div_right_in));

                                                containerTotalScore.setVisibility(View.VISIBLE);
                                                containerTotalScore.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

                                                containerRewards.setVisibility(View.VISIBLE);
                                                containerRewards.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.translate));

                                                // Increment coins and memory

                                                mainHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        SoundHelper.playSound(R.raw.s_score_ticker);
                                                        // The count starts at 1000 only when the total is
                                                        // under 100; with the fixed 4000 it starts at 0, and
                                                        // the cast to int loses nothing.
                                                        tvTotalPoints.setStartValue(totalScore < 100 ? 1_000 : 0);
                                                        tvTotalPoints.setEndValue((int) totalScore);
                                                        tvTotalPoints.animateText(1300);

                                                        // Coins count from 0 to 30 and memory from 0 to 10,
                                                        // using the same 1300 argument as the total so the
                                                        // three counters run together.
                                                        tvCoins.setStartValue(0);
                                                        tvCoins.setEndValue(30);
                                                        tvCoins.animateText(1300);

                                                        tvMemory.setStartValue(0);
                                                        tvMemory.setEndValue(10);
                                                        tvMemory.animateText(1300);


                                                        // Show next button

                                                        mainHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                SoundHelper.playSound(R.raw.s_game_summary);
                                                                // The button becomes visible here, but taps still do
                                                                // nothing until isButtonLocked is cleared two steps
                                                                // later.
                                                                btnNextButton.setVisibility(View.VISIBLE);
                                                                btnNextButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.translate));

                                                                animateNextButton();

                                                                // Show walk through

                                                                mainHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        SoundHelper.playSound(R.raw.s_game_summary);

                                                                        mainHandler.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                // Station 1 highlights the total points, station 2
                                                                                // the coins and then memory, station 4 opens the
                                                                                // mission dialog and station 5 the spin dialog;
                                                                                // station 3 shows nothing extra.
                                                                                switch (station) {
                                                                                    case 1:
                                                                                        showTotalPointsWalkThrough();
                                                                                        break;
                                                                                    case 2:
                                                                                        showCoinsWalkThrough();
                                                                                        break;
                                                                                    case 4:
                                                                                        final MissionLeaderFragment missionDialog = new MissionLeaderFragment();

                                                                                        // This dialog may be dismissed; its store button
                                                                                        // opens TutorialLeadersActivity on top without
                                                                                        // finishing this screen.
                                                                                        missionDialog.setCancelable(true);
                                                                                        missionDialog.setCallback(new MissionLeaderFragment.Callback() {
                                                                                            @Override
                                                                                            public void onClickStore() {

                                                                                                startActivity(new Intent(activity, TutorialLeadersActivity.class));

                                                                                                overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                                                                                            }
                                                                                        });
                                                                                        missionDialog.show(getSupportFragmentManager(), null);
                                                                                        break;

                                                                                    case 5:
                                                                                        final SpinDialogFragment spinDialog = new SpinDialogFragment();

                                                                                        // The dialog cannot be cancelled, so the user has to
                                                                                        // press spin; that callback calls onClickNextGame,
                                                                                        // which at station 5 opens the spin screen.
                                                                                        spinDialog.setCancelable(false);
                                                                                        spinDialog.setCallback(new SpinDialogFragment.Callback() {
                                                                                            @Override
                                                                                            public void onClickSpin() {

                                                                                                onClickNextGame();

                                                                                            }
                                                                                        });
                                                                                        spinDialog.show(getSupportFragmentManager(), null);
                                                                                        break;
                                                                                }

                                                                                // Unlocks both exit handlers. It runs in the same
                                                                                // step right after a dialog is shown, so any later
                                                                                // tap on the dialog's spin button already finds the
                                                                                // lock cleared.
                                                                                isButtonLocked = false;

                                                                            }
                                                                        }, 1000);
                                                                    }
                                                                }, 1000);
                                                            }
                                                        }, 1000);
                                                    }
                                                }, 1000);
                                            }
                                        }, 500);
                                    }
                                }, 400);
                            }
                        }, 400);
                    }
                }, 1000);
            }
        }, 100);
    }

    /**
     * Points the overlay at the band between the two dividers: left and top come from vDiv1, the
     * width is vDiv1's, and the bottom is vDiv2's top. For example, vDiv1 at (40, 600) with width
     * 400 and vDiv2 at y 900 gives RectF(40, 600, 440, 900). Window coordinates are read here,
     * after the chain has made the dividers visible.
     */
    private void showTotalPointsWalkThrough() {
        int[] vDiv1Location = new int[2];
        vDiv1.getLocationInWindow(vDiv1Location);

        int[] vDiv2Location = new int[2];
        vDiv2.getLocationInWindow(vDiv2Location);

        vgWalkThrough.setWalkThroughCount(5);
        vgWalkThrough.setFocusRectF(new RectF(
                vDiv1Location[0],    vDiv1Location[1],
                vDiv1Location[0] + vDiv1.getWidth(),    vDiv2Location[1]));
        vgWalkThrough.setRocketEnabled(false);
        vgWalkThrough.setInfoViewResId(R.layout.walk_through_total_points);
        vgWalkThrough.requestLayout();

        // btnGotIt belongs to the info layout set just above, so its lookup is deferred with post
        // rather than done inline; its click empties and hides the overlay, which ends the
        // walkthrough.
        vgWalkThrough.post(new Runnable() {
            @Override
            public void run() {
                vgWalkThrough.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vgWalkThrough.removeAllViews();
                        vgWalkThrough.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Same setup as the total-points walkthrough, but it frames the whole coins group and uses
     * count 6; its Got It moves on to the memory step instead of closing.
     */
    private void showCoinsWalkThrough() {
        int[] vgCoinsLocation = new int[2];
        vgCoins.getLocationInWindow(vgCoinsLocation);

        vgWalkThrough.setWalkThroughCount(6);
        vgWalkThrough.setFocusRectF(new RectF(
                vgCoinsLocation[0], vgCoinsLocation[1],
                vgCoinsLocation[0] + vgCoins.getWidth(), vgCoinsLocation[1] + vgCoins.getHeight()));
        vgWalkThrough.setRocketEnabled(false);
        vgWalkThrough.setInfoViewResId(R.layout.walk_through_summary_coins);
        vgWalkThrough.requestLayout();

        vgWalkThrough.post(new Runnable() {
            @Override
            public void run() {
                vgWalkThrough.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMemoryWalkThrough();
                    }
                });
            }
        });
    }

    /**
     * Last step of the coins chain, reusing the same overlay with count 7 and the memory group's
     * window bounds; its Got It empties and hides the overlay.
     */
    private void showMemoryWalkThrough() {
        int[] vgMemoryLocation = new int[2];
        vgMemory.getLocationInWindow(vgMemoryLocation);

        vgWalkThrough.setWalkThroughCount(7);
        vgWalkThrough.setFocusRectF(new RectF(
                vgMemoryLocation[0], vgMemoryLocation[1],
                vgMemoryLocation[0] + vgMemory.getWidth(), vgMemoryLocation[1] + vgMemory.getHeight()));
        vgWalkThrough.setRocketEnabled(false);
        vgWalkThrough.setInfoViewResId(R.layout.walk_through_summary_memory);
        vgWalkThrough.requestLayout();

        vgWalkThrough.post(new Runnable() {
            @Override
            public void run() {
                vgWalkThrough.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vgWalkThrough.removeAllViews();
                        vgWalkThrough.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}
