/*
 * Shows the result of one finished game: the three question scores, the time bonus, the total, and
 * the coins and memory earned, all read from a ScoreDTO passed in the launching Intent. onCreate
 * builds the screen only when that extra is present. init then binds views, fills the texts and
 * starts a chain of delayed steps on mainHandler that reveals the score board piece by piece and
 * ends by clearing isAnimating. The next-game button goes to the spin wheel, to a video fetched
 * from the server, or to game selection. Back navigation goes to game selection and is ignored
 * until the reveal chain has finished, while the info buttons open dialogs that receive the same
 * ScoreDTO.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.CoinInfoDialogFragment;
import com.ixritix.surpleplay.dialogs.MemoryInfoDialogFragment;
import com.ixritix.surpleplay.dialogs.ScoreInfoDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.ScoreDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.views.countingTextView;

import java.util.HashMap;
import java.util.Map;

public class GameSummaryActivity extends BaseActivity{

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.tvSessionNumber)
    TextView tvSessionNumber;
    @Bind(R.id.tvGameNumber)
    TextView tvGameNumber;
    @Bind(R.id.tvQuestion1Score)
    TextView tvScore1;
    @Bind(R.id.tvQuestion2Score)
    TextView tvScore2;
    @Bind(R.id.tvQuestion3Score)
    TextView tvScore3;
    @Bind(R.id.tvTimeSavedValue)
    TextView tvTimerSaved;
    /**
     * tvMemory, tvCoins and tvTotalPoints are countingTextView fields, animated from a start value
     * to the earned amount in a late step of animateScoreBoard.
     */
    @Bind(R.id.tvMemory)
    countingTextView tvMemory;
    @Bind(R.id.tvCoins)
    countingTextView tvCoins;
    @Bind(R.id.btnNextGame)
    TextView btnNextGame;
    /**
     * containerScore1 to containerScore3 are marked selected when the matching question scored 0,
     * and animateScoreBoard reveals them one after another.
     */
    @Bind(R.id.containerScore1)
    RelativeLayout containerScore1;
    @Bind(R.id.containerScore2)
    RelativeLayout containerScore2;
    @Bind(R.id.containerScore3)
    RelativeLayout containerScore3;
    @Bind(R.id.containerTotalScore)
    LinearLayout containerTotalScore;
    @Bind(R.id.containerTimeBonus)
    LinearLayout containerTimeBonus;
    @Bind(R.id.tvPlus)
    TextView tvPlus;
    @Bind(R.id.rewards_container)
    LinearLayout containerRewards;
    @Bind(R.id.containerBottomButtons)
    LinearLayout containerBottomButtons;
    @Bind(R.id.div1)
    View div1;
    @Bind(R.id.div2)
    View div2;
    @Bind(R.id.tvTotalPoints)
    countingTextView tvTotalPoints;

    /**
     * Set once from the GAME_SCORE extra in getData; when the activity is started without that
     * extra it stays null and init never runs.
     */
    private ScoreDTO scoreDTO;
    /**
     * Alias of this, used as the Context inside the anonymous Runnable and callback classes, where
     * this would mean the inner object.
     */
    private BaseActivity activity;
    /**
     * True from the start of animateScoreBoard until its last delayed step runs. While it is true,
     * onBackPressed does nothing, and so do the home button and btnAction, which both call it.
     */
    private boolean isAnimating;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, neither the layout nor init runs, so no views are bound and the
        // screen has nothing to click.
        if(getData()) {
            setContentView(R.layout.activity_game_summary);
            init();
        }
    }

    /**
     * Returns whether the Intent carries GAME_SCORE and, if so, stores it in scoreDTO; the extra
     * must hold a ScoreDTO because it is cast directly.
     */
    private boolean getData() {
        if(getIntent().hasExtra("GAME_SCORE")){
            scoreDTO = (ScoreDTO) getIntent().getSerializableExtra("GAME_SCORE");
            return true;
        }else {
            return false;
        }
    }

    public void init(){

        activity = this;
        // Must follow setContentView, since binding looks the ids up in the content view and fails
        // on any missing one; all code below reads the bound fields.
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        tvSessionNumber.setText(getString(R.string.session_number, scoreDTO.session));
        tvGameNumber.setText(getString(R.string.game_number, scoreDTO.game));
        tvScore1.setText(String.valueOf(scoreDTO.score1));
        tvScore2.setText(String.valueOf(scoreDTO.score2));
        tvScore3.setText(String.valueOf(scoreDTO.score3));
        // A zero score marks its row selected, so the row's selected-state styling from the layout
        // applies to missed questions.
        containerScore1.setSelected(scoreDTO.score1 == 0);
        containerScore2.setSelected(scoreDTO.score2 == 0);
        containerScore3.setSelected(scoreDTO.score3 == 0);
        Log.d("Summary", "timeSaved: "+ scoreDTO.getTimeSavedText());
        // Time saved only counts when question 3 scored: score3 = 0 with timeSaved = 12 shows 0,
        // while score3 = 50 with timeSaved = 12 shows 12.
        tvTimerSaved.setText(String.valueOf(scoreDTO.score3 != 0 ? scoreDTO.timeSaved : 0));
        // Next Game Button
        if(scoreDTO.hasToSpinTheWheel){
            btnNextGame.setText(getString(R.string.spin));
        }else if(scoreDTO.isWrongAnswered){
            btnNextGame.setText(getString(R.string.try_again));
        }

        animateScoreBoard();
        animateNextButton();

    }

    /**
     * Starts the blink at once, alongside the delayed score board chain. onClickNextGame does not
     * check isAnimating, so this button can be used before the reveal ends.
     */
    private void animateNextButton() {
        btnNextGame.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink_button));
    }

    @OnClick(R.id.ivScoreInfo)
    public void onClickScoreInfo(){
        ScoreInfoDialogFragment scoreInfoDialogFragment = new ScoreInfoDialogFragment();
        scoreInfoDialogFragment.setScoreDTO(scoreDTO);
        scoreInfoDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Opens the leaderboard on top of this screen without finishing it, passing REQUEST_ACTIVITY =
     * true; the slide animation replaces the default transition.
     */
    @OnClick(R.id.btnLeaderBoard)
    public void onClickLeaderBoard(){
        Intent intent = new Intent(activity, LeaderBoardActivity.class);
        intent.putExtra("REQUEST_ACTIVITY", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * The branches are checked in order: a pending wheel spin comes first, then a positive
     * remaining life count triggers requestVideo, and only with no lives left does it return to
     * game selection. In the video branch this screen stays open until the server answers.
     */
    @OnClick(R.id.btnNextGame)
    public void onClickNextGame(){
        if (scoreDTO.hasToSpinTheWheel) {
            startActivity(new Intent(activity, SpinWheelActivity.class));
            delayedFinish();
        } else if (App.getAppContext().getUserInfoDTO().getRemainingLife() > 0) {
            requestVideo();
        }else {
            startActivity(new Intent(activity, GameSelectionActivity.class));
            overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
            delayedFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen view each time the activity comes to the foreground, not only when it
        // is created.
        App.getInstance().trackScreenView("Game Summary");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button reuses onBackPressed, so it is also ignored while the score board is
        // animating; super is still called afterwards and its result returned.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Never calls super, so back always leads to GameSelectionActivity rather than the previous
     * screen. A press during the reveal chain is dropped, not queued.
     */
    @Override
    public void onBackPressed() {
        if(!isAnimating) {
            startActivity(new Intent(activity, GameSelectionActivity.class));
            overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
            delayedFinish();
        }
    }

    /**
     * Shares the back behaviour, including being ignored while isAnimating is true.
     */
    @OnClick(R.id.btnAction)
    public void onClickAction(){
        onBackPressed();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics(){
        // The tag lookup stops a second statistics dialog from opening while one with that tag is
        // already attached. The info dialogs below pass a null tag and have no such check.
        if(getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    /**
     * Does nothing at all when offline, so the tap then has no visible effect. Otherwise it shows
     * the progress dialog and sends the current user id under the userid key. A non-null response
     * is parsed into DataCache.videoDTO before VideoActivity opens, while a null response only
     * dismisses the dialog and leaves this screen open.
     */
    private void requestVideo() {
        if (ConnectivityUtil.isConnected(activity)) {
            showProgressDialog();
            HashMap<String, Object> videoMap = new HashMap<>();
            videoMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestVideo(videoMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    dismissProgressDialog();
                    if (map != null) {
                        DataCache.videoDTO = JsonHelper.getVideoDTO(map);
                        Intent toVideo = new Intent(activity, VideoActivity.class);
                        startActivity(toVideo);
                        overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
                        delayedFinish();
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    // The dialog is dismissed before the inherited failure handling runs.
                    dismissProgressDialog();
                    super.onFailure(errorMessage);
                }
            });
        }
    }

    @OnClick(R.id.ivMemoryInfo)
    public void onClickMemoryInfo(){
        MemoryInfoDialogFragment memoryInfoDialogFragment = new MemoryInfoDialogFragment();
        memoryInfoDialogFragment.setScoreDTO(scoreDTO);
        memoryInfoDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.ivCoinsInfo)
    public void onClickCoinsInfo(){
        CoinInfoDialogFragment coinInfoDialogFragment = new CoinInfoDialogFragment();
        coinInfoDialogFragment.setScoreDTO(scoreDTO);
        coinInfoDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Each step posts the next from inside its own run, so the delays add up. Row 1 appears at 100
     * ms, row 2 at 1100, row 3 at 1500, the time bonus at 1900, and the dividers, total and
     * rewards at 2400. The counters start at 3400, the bottom buttons appear at 4400 and the final
     * step runs at 5400 ms. Each view is made visible just before its animation starts, and
     * isAnimating stays true for that whole span.
     */
    private void animateScoreBoard() {
        isAnimating = true;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                containerScore1.setVisibility(View.VISIBLE);
                containerScore1.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.score_in));
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoundHelper.playSound(R.raw.s_game_summary);

                        containerScore2.setVisibility(View.VISIBLE);
                        containerScore2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.score_in));
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SoundHelper.playSound(R.raw.s_game_summary);
                                containerScore3.setVisibility(View.VISIBLE);
                                containerScore3.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.score_in));
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SoundHelper.playSound(R.raw.s_game_summary);
                                        containerTimeBonus.setVisibility(View.VISIBLE);
                                        tvPlus.setVisibility(View.VISIBLE);
                                        containerTimeBonus.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out));
                                        tvPlus.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out));
                                        mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                SoundHelper.playSound(R.raw.s_game_summary);
                                                div1.setVisibility(View.VISIBLE);
                                                div2.setVisibility(View.VISIBLE);
                                                div1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.div_left_in));
                                                div2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.div_right_in));
                                                containerTotalScore.setVisibility(View.VISIBLE);
                                                containerTotalScore.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                                                containerRewards.setVisibility(View.VISIBLE);
                                                containerRewards.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.translate));
                                                mainHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        SoundHelper.playSound(R.raw.s_score_ticker);
                                                        // The total counts down from 1000 when it is below
                                                        // 100, and up from 0 otherwise: totalScore 40 runs
                                                        // 1000 to 40, while totalScore 250 runs 0 to 250.
                                                        tvTotalPoints.setStartValue(scoreDTO.totalScore < 100 ? 1000: 0);
                                                        tvTotalPoints.setEndValue(scoreDTO.totalScore);
                                                        tvTotalPoints.animateText(1300);

                                                        // Coins and memory start at 10 when nothing was
                                                        // earned, so a zero result still counts down from 10
                                                        // to 0, and start at 0 otherwise. The memory
                                                        // condition is written the other way round but
                                                        // splits the values the same way.
                                                        tvCoins.setStartValue(scoreDTO.coinsEarned <= 0 ? 10: 0);
                                                        tvCoins.setEndValue(scoreDTO.coinsEarned);
                                                        tvCoins.animateText(1300);

                                                        tvMemory.setStartValue(scoreDTO.xpEarned > 0 ? 0: 10);
                                                        tvMemory.setEndValue(scoreDTO.xpEarned);
                                                        tvMemory.animateText(1300);

                                                        mainHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                SoundHelper.playSound(R.raw.s_game_summary);

                                                                containerBottomButtons.setVisibility(View.VISIBLE);
                                                                containerBottomButtons.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.translate));
                                                                mainHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        SoundHelper.playSound(R.raw.s_game_summary);
                                                                        // The chain's last step: checkMessage runs first,
                                                                        // then isAnimating is cleared, which re-enables back
                                                                        // navigation.
                                                                        checkMessage("ag");
                                                                        isAnimating = false;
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

}
