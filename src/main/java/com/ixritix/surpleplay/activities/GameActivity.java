/*
 * Runs one timed round of three quiz questions and submits the result. onCreate takes the QuizDTO
 * from DataCache, and init starts two CountDownTimers. QuizCountDownTimer drives the visible
 * countdown and keeps the milliseconds left in spentTime; QuestionTimer keeps its own remaining
 * milliseconds in questionTimer, which setQuestion uses to work out time per question. Each option
 * click records an AnswerDTO, raises difficultyLevel and calls setQuestion, which shows the
 * question for that level or, past level 3, submits through navigateToScoreCalculation and
 * finishQuiz. Booster packs are stored as view tags; using one lowers its count and records it on
 * the current question or on the quiz, and some uses pause and resume the countdown.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dialogs.ExitGameDialogFragment;
import com.ixritix.surpleplay.dialogs.SimpleInstructionFragment;
import com.ixritix.surpleplay.dialogs.TimeUpDialogFragment;
import com.ixritix.surpleplay.dtos.AnswerDTO;
import com.ixritix.surpleplay.dtos.GameBoosterDTO;
import com.ixritix.surpleplay.dtos.GameBoosterPackDTO;
import com.ixritix.surpleplay.dtos.QuestionDTO;
import com.ixritix.surpleplay.dtos.QuizDTO;
import com.ixritix.surpleplay.dtos.ScoreDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;
import com.ixritix.surpleplay.views.TimerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shared state is written by click handlers, timer callbacks and API callbacks, all on the main
 * thread; setQuestion, the timers and finishQuiz read it in turn.
 */
public class GameActivity extends BaseActivity {
    /**
     * Holds the question and its four options; setQuestion hides it while the next question loads,
     * so old text is not shown during the 500 ms delay.
     */
    @Bind(R.id.containerBoard)
    LinearLayout containerBoard;
    @Bind(R.id.tvQuestion)
    TextView tvQuestion;
    @Bind(R.id.tvQuestionCoins)
    TextView tvQuestionPoints;
    @Bind(R.id.tvQuestionNumber)
    TextView tvQuestionNumber;
    @Bind(R.id.tvTimer)
    TextView tvTimer;
    @Bind(R.id.timerView)
    TimerView timerView;
    /**
     * Ends up showing the back icon after init; a click closes every booster pop-up through
     * popUpHandler(true) instead of navigating.
     */
    @Bind(R.id.btnAction)
    ImageView ivActionBack;
    /**
     * Each indicator's tag holds a Boolean set by setAnswerDrawable, which tells the click handler
     * whether that option is correct.
     */
    @Bind(R.id.tvOptionIndicatorA)
    TextView tvOptionIndicatorA;
    @Bind(R.id.tvOptionIndicatorB)
    TextView tvOptionIndicatorB;
    @Bind(R.id.tvOptionIndicatorC)
    TextView tvOptionIndicatorC;
    @Bind(R.id.tvOptionIndicatorD)
    TextView tvOptionIndicatorD;
    @Bind(R.id.tvOptionA)
    TextView tvOptionA;
    @Bind(R.id.tvOptionB)
    TextView tvOptionB;
    @Bind(R.id.tvOptionC)
    TextView tvOptionC;
    @Bind(R.id.tvOptionD)
    TextView tvOptionD;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    /**
     * The Mind Enhancer pop-up; onClickXpMultiplier and popUpHandler switch its visibility.
     */
    @Bind(R.id.containerMindEnhancer)
    RelativeLayout containerMindEnhancer;
    /**
     * The tag of each Mind Enhancer pack button holds the GameBoosterPackDTO assigned in
     * setMindEnhancers; a button without a tag only closes the pop-ups when clicked.
     */
    @Bind(R.id.btnXpMultiplier12X)
    RelativeLayout containerME12X;
    @Bind(R.id.btnXpMultiplier14X)
    RelativeLayout containerME14X;
    @Bind(R.id.btnXpMultiplier16X)
    RelativeLayout containerME16X;
    @Bind(R.id.btnXpMultiplier18X)
    RelativeLayout containerME18X;
    /**
     * The four category icons use two states: activated means that category's pop-up is open, and
     * selected shows the category as locked.
     */
    @Bind(R.id.optionMultiplier)
    ImageView ivMultiplier;
    @Bind(R.id.optionPowerUp)
    ImageView ivPowerUp;
    @Bind(R.id.optionXpMultiplier)
    ImageView ivXpMultiplier;
    @Bind(R.id.optionTimeBonus)
    ImageView ivTimeBonus;
    /**
     * Pack images are set to full alpha in the setup methods only when their pack's container
     * value is not zero.
     */
    @Bind(R.id.ivMultiplier2X)
    ImageView ivMultiplier2X;
    @Bind(R.id.ivMultiplier4X)
    ImageView ivMultiplier4X;
    @Bind(R.id.ivMultiplier6X)
    ImageView ivMultiplier6X;
    @Bind(R.id.ivMultiplier8X)
    ImageView ivMultiplier8X;
    @Bind(R.id.ivMultiplier10X)
    ImageView ivMultiplier10X;
    @Bind(R.id.ivMultiplier15X)
    ImageView ivMultiplier15X;
    @Bind(R.id.ivPowerUpOptSwap)
    ImageView ivPowerUpOptSwap;
    @Bind(R.id.ivPowerUpOptDoubleDip)
    ImageView ivPowerUpOptDoubleDip;
    @Bind(R.id.ivPowerUpOpt5050)
    ImageView ivPowerUpOpt5050;
    @Bind(R.id.ivPowerUpOptSkip)
    ImageView ivPowerUpOptSkip;
    @Bind(R.id.containerGoldBoost)
    RelativeLayout containerGoldBoost;
    @Bind(R.id.containerTimeBender)
    RelativeLayout containerTimeBender;
    @Bind(R.id.ivXpMultiplier20X)
    ImageView ivXpMultiplier20X;
    @Bind(R.id.ivXpMultiplier12X)
    ImageView ivXpMultiplier12X;
    @Bind(R.id.ivXpMultiplier14X)
    ImageView ivXpMultiplier14X;
    @Bind(R.id.ivXpMultiplier16X)
    ImageView ivXpMultiplier16X;
    @Bind(R.id.ivXpMultiplier18X)
    ImageView ivXpMultiplier18X;
    @Bind(R.id.ivTimeBonus5s)
    ImageView ivTimeBonus5s;
    @Bind(R.id.ivTimeBonus10s)
    ImageView ivTimeBonus10s;
    @Bind(R.id.ivTimeBonus15s)
    ImageView ivTimeBonus15s;
    @Bind(R.id.ivTimeBonus20s)
    ImageView ivTimeBonus20s;
    @Bind(R.id.ivTimeBonus25s)
    ImageView ivTimeBonus25s;
    @Bind(R.id.ivTimeBonus30s)
    ImageView ivTimeBonus30s;
    /**
     * The tags of these PowerUp pack buttons hold the packs assigned in setBoosterPacks and read
     * back by the onClickPowerUpOpt handlers.
     */
    @Bind(R.id.btnPowerUpOptSwap)
    RelativeLayout containerPBSwitch;
    @Bind(R.id.btnPowerUpOptDoubleDip)
    RelativeLayout containerPBDoubleDip;
    @Bind(R.id.btnPowerUpOpt5050)
    RelativeLayout containerPBWipe;
    @Bind(R.id.btnPowerUpOptSkip)
    RelativeLayout containerPBJump;
    /**
     * Dims the screen while a booster pop-up is open and when time runs out.
     */
    @Bind(R.id.blackOverlay)
    RelativeLayout blackOverlay;
    @Bind(R.id.ivDoublePlayLock)
    ImageView ivPBDoubleDipLock;
    @Bind(R.id.ivSwitchLock)
    ImageView ivPBSwitchLock;
    @Bind(R.id.ivWipeLock)
    ImageView ivPBWipeLock;
    @Bind(R.id.ivJumpLock)
    ImageView ivPBJumpLock;
    /**
     * Button for the 2.0x Mind Enhancer pack, which setMindEnhancers tags.
     */
    @Bind(R.id.btnXpMultiplier20X)
    RelativeLayout containerME2X;
    @Bind(R.id.tvMindEnhancerLock2x)
    ImageView ivPBME2XLock;
    @Bind(R.id.tvMindEnhancerLock12x)
    ImageView ivPBME12XLock;
    @Bind(R.id.ivMindEnhancerLock14x)
    ImageView ivPBME14XLock;
    @Bind(R.id.tvMindEnhancerLock16x)
    ImageView ivPBME16XLock;
    @Bind(R.id.tvMindEnhancerLock18x)
    ImageView ivPBME18XLock;
    @Bind(R.id.btnMultiplier2X)
    RelativeLayout containerGB2X;
    @Bind(R.id.btnMultiplier4X)
    RelativeLayout containerGB4X;
    @Bind(R.id.btnMultiplier6X)
    RelativeLayout containerGB6X;
    @Bind(R.id.btnMultiplier8X)
    RelativeLayout containerGB8X;
    @Bind(R.id.btnMultiplier10X)
    RelativeLayout containerGB10X;
    @Bind(R.id.btnMultiplier15X)
    RelativeLayout containerGB15X;
    @Bind(R.id.tvDoublePlayCount)
    TextView tvPBDoubleDipCount;
    @Bind(R.id.tvSwitchCount)
    TextView tvPBSwitchCount;
    @Bind(R.id.tvWipeCount)
    TextView tvPBWipeCount;
    @Bind(R.id.tvJumpCount)
    TextView tvPBJumpCount;
    /**
     * The selected state of these category buttons follows whether their pop-up is open;
     * popUpHandler clears it for the closed ones.
     */
    @Bind(R.id.containerSelectorPowerUp)
    LinearLayout subContainerPowerUp;
    @Bind(R.id.containerSelectorGoldBoost)
    LinearLayout subContainerGoldBoost;
    @Bind(R.id.containerSelectorMindEnhancer)
    LinearLayout subContainerMindEnhancer;
    @Bind(R.id.containerSelectorTimeBender)
    LinearLayout subContainerTimeBender;
    /**
     * Each count view shows the remaining uses of the seconds pack in its field name; the resource
     * ids use other names for the same views.
     */
    @Bind(R.id.tvEightTimeBonusCount)
    TextView tbTB20sCount;
    @Bind(R.id.tvSixTimeBonusCount)
    TextView tbTB15sCount;
    @Bind(R.id.tvFourTimeBonusCount)
    TextView tbTB10sCount;
    @Bind(R.id.tvTwoTimeBonusCount)
    TextView tbTB5sCount;
    @Bind(R.id.tvTenTimeBonusCount)
    TextView tbTB25sCount;
    @Bind(R.id.tvFifteenTimeBonusCount)
    TextView tbTB30sCount;
    @Bind(R.id.btnTimeBonus5s)
    RelativeLayout containerTB5s;
    @Bind(R.id.btnTimeBonus10s)
    RelativeLayout containerTB10s;
    @Bind(R.id.btnTimeBonus15s)
    RelativeLayout containerTB15s;
    @Bind(R.id.btnTimeBonus20s)
    RelativeLayout containerTB20s;
    @Bind(R.id.btnTimeBonus25s)
    RelativeLayout containerTB25s;
    @Bind(R.id.btnTimeBonus30s)
    RelativeLayout containerTB30s;
    /**
     * handleWipe hides these option rows and resetOptionSelectors shows them again when the next
     * question is shown.
     */
    @Bind(R.id.containerOptionA)
    LinearLayout optionContainerA;
    @Bind(R.id.containerOptionB)
    LinearLayout optionContainerB;
    @Bind(R.id.containerOptionC)
    LinearLayout optionContainerC;
    @Bind(R.id.containerOptionD)
    LinearLayout optionContainerD;
    @Bind(R.id.ivTwoXLock)
    ImageView tbTB5sLock;
    @Bind(R.id.ivFourXLock)
    ImageView tbTB10sLock;
    @Bind(R.id.ivSixXLock)
    ImageView tbTB15sLock;
    @Bind(R.id.ivEightXLock)
    ImageView tbTB20sLock;
    @Bind(R.id.ivTenXLock)
    ImageView tbTB25sLock;
    @Bind(R.id.ivFifteenXLock)
    ImageView tbTB30sLock;
    @Bind(R.id.tvGoldBoostCount2x)
    TextView tvGB2XCount;
    @Bind(R.id.tvGoldBoostCount4x)
    TextView tvGB4XCount;
    @Bind(R.id.tvGoldBoostCount6x)
    TextView tvGB6XCount;
    @Bind(R.id.tvGoldBoostCount8x)
    TextView tvGB8XCount;
    @Bind(R.id.tvGoldBoostCount10x)
    TextView tvGB10XCount;
    @Bind(R.id.tvGoldBoostCount15x)
    TextView tvGB15XCount;
    @Bind(R.id.ivGoldBoostLock2x)
    ImageView ivGB2XLock;
    @Bind(R.id.ivGoldBoostLock4x)
    ImageView ivGB4XLock;
    @Bind(R.id.ivGoldBoostLock6x)
    ImageView ivGB6XLock;
    @Bind(R.id.ivGoldBoostLock8x)
    ImageView ivGB8XLock;
    @Bind(R.id.ivGoldBoostLock10x)
    ImageView ivGB10XLock;
    @Bind(R.id.ivGoldBoostLock15x)
    ImageView ivGB15XLock;
    /**
     * The PowerUp pop-up, bound to the parent pop-up container id.
     */
    @Bind(R.id.parentContainerPopUp)
    RelativeLayout containerPowerUp;
    @Bind(R.id.tvMindEnhancerCount2x)
    TextView tvPBME2XCount;
    @Bind(R.id.tvMindEnhancerCount12x)
    TextView tvPBME12XCount;
    @Bind(R.id.tvMindEnhancerCount14x)
    TextView tvPBME14XCount;
    @Bind(R.id.tvMindEnhancerCount16x)
    TextView tvPBME16XCount;
    @Bind(R.id.tvMindEnhancerCount18x)
    TextView tvPBME18XCount;
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    /**
     * Shown when finishQuiz finds no connection; onClickRetry hides it again after resubmitting.
     */
    @Bind(R.id.containerNetworkFailure)
    RelativeLayout containerNetworkError;
    /**
     * Set in setUpBoosters to true when the quiz lists that booster category; the category's click
     * handler won't open its pop-up while it is false.
     */
    private boolean isGoldBoostAvailable;
    private boolean isTimeBenderAvailable;
    private boolean isXpMultiplierAvailable;
    /**
     * Seconds the countdown view restarts from; set to the total quiz time in init, changed by
     * addTimeBender and read by setUpTimer and resumeTimer.
     */
    private int progress;
    /**
     * Milliseconds left on the quiz countdown as of its latest tick; set to 0 when the countdown
     * finishes, raised by addTimeBender and sent as TimeSavedMs.
     */
    private long spentTime;
    private boolean isPowerUpAvailable;
    /**
     * Replaced by a new QuizCountDownTimer each time startLifeTimer runs; pauseTimer cancels the
     * current one and keeps spentTime as it was.
     */
    private CountDownTimer quizTimer;
    /**
     * Taken once from DataCache; answers and boosters change it during play, and it is logged as
     * JSON before submission.
     */
    private QuizDTO quizDTO;
    /**
     * Set as soon as an option is clicked and cleared only after the next question is shown, so
     * clicking twice can't answer the same question twice and booster pop-ups can't open in
     * between.
     */
    private boolean lockAnswers;
    /**
     * 1-based number of the current question, compared as a string with each QuestionDTO's
     * difficulty level; once it passes 3 the quiz is submitted.
     */
    private int difficultyLevel = 1;
    private QuestionTimer commonTimer;
    /**
     * Milliseconds left on commonTimer, cut to an int on each tick.
     */
    private long questionTimer;
    /**
     * Which booster pop-up is open; UNSELECTED means none, and only then does back ask to exit the
     * game.
     */
    private enum PopUp {
        POWER_UP, XP_MULTIPLIER, MULTIPLIER, TIME_BONUS, UNSELECTED
    }
    private PopUp popUp = PopUp.UNSELECTED;
    private ArrayList<AnswerDTO> answerList;
    /**
     * While true, the next option click is not scored and the same question is shown again for a
     * second try.
     */
    private boolean doublePlayActive;
    /**
     * Set once the countdown drops below 30% of the timer view's max; each timer (re)start resets
     * it, and onResume uses it to restart the fast timer music.
     */
    private boolean isAnim30Started;
    /**
     * Set when the countdown finishes or the player confirms exit; every click handler checks it
     * and does nothing after that.
     */
    private boolean isGameFinished;
    /**
     * PowerUp and Gold Boost are locked for one question after a use and unlocked by
     * resetBoosterSelectors when the next question is shown.
     */
    private boolean isPowerUpLocked;
    private boolean isGoldBoostLocked;
    /**
     * Set only in checkMindEnhancer, which init calls once, so it holds for the whole game.
     */
    private boolean isXpMultiplierLocked;
    private boolean canUseMindEnhancer;
    /**
     * Milliseconds spent on each question, filled in by setQuestion as difficultyLevel moves past
     * 1, 2 and 3.
     */
    private int timeSpentQuestion1;
    private int timeSpentQuestion2;
    private int timeSpentQuestion3;
    /**
     * The last level for which time was recorded, so that showing the same level again (after
     * Double Play or a swap) does not record it twice.
     */
    private int timedLevel = 1;
    /**
     * Seconds of play: the total quiz time plus the full seconds of every Time Bender used; for a
     * 30 s quiz with one 10 s bender it is 40.
     */
    private int totalQuizDuration;
    /**
     * True while the exit dialog is open, so onTimeUp can dismiss it.
     */
    private boolean onBackPressed;
    private ExitGameDialogFragment exitConfirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The quiz comes through a static field and is cleared right away so a later launch cannot
        // reuse it; with no quiz the player is sent back to game selection.
        if (DataCache.quizDTO != null) {
            quizDTO = DataCache.quizDTO;
            DataCache.quizDTO = null;
            setContentView(R.layout.activity_game);
            ButterKnife.bind(this);
            init();
        } else {
            startActivity(new Intent(activity, GameSelectionActivity.class));
            overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
            delayedFinish();
        }
    }

    public void init() {
        ivActionBack.setImageResource(R.mipmap.navigation_menu);
        containerNetworkError.setVisibility(View.GONE);
        // Posted, so it runs after onCreate returns and after setUpTimer has already started the
        // same blink directly.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                timerView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.timer_blink_70));
            }
        });

        //next life timer
        setFreezeAddLifeListener(true);
        setTimerView(tvNextLifeTime);

        syncUserInfo(containerLives);

        // The action button is left with the back icon.
        ivActionBack.setImageResource(R.mipmap.navigation_back);
        // Seconds for the first countdown, also the base for the timer view's max.
        progress = quizDTO.getTotalTime();

        canUseMindEnhancer = checkMindEnhancer();

        resetAnswers();
        // setUpTimer starts the visible countdown and startQuestionTimer starts the per-question
        // clock before the first question renders, so questionTimer has a value by the first
        // answer.
        setUpTimer();
        startQuestionTimer();
        setQuestion();
        // Created before any click can reach evaluateAnswer, because the question renders only
        // after a 500 ms delay.
        answerList = new ArrayList<>();
        setUpBoosters();
        // Disables the action bar container while the game is on.
        ButterKnife.findById(activity, R.id.containerActionBar)
                .setEnabled(false);
    }

    /**
     * Counts down the full quiz time in 10 ms ticks, e.g. 30 s gives 30000 ms. pauseTimer does not
     * stop it and Time Benders do not extend it, so per-question times include paused periods.
     */
    private void startQuestionTimer() {
        commonTimer = new QuestionTimer(quizDTO.getTotalTime() * 1000, 10);
        commonTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The theme music restarts on every resume; the fast timer sound comes back only if the
        // game is still on and the countdown was already under 30%.
        MusicHelper.playMusic(R.raw.m_timer_theme, true);
        if (!isGameFinished && isAnim30Started) {
            MusicHelper.playTimerFast();
        }
        App.getInstance().trackScreenView("Game Screen");
    }

    @Override
    protected void onPause() {
        // Both sounds are stopped before super.onPause; the countdown timers are not cancelled
        // here and keep running in the background.
        MusicHelper.stopTimer();
        MusicHelper.stopMusic();
        super.onPause();
    }

    @OnClick(R.id.btnAction)
    public void onClick() {
        popUpHandler(true);
    }

    /**
     * Ignored after the game ends or while an answer is already being processed. With Double Play
     * active the click is used up: the flag is cleared and setQuestion shows the same level again,
     * since difficultyLevel does not change. Otherwise the pick is recorded, the level goes up, a
     * sound matching the tag plays, and setQuestion shows the next question or, after question 3
     * (level 4), submits the quiz.
     */
    @OnClick(R.id.containerOptionA)
    public void onClickOptionA() {
        if (!isGameFinished && !lockAnswers) {
            lockAnswers = true;
            tvOptionIndicatorA.setSelected(true);
            tvOptionIndicatorA.setTextColor(ContextCompat.getColor(activity, R.color.white));
            if (!doublePlayActive) {
                evaluateAnswer(0);
                difficultyLevel++;
                // The tag is the Boolean stored by setAnswerDrawable, unboxed by the cast.
                if ((boolean) tvOptionIndicatorA.getTag()) {
                    SoundHelper.playSound(R.raw.s_correct_answer);
                    setQuestion();
                } else {
                    SoundHelper.playSound(R.raw.s_wrong_answer);
                    setQuestion();
                }
            } else {
                doublePlayActive = false;
                setQuestion();
            }
        }
    }

    /**
     * Same flow as onClickOptionA for option index 1.
     */
    @OnClick(R.id.containerOptionB)
    public void onClickOptionB() {
        if (!isGameFinished && !lockAnswers) {
            lockAnswers = true;
            tvOptionIndicatorB.setSelected(true);
            tvOptionIndicatorB.setTextColor(ContextCompat.getColor(activity, R.color.white));
            if (!doublePlayActive) {
                evaluateAnswer(1);
                difficultyLevel++;
                if ((boolean) tvOptionIndicatorB.getTag()) {
                    SoundHelper.playSound(R.raw.s_correct_answer);
                    setQuestion();
                } else {
                    SoundHelper.playSound(R.raw.s_wrong_answer);
                    setQuestion();
                }
            } else {
                doublePlayActive = false;
                setQuestion();
            }
        }
    }

    /**
     * Same flow as onClickOptionA for option index 2.
     */
    @OnClick(R.id.containerOptionC)
    public void onClickOptionC() {
        if (!isGameFinished && !lockAnswers) {
            lockAnswers = true;
            tvOptionIndicatorC.setSelected(true);
            tvOptionIndicatorC.setTextColor(ContextCompat.getColor(activity, R.color.white));
            if (!doublePlayActive) {
                evaluateAnswer(2);
                difficultyLevel++;
                if ((boolean) tvOptionIndicatorC.getTag()) {
                    SoundHelper.playSound(R.raw.s_correct_answer);
                    setQuestion();
                } else {
                    SoundHelper.playSound(R.raw.s_wrong_answer);
                    setQuestion();
                }
            } else {
                doublePlayActive = false;
                setQuestion();
            }
        }
    }

    /**
     * Same flow as onClickOptionA for option index 3.
     */
    @OnClick(R.id.containerOptionD)
    public void onClickOptionD() {
        if (!isGameFinished && !lockAnswers) {
            lockAnswers = true;
            tvOptionIndicatorD.setSelected(true);
            tvOptionIndicatorD.setTextColor(ContextCompat.getColor(activity, R.color.white));
            if (!doublePlayActive) {
                evaluateAnswer(3);
                difficultyLevel++;
                if ((boolean) tvOptionIndicatorD.getTag()) {
                    SoundHelper.playSound(R.raw.s_correct_answer);
                    setQuestion();
                } else {
                    SoundHelper.playSound(R.raw.s_wrong_answer);
                    setQuestion();
                }
            } else {
                doublePlayActive = false;
                setQuestion();
            }
        }
    }

    /**
     * Reached after the last answer, when the player confirms exit, and when the time-up dialog
     * closes. Both timers are cancelled first, so no late tick changes spentTime and no onFinish
     * fires while the result is being submitted.
     */
    private void navigateToScoreCalculation() {
        Logger.error("Total Time :" + totalQuizDuration);
        popUpHandler(true);
        if (quizTimer != null) {
            quizTimer.cancel();
        }
        if (commonTimer != null) {
            commonTimer.cancel();
        }
        Logger.debug("Game DTO-\n " + new Gson().toJson(quizDTO, QuizDTO.class));
        finishQuiz();
    }

    /**
     * Toggles the PowerUp pop-up. It opens only while the game is on, PowerUp is not locked for
     * this question, the category exists and no answer is in progress; popUpHandler(false) then
     * closes the other three pop-ups.
     */
    @OnClick(R.id.containerPowerUp)
    public void onClickPowerUp() {
        if (!isGameFinished && !isPowerUpLocked && isPowerUpAvailable && !lockAnswers) {
            SoundHelper.playSound(R.raw.s_booster);
            if (ivPowerUp.isActivated()) {
                ivPowerUp.setActivated(false);
                subContainerPowerUp.setSelected(false);
                blackOverlay.setVisibility(View.GONE);
                containerPowerUp.setVisibility(View.INVISIBLE);
                popUp = PopUp.UNSELECTED;
            } else {
                ivPowerUp.setActivated(true);
                subContainerPowerUp.setSelected(true);
                blackOverlay.setVisibility(View.VISIBLE);
                containerPowerUp.setVisibility(View.VISIBLE);
                popUp = PopUp.POWER_UP;
                popUpHandler(false);
            }
        }
    }

    /**
     * Same toggle for Mind Enhancer, which also needs canUseMindEnhancer, worked out once in init
     * from whether the quiz already has one.
     */
    @OnClick(R.id.containerMindEnhancer)
    public void onClickXpMultiplier() {
        if (!isGameFinished && !isXpMultiplierLocked && isXpMultiplierAvailable && !lockAnswers && canUseMindEnhancer) {
            SoundHelper.playSound(R.raw.s_booster);
            if (ivXpMultiplier.isActivated()) {
                ivXpMultiplier.setActivated(false);
                subContainerMindEnhancer.setSelected(false);
                blackOverlay.setVisibility(View.GONE);
                containerMindEnhancer.setVisibility(View.INVISIBLE);
                popUp = PopUp.UNSELECTED;
            } else {
                ivXpMultiplier.setActivated(true);
                subContainerMindEnhancer.setSelected(true);
                blackOverlay.setVisibility(View.VISIBLE);
                containerMindEnhancer.setVisibility(View.VISIBLE);
                popUp = PopUp.XP_MULTIPLIER;
                popUpHandler(false);
            }
        }
    }

    /**
     * Same toggle for Gold Boost, which is blocked while Gold Boost is locked for the current
     * question.
     */
    @OnClick(R.id.containerGoldBoost)
    public void onClickMultiplier() {
        if (!isGameFinished && !isGoldBoostLocked && isGoldBoostAvailable && !lockAnswers) {
            SoundHelper.playSound(R.raw.s_booster);
            if (ivMultiplier.isActivated()) {
                ivMultiplier.setActivated(false);
                subContainerGoldBoost.setSelected(false);
                blackOverlay.setVisibility(View.GONE);
                containerGoldBoost.setVisibility(View.INVISIBLE);
                popUp = PopUp.UNSELECTED;
            } else {
                ivMultiplier.setActivated(true);
                subContainerGoldBoost.setSelected(true);
                blackOverlay.setVisibility(View.VISIBLE);
                containerGoldBoost.setVisibility(View.VISIBLE);
                popUp = PopUp.MULTIPLIER;
                popUpHandler(false);
            }
        }
    }

    /**
     * Same toggle for Time Bender, which has no lock flag; only the finish flag, availability and
     * lockAnswers block it.
     */
    @OnClick(R.id.containerTimeBender)
    public void onClickTimerBonus() {
        if (!isGameFinished && isTimeBenderAvailable && !lockAnswers) {
            SoundHelper.playSound(R.raw.s_booster);
            if (ivTimeBonus.isActivated()) {
                ivTimeBonus.setActivated(false);
                subContainerTimeBender.setSelected(false);
                blackOverlay.setVisibility(View.GONE);
                containerTimeBender.setVisibility(View.INVISIBLE);
                popUp = PopUp.UNSELECTED;
            } else {
                ivTimeBonus.setActivated(true);
                subContainerTimeBender.setSelected(true);
                blackOverlay.setVisibility(View.VISIBLE);
                containerTimeBender.setVisibility(View.VISIBLE);
                popUp = PopUp.TIME_BONUS;
                popUpHandler(false);
            }
        }
    }


    /**
     * With false, the pop-up named by popUp stays open and the other three are hidden, their icons
     * deactivated and their buttons deselected. With true, every pop-up and the overlay are hidden
     * and popUp goes back to UNSELECTED. This also clears the icons' selected (locked) look, but
     * the locked flags themselves stay as they are.
     */
    private void popUpHandler(boolean requestToCloseAll) {
        if (!requestToCloseAll) {
            if (popUp.equals(PopUp.POWER_UP)) {
                containerGoldBoost.setVisibility(View.INVISIBLE);
                containerMindEnhancer.setVisibility(View.INVISIBLE);
                containerTimeBender.setVisibility(View.INVISIBLE);
                ivMultiplier.setActivated(false);
                ivXpMultiplier.setActivated(false);
                ivTimeBonus.setActivated(false);
                subContainerMindEnhancer.setSelected(false);
                subContainerGoldBoost.setSelected(false);
                subContainerTimeBender.setSelected(false);
            } else if (popUp.equals(PopUp.XP_MULTIPLIER)) {
                containerPowerUp.setVisibility(View.INVISIBLE);
                containerGoldBoost.setVisibility(View.INVISIBLE);
                containerTimeBender.setVisibility(View.INVISIBLE);
                ivPowerUp.setActivated(false);
                ivMultiplier.setActivated(false);
                ivTimeBonus.setActivated(false);
                subContainerPowerUp.setSelected(false);
                subContainerGoldBoost.setSelected(false);
                subContainerTimeBender.setSelected(false);
            } else if (popUp.equals(PopUp.MULTIPLIER)) {
                containerPowerUp.setVisibility(View.INVISIBLE);
                containerMindEnhancer.setVisibility(View.INVISIBLE);
                containerTimeBender.setVisibility(View.INVISIBLE);
                ivPowerUp.setActivated(false);
                ivXpMultiplier.setActivated(false);
                ivTimeBonus.setActivated(false);
                subContainerPowerUp.setSelected(false);
                subContainerMindEnhancer.setSelected(false);
                subContainerTimeBender.setSelected(false);
            } else if (popUp.equals(PopUp.TIME_BONUS)) {
                containerPowerUp.setVisibility(View.INVISIBLE);
                containerGoldBoost.setVisibility(View.INVISIBLE);
                containerMindEnhancer.setVisibility(View.INVISIBLE);
                ivPowerUp.setActivated(false);
                ivMultiplier.setActivated(false);
                ivXpMultiplier.setActivated(false);
                subContainerPowerUp.setSelected(false);
                subContainerMindEnhancer.setSelected(false);
                subContainerGoldBoost.setSelected(false);
            }
        } else {
            blackOverlay.setVisibility(View.GONE);
            containerPowerUp.setVisibility(View.INVISIBLE);
            ivPowerUp.setSelected(false);
            containerMindEnhancer.setVisibility(View.INVISIBLE);
            ivXpMultiplier.setSelected(false);
            containerGoldBoost.setVisibility(View.INVISIBLE);
            ivMultiplier.setSelected(false);
            containerTimeBender.setVisibility(View.INVISIBLE);
            ivTimeBonus.setSelected(false);
            subContainerPowerUp.setSelected(false);
            subContainerMindEnhancer.setSelected(false);
            subContainerGoldBoost.setSelected(false);
            subContainerTimeBender.setSelected(false);
            ivPowerUp.setActivated(false);
            ivMultiplier.setActivated(false);
            ivXpMultiplier.setActivated(false);
            ivTimeBonus.setActivated(false);
            popUp = PopUp.UNSELECTED;
        }
    }

    /**
     * Does nothing unless the tagged pack has uses left. It takes one use and updates the count,
     * records the pack type on the current question (which also locks PowerUp), pauses the
     * countdown and asks the server for a replacement question, which resumes the countdown. The
     * pop-ups close in every case.
     */
    @OnClick(R.id.btnPowerUpOptSwap)
    public void onClickPowerUpOptSwap() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerPBSwitch.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tvPBSwitchCount.setText(String.valueOf(booster.getAvailable()));
                    addPowerUps(booster.getGameBoosterType());
                    pauseTimer();
                    requestQuestionSwap();
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Takes one use and arms doublePlayActive without pausing the countdown; the next option click
     * then only shows the same question again.
     */
    @OnClick(R.id.btnPowerUpOptDoubleDip)
    public void onClickPowerUpOptDoubleDip() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerPBDoubleDip.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tvPBDoubleDipCount.setText(String.valueOf(booster.getAvailable()));
                    addPowerUps(booster.getGameBoosterType());
                    doublePlayActive = true;
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Pauses the countdown before handleWipe hides wrong options; handleWipe resumes it.
     */
    @OnClick(R.id.btnPowerUpOpt5050)
    public void onClickPowerUpOpt5050() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerPBWipe.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tvPBWipeCount.setText(String.valueOf(booster.getAvailable()));
                    addPowerUps(booster.getGameBoosterType());
                    pauseTimer();
                    handleWipe();
                }
            }
            popUpHandler(true);
        }
    }


    /**
     * Pauses the countdown, then skipTheQuestion answers with the correct option and resumes it
     * unless the quiz has ended.
     */
    @OnClick(R.id.btnPowerUpOptSkip)
    public void onClickPowerUpOptSkip() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerPBJump.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tvPBJumpCount.setText(String.valueOf(booster.getAvailable()));
                    addPowerUps(booster.getGameBoosterType());
                    pauseTimer();
                    skipTheQuestion();
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * A pack is used only while the quiz has no Mind Enhancer recorded, so at most one is applied
     * per game; clicks after that only close the pop-ups.
     */
    @OnClick(R.id.btnXpMultiplier12X)
    public void onClickXpMultiplierOpt12X() {
        if (!isGameFinished) {
            if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
                GameBoosterPackDTO booster = (GameBoosterPackDTO) containerME12X.getTag();
                if (booster != null) {
                    if (booster.getAvailable() > 0) {
                        booster.setAvailable(booster.getAvailable() - 1);
                        tvPBME12XCount.setText(String.valueOf(booster.getAvailable()));
                        addMindEnhancer(booster.getGameBoosterType());
                    }
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Same as the 1.2x handler for the 1.4x pack.
     */
    @OnClick(R.id.btnXpMultiplier14X)
    public void onClickXpMultiplierOpt14X() {
        if (!isGameFinished) {
            if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
                GameBoosterPackDTO booster = (GameBoosterPackDTO) containerME14X.getTag();
                if (booster != null) {
                    if (booster.getAvailable() > 0) {
                        booster.setAvailable(booster.getAvailable() - 1);
                        tvPBME14XCount.setText(String.valueOf(booster.getAvailable()));
                        addMindEnhancer(booster.getGameBoosterType());
                    }
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Same as the 1.2x handler for the 1.6x pack.
     */
    @OnClick(R.id.btnXpMultiplier16X)
    public void onClickXpMultiplierOpt16X() {
        if (!isGameFinished) {
            if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
                GameBoosterPackDTO booster = (GameBoosterPackDTO) containerME16X.getTag();
                if (booster != null) {
                    if (booster.getAvailable() > 0) {
                        booster.setAvailable(booster.getAvailable() - 1);
                        tvPBME16XCount.setText(String.valueOf(booster.getAvailable()));
                        addMindEnhancer(booster.getGameBoosterType());
                    }
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Same as the 1.2x handler for the 1.8x pack.
     */
    @OnClick(R.id.btnXpMultiplier18X)
    public void onClickXpMultiplierOpt18X() {
        if (!isGameFinished) {
            if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
                GameBoosterPackDTO booster = (GameBoosterPackDTO) containerME18X.getTag();
                if (booster != null) {
                    if (booster.getAvailable() > 0) {
                        booster.setAvailable(booster.getAvailable() - 1);
                        tvPBME18XCount.setText(String.valueOf(booster.getAvailable()));
                        addMindEnhancer(booster.getGameBoosterType());
                    }
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Same as the 1.2x handler for the 2.0x pack.
     */
    @OnClick(R.id.btnXpMultiplier20X)
    public void onClickXpMultiplierOpt20X() {
        if (!isGameFinished) {
            if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
                GameBoosterPackDTO booster = (GameBoosterPackDTO) containerME2X.getTag();
                if (booster != null) {
                    if (booster.getAvailable() > 0) {
                        booster.setAvailable(booster.getAvailable() - 1);
                        tvPBME2XCount.setText(String.valueOf(booster.getAvailable()));
                        addMindEnhancer(booster.getGameBoosterType());
                    }
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Uses one pack only while Gold Boost is unlocked for this question; addGoldBoost records the
     * pack type on the current question and locks Gold Boost until the next one.
     */
    @OnClick(R.id.btnMultiplier2X)
    public void onClickMultiplierOpt2X() {
        if (!isGameFinished) {
            if (!isGoldBoostLocked) {
                GameBoosterPackDTO booster = (GameBoosterPackDTO) containerGB2X.getTag();
                if (booster != null) {
                    if (booster.getAvailable() > 0) {
                        booster.setAvailable(booster.getAvailable() - 1);
                        tvGB2XCount.setText(String.valueOf(booster.getAvailable()));
                        addGoldBoost(booster.getGameBoosterType());
                    }
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Same as the 2x handler for the 4x pack.
     */
    @OnClick(R.id.btnMultiplier4X)
    public void onClickMultiplierOpt4X() {
        if (!isGameFinished) {
            if (!isGoldBoostLocked) {
                GameBoosterPackDTO booster = (GameBoosterPackDTO) containerGB4X.getTag();
                if (booster != null) {
                    if (booster.getAvailable() > 0) {
                        booster.setAvailable(booster.getAvailable() - 1);
                        tvGB4XCount.setText(String.valueOf(booster.getAvailable()));
                        addGoldBoost(booster.getGameBoosterType());
                    }
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Same as the 2x handler for the 6x pack, with both checks in one condition.
     */
    @OnClick(R.id.btnMultiplier6X)
    public void onClickMultiplierOpt6X() {
        if (!isGameFinished && !isGoldBoostLocked) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerGB6X.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tvGB6XCount.setText(String.valueOf(booster.getAvailable()));
                    addGoldBoost(booster.getGameBoosterType());
                }
            }
            popUpHandler(true);
        }
    }

    @OnClick(R.id.btnMultiplier8X)
    public void onClickMultiplierOpt8X() {
        if (!isGameFinished && !isGoldBoostLocked) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerGB8X.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tvGB8XCount.setText(String.valueOf(booster.getAvailable()));
                    addGoldBoost(booster.getGameBoosterType());
                }
            }
            popUpHandler(true);
        }
    }

    @OnClick(R.id.btnMultiplier10X)
    public void onClickMultiplierOpt10X() {
        if (!isGameFinished && !isGoldBoostLocked) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerGB10X.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tvGB10XCount.setText(String.valueOf(booster.getAvailable()));
                    addGoldBoost(booster.getGameBoosterType());
                }
            }
            popUpHandler(true);
        }
    }

    @OnClick(R.id.btnMultiplier15X)
    public void onClickMultiplierOpt15X() {
        if (!isGameFinished && !isGoldBoostLocked) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerGB15X.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tvGB15XCount.setText(String.valueOf(booster.getAvailable()));
                    addGoldBoost(booster.getGameBoosterType());
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Passes the number of seconds, not the pack type, so the recorded text is built by
     * addTimeBender, e.g. "5s".
     */
    @OnClick(R.id.btnTimeBonus5s)
    public void onClickTimeBonusOpt5s() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerTB5s.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tbTB5sCount.setText(String.valueOf(booster.getAvailable()));
                    addTimeBender(5);
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * Same as the 5 s handler with 10 seconds.
     */
    @OnClick(R.id.btnTimeBonus10s)
    public void onClickTimeBonusOpt10s() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerTB10s.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tbTB10sCount.setText(String.valueOf(booster.getAvailable()));
                    addTimeBender(10);
                }
            }
            popUpHandler(true);
        }
    }

    @OnClick(R.id.btnTimeBonus15s)
    public void onClickTimeBonusOpt15s() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerTB15s.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tbTB15sCount.setText(String.valueOf(booster.getAvailable()));
                    addTimeBender(15);
                }
            }
            popUpHandler(true);
        }
    }

    @OnClick(R.id.btnTimeBonus20s)
    public void onClickTimeBonusOpt20s() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerTB20s.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tbTB20sCount.setText(String.valueOf(booster.getAvailable()));
                    addTimeBender(20);
                }
            }
            popUpHandler(true);
        }
    }

    @OnClick(R.id.btnTimeBonus25s)
    public void onClickTimeBonusOpt25s() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerTB25s.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tbTB25sCount.setText(String.valueOf(booster.getAvailable()));
                    addTimeBender(25);
                }
            }
            popUpHandler(true);
        }
    }

    @OnClick(R.id.btnTimeBonus30s)
    public void onClickTimeBonusOpt30s() {
        if (!isGameFinished) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) containerTB30s.getTag();
            if (booster != null) {
                if (booster.getAvailable() > 0) {
                    booster.setAvailable(booster.getAvailable() - 1);
                    tbTB30sCount.setText(String.valueOf(booster.getAvailable()));
                    addTimeBender(30);
                }
            }
            popUpHandler(true);
        }
    }

    /**
     * A first back press only closes an open pop-up; only with no pop-up open does it ask whether
     * to exit.
     */
    @Override
    public void onBackPressed() {
        if (popUp.equals(PopUp.UNSELECTED)) {
            onBackRequest();
        } else {
            popUpHandler(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so their ticks stop updating views after the activity is
        // destroyed.
        super.onDestroy();
        if (quizTimer != null) {
            quizTimer.cancel();
        }
        if (commonTimer != null) {
            commonTimer.cancel();
        }
    }

    /**
     * The countdown keeps running while the dialog is open; onBackPressed lets onTimeUp dismiss
     * the dialog if time runs out. Close clears the flag. Exit marks the game finished before
     * submitting, so no further clicks are handled.
     */
    private void onBackRequest() {
        onBackPressed = true;
        exitConfirmation = new ExitGameDialogFragment();
        exitConfirmation.setCallBack(new ExitGameDialogFragment.CallBack() {
            @Override
            public void onClickClose() {
                exitConfirmation.dismiss();
                onBackPressed = false;
            }

            @Override
            public void onClickExit() {
                isGameFinished = true;
                navigateToScoreCalculation();
                exitConfirmation.dismiss();
            }
        });
        exitConfirmation.setCancelable(true);
        exitConfirmation.show(getSupportFragmentManager(), null);
    }

    private void setQuestion() {
        // Time is recorded only when the level has changed since the last call. Example for a 60 s
        // quiz: answers at 48000, 30000 and 25000 ms left give 60000-48000 = 12000, then
        // 60000-30000-12000 = 18000, then 60000-25000-30000 = 5000.
        if (difficultyLevel != timedLevel) {
            timedLevel = difficultyLevel;
            switch (difficultyLevel) {
                case 2:
                    timeSpentQuestion1 = (quizDTO.getTotalTime() * 1000) - (int) questionTimer;
                    Logger.error("Spent Time For Question 1 : " + timeSpentQuestion1);
                    break;
                case 3:
                    timeSpentQuestion2 = (quizDTO.getTotalTime() * 1000) - (int) questionTimer - timeSpentQuestion1;
                    Logger.error("Spent Time For Question 2 : " + timeSpentQuestion2);
                    break;
                case 4:
                    timeSpentQuestion3 = (quizDTO.getTotalTime() * 1000) - (int) questionTimer - (timeSpentQuestion1 + timeSpentQuestion2);
                    Logger.error("Spent Time For Question 3 : " + timeSpentQuestion3);
                    break;
            }
        }
        // Levels 1 to 3 are shown; any higher level means all three were answered, and the quiz is
        // submitted.
        if (difficultyLevel <= 3) {
            tvQuestionNumber.setText(getString(R.string.question_number, difficultyLevel));
            containerBoard.setVisibility(View.GONE);
            // The question is filled in after 500 ms and only then are answers unlocked; if no
            // question matches the level, the board stays hidden.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    QuestionDTO questionDTO = getQuestionDTO();
                    if (questionDTO != null) {
                        tvQuestionPoints.setText(String.valueOf(questionDTO.getPoints()));
                        tvQuestion.setText(questionDTO.getText());
                        // Each question is expected to have exactly four answers, mapped in order
                        // to options A to D.
                        tvOptionA.setText(questionDTO.getAnswerList().get(0).getText());
                        setAnswerDrawable(questionDTO.getAnswerList().get(0).isCorrect(), tvOptionIndicatorA);
                        tvOptionB.setText(questionDTO.getAnswerList().get(1).getText());
                        setAnswerDrawable(questionDTO.getAnswerList().get(1).isCorrect(), tvOptionIndicatorB);
                        tvOptionC.setText(questionDTO.getAnswerList().get(2).getText());
                        setAnswerDrawable(questionDTO.getAnswerList().get(2).isCorrect(), tvOptionIndicatorC);
                        tvOptionD.setText(questionDTO.getAnswerList().get(3).getText());
                        setAnswerDrawable(questionDTO.getAnswerList().get(3).isCorrect(), tvOptionIndicatorD);
                        // Also unlocks PowerUp and Gold Boost for the newly shown question.
                        resetOptionSelectors();
                        containerBoard.setVisibility(View.VISIBLE);
                        lockAnswers = false;
                    }
                }
            }, 500);
        } else {
            navigateToScoreCalculation();
        }
    }

    /**
     * Scans every question and keeps the last whose difficulty level equals the current level as a
     * string, ignoring case; returns null when none matches.
     */
    private QuestionDTO getQuestionDTO() {
        QuestionDTO questionDTO = null;
        for (QuestionDTO dto : quizDTO.getQuestionList()) {
            if (dto.getDifficultyLevel().equalsIgnoreCase(String.valueOf(difficultyLevel))) {
                questionDTO = dto;
            }
        }
        return questionDTO;
    }

    /**
     * Same lookup for a given level; finishQuiz uses it to copy boosters from questions 1 to 3
     * onto the answers.
     */
    private QuestionDTO getQuestionDTO(int position) {
        QuestionDTO questionDTO = null;
        for (QuestionDTO dto : quizDTO.getQuestionList()) {
            if (dto.getDifficultyLevel().equalsIgnoreCase(String.valueOf(position))) {
                questionDTO = dto;
            }
        }
        return questionDTO;
    }

    /**
     * Puts the given question in place of the one for the current level, scanning only the first
     * three entries, so the list must hold at least three questions or get throws
     * IndexOutOfBoundsException.
     */
    private void setQuestionDTO(QuestionDTO questionDTO) {
        for (int i = 0; i < 3; i++) {
            if (quizDTO.getQuestionList().get(i).getDifficultyLevel().equalsIgnoreCase(String.valueOf(difficultyLevel))) {
                quizDTO.getQuestionList().set(i, questionDTO);
            }
        }
    }

    private void resetOptionSelectors() {
        tvOptionIndicatorA.setSelected(false);
        tvOptionIndicatorA.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
        tvOptionIndicatorB.setSelected(false);
        tvOptionIndicatorB.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
        tvOptionIndicatorC.setSelected(false);
        tvOptionIndicatorC.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
        tvOptionIndicatorD.setSelected(false);
        tvOptionIndicatorD.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
        optionContainerA.setVisibility(View.VISIBLE);
        optionContainerB.setVisibility(View.VISIBLE);
        optionContainerC.setVisibility(View.VISIBLE);
        optionContainerD.setVisibility(View.VISIBLE);
        resetBoosterSelectors();
    }

    private void setAnswerDrawable(boolean isCorrect, TextView optionView) {
        // The selector chooses the correct or wrong look once the indicator is selected, and the
        // tag lets the click handlers score the pick without looking up the question again.
        optionView.setBackground(isCorrect ? ContextCompat.getDrawable(activity, R.drawable.selector_correct_answer) : ContextCompat.getDrawable(activity, R.drawable.selector_wrong_answer));
        optionView.setTag(isCorrect);
    }

    /**
     * The first countdown has an extra second: with progress 30 the view's max is 31000, its
     * progress starts at 31500 (clamped by the view), and startLifeTimer runs 31000 ms.
     * totalQuizDuration gets the base seconds here.
     */
    private void setUpTimer() {
        totalQuizDuration = totalQuizDuration + progress;
        timerView.setMax((progress * 1000) + 1000);
        timerView.setProgress((progress * 1000) + 1500);
        timerView.clearAnimation();
        timerView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.timer_blink_70));
        isAnim30Started = false;
        startLifeTimer(progress, 1, true);
    }

    /**
     * Restarts from the remaining milliseconds rounded down to whole seconds, without the extra
     * second: spentTime 12345 becomes 12300, then 12 s. The view's max stays as set by setUpTimer,
     * so the 30% threshold still uses the first duration.
     */
    private void resumeTimer() {
        Logger.debug("Timer Resumed with time:" + progress * 1000);
        timerView.setProgress(progress * 1000);
        int remainingTime = (int) (((spentTime) / 100) * 100) / 1000;
        Logger.debug("Timer Resumed Remaining Time:" + remainingTime);
        timerView.clearAnimation();
        timerView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.timer_blink_70));
        isAnim30Started = false;
        startLifeTimer(remainingTime, 1, false);
    }

    /**
     * Expects quizTimer to be set already, which setUpTimer does in init; spentTime keeps the last
     * tick for resumeTimer.
     */
    public void pauseTimer() {
        timerView.clearAnimation();
        quizTimer.cancel();
    }

    private void resetAnswers() {
        tvOptionA.setSelected(false);
        tvOptionB.setSelected(false);
        tvOptionC.setSelected(false);
        tvOptionD.setSelected(false);
        resetBoosterSelectors();
    }


    /**
     * Mind Enhancer is not touched here; its lock is set once for the whole game.
     */
    private void resetBoosterSelectors() {
        isPowerUpLocked = false;
        isGoldBoostLocked = false;
        ivPowerUp.setSelected(isPowerUpLocked);
        ivMultiplier.setSelected(isGoldBoostLocked);
    }

    /**
     * Marks the chosen answer as the user's, tags it with the question's level and adds it to
     * answerList in answer order. When no question matches the level, the NullPointerException is
     * caught and nothing is recorded.
     */
    private void evaluateAnswer(int answerOption) {
        try {
            QuestionDTO questionDTO = getQuestionDTO();
            AnswerDTO answerDTO = questionDTO.getAnswerList().get(answerOption);
            answerDTO.setUserAnswer(true);
            answerDTO.setDifficultyLevel(questionDTO.getDifficultyLevel());
            questionDTO.getAnswerList().set(answerOption, answerDTO);
            answerList.add(answerDTO);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    private void finishQuiz() {
        // Offline, nothing is sent and the network panel appears; onClickRetry calls this again.
        if (ConnectivityUtil.isConnected(activity)) {
            showProgressDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("GameId", quizDTO.getGameId());
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());

            // The countdown starts with an extra second, so early ticks can exceed the total: a 30
            // s quiz can report 30990 ms, capped here to 30000.
            if (spentTime > quizDTO.getTotalTime() *1000) {
                spentTime = quizDTO.getTotalTime() *1000;
            }

            map.put("TimeSavedMs", spentTime);
            if (answerList != null) {
                // Pads answerList to three entries, one per question, and copies each question's
                // PowerUp and Gold Boost record onto the answer in the same position. Missing
                // questions get placeholders built from the first answer's id, false and the next
                // level's number. Any other size, including an empty list, gets three placeholders
                // for levels 1 to 3 from the current question's first answer.
                switch (answerList.size()) {
                    case 1:
                        answerList.add(new AnswerDTO(answerList.get(0).getAnswerId(), false, "2","",""));
                        answerList.add(new AnswerDTO(answerList.get(0).getAnswerId(), false, "3","",""));
                        answerList.get(0).setPowerUp(getQuestionDTO(1).getPowerUps());
                        answerList.get(0).setGoldBoost(getQuestionDTO(1).getGoldBoost());
                        break;
                    case 2:
                        answerList.add(new AnswerDTO(answerList.get(0).getAnswerId(), false, "3","",""));
                        answerList.get(0).setPowerUp(getQuestionDTO(1).getPowerUps());
                        answerList.get(1).setPowerUp(getQuestionDTO(2).getPowerUps());
                        answerList.get(0).setGoldBoost(getQuestionDTO(1).getGoldBoost());
                        answerList.get(1).setGoldBoost(getQuestionDTO(2).getGoldBoost());
                        break;
                    case 3:
                        answerList.get(0).setPowerUp(getQuestionDTO(1).getPowerUps());
                        answerList.get(1).setPowerUp(getQuestionDTO(2).getPowerUps());
                        answerList.get(2).setPowerUp(getQuestionDTO(3).getPowerUps());
                        answerList.get(0).setGoldBoost(getQuestionDTO(1).getGoldBoost());
                        answerList.get(1).setGoldBoost(getQuestionDTO(2).getGoldBoost());
                        answerList.get(2).setGoldBoost(getQuestionDTO(3).getGoldBoost());
                        break;
                    default:
                        answerList.add(new AnswerDTO(getQuestionDTO().getAnswerList().get(0).getAnswerId(), false, "1","",""));
                        answerList.add(new AnswerDTO(getQuestionDTO().getAnswerList().get(0).getAnswerId(), false, "2","",""));
                        answerList.add(new AnswerDTO(getQuestionDTO().getAnswerList().get(0).getAnswerId(), false, "3","",""));
                        break;
                }
                map.put("Answer", answerList);
            }
            Log.d("GameActivity", "TimeBonus: " + quizDTO.getTimeBenders() + "\n" +
                    "totalQuizTime: " + totalQuizDuration + "\n" +
                    "Question 1 Time: " + timeSpentQuestion1 + "\n" +
                    "Question 2 Time: " + timeSpentQuestion2 + "\n" +
                    "Question 3 Time: " + timeSpentQuestion3);

            // The per-question times are sent under two sets of keys with the same values.
            map.put("TimeBonus", quizDTO.getTimeBenders());
            map.put("totalQuizTime", totalQuizDuration);
            map.put("Question 1 Time", timeSpentQuestion1);
            map.put("Question 2 Time", timeSpentQuestion2);
            map.put("Question 3 Time", timeSpentQuestion3);

            map.put("TimeSpentOnQuestion1", timeSpentQuestion1);
            map.put("TimeSpentOnQuestion2", timeSpentQuestion2);
            map.put("TimeSpentOnQuestion3", timeSpentQuestion3);

            map.put("XpMultiplier", quizDTO.getMindEnhancers());

            // The request map is stored as a pending result before the call and cleared only in
            // onResponse, so a failed or interrupted submission leaves it stored.
            App.getPreferences().setPendingResult(map);

            App.getAPIHelper().requestFinishGame(map, new APICallback<Map>(activity) {

                @Override
                public void onResponse(Map map) {
                    App.getPreferences().setPendingResult(null);
                    dismissProgressDialog();
                    ScoreDTO scoreDTO = JsonHelper.getScore(map);
                    // Numbers are read through String.valueOf and Double, so a value such as 3.0
                    // becomes 3; a missing boolean gives the string "null" and so false.
                    scoreDTO.stage = Double.valueOf(String.valueOf(map.get("stage"))).intValue();
                    scoreDTO.session = Double.valueOf(String.valueOf(map.get("session"))).intValue();
                    scoreDTO.game = Double.valueOf(String.valueOf(map.get("game"))).intValue();
                    scoreDTO.level = Double.valueOf(String.valueOf(map.get("level"))).intValue();
                    scoreDTO.hasToSpinTheWheel = Boolean.valueOf(String.valueOf(map.get("hasToSpinTheWheel")));
                    scoreDTO.isGameCompleted = Boolean.valueOf(String.valueOf(map.get("isGameCompleted")));
                    // A zero score for any of the three questions marks the round as having a
                    // wrong answer.
                    if (scoreDTO.score1 == 0 || scoreDTO.score2 == 0 || scoreDTO.score3 == 0) {
                        scoreDTO.isWrongAnswered = true;
                    }
                    Intent toScore = new Intent(activity, GameSummaryActivity.class);
                    toScore.putExtra("GAME_SCORE", scoreDTO);
                    startActivity(toScore);
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    delayedFinish();
                }

                @Override
                public void onFailure(String message) {
                    dismissProgressDialog();
                    noServiceAvailable(GameSelectionActivity.class, true);
                }
            });

        } else {
            containerNetworkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while still offline; otherwise it submits again and hides the error panel.
     */
    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        if (ConnectivityUtil.isConnected(activity)) {
            finishQuiz();
            containerNetworkError.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnOffLineBack)
    public void onClickNetworkFailure() {
    }

    /**
     * The tick interval is interval × 10 ms, so 1 gives 10 ms ticks. The first start adds 1000 ms,
     * so early ticks show the full count: 30990 / 1000 shows "30".
     */
    public void startLifeTimer(final int startTime, int interval, boolean isInitTimer) {
        if (isInitTimer) {
            quizTimer = new QuizCountDownTimer(startTime * 1000 + 1000, interval * 10);
        } else {
            quizTimer = new QuizCountDownTimer(startTime * 1000, interval * 10);
        }
        quizTimer.start();
        Logger.debug("Start Timer: " + (startTime * 1000) + "1000");
    }

    /**
     * Each tick updates the bar, the two-digit seconds label and spentTime, and starts the fast
     * sound and blink once below 30%; onFinish ends the game.
     */
    public class QuizCountDownTimer extends CountDownTimer {

        long startTime;

        public QuizCountDownTimer(final long startTime, final long interval) {
            super(startTime, interval);
            this.startTime = startTime;
        }

        @Override
        public void onFinish() {
            // spentTime is set to 0, so a quiz that timed out is submitted with TimeSavedMs 0.
            isGameFinished = true;
            timerView.setProgress(0);
            spentTime = 0;
            onTimeUp();
            MusicHelper.stopTimer();
            MusicHelper.stopMusic();
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            timerView.setProgress((int) millisUntilFinished);
            tvTimer.setText(String.format(Locale.getDefault(), "%02d", (int) millisUntilFinished / 1000));
            spentTime = millisUntilFinished;
            // The remaining time as a percentage of the view's max: with max 31000 and 9000 ms
            // left, 900000 / 31000 = 29, which is below 30 and starts the fast phase once.
            if (!isAnim30Started && ((int) ((millisUntilFinished * 100) / timerView.getMax())) < 30) {
                MusicHelper.playTimerFast();
                timerView.clearAnimation();
                timerView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.timer_blink_30));
                isAnim30Started = true;
            }
        }
    }

    /**
     * Dismisses an open exit dialog and shows the overlay. When validateTextStatus returns true
     * the time-up pop-up is shown at once; otherwise the instruction callback shows it on close.
     */
    private void onTimeUp() {
        if (onBackPressed && exitConfirmation != null)
            exitConfirmation.dismiss();
        blackOverlay.setVisibility(View.VISIBLE);
        if(validateTextStatus(R.string.time_runs_out, false, new SimpleInstructionFragment.Callback() {
            @Override
            public void onClickClose() {
                showTImeUpPopUp();
            }
        })) {
            showTImeUpPopUp();
        }
    }

    /**
     * Not cancelable, so the only way on is its close callback, which submits the result.
     * commitAllowingStateLoss lets the dialog be added even if the countdown ends after the
     * activity state was saved, where commit would throw.
     */
    private void showTImeUpPopUp() {
        TimeUpDialogFragment timeUp = new TimeUpDialogFragment();
        timeUp.setCancelable(false);
        timeUp.setCallback(new TimeUpDialogFragment.Callback() {
            @Override
            public void onClickClose() {
                navigateToScoreCalculation();
            }
        });
        getSupportFragmentManager().beginTransaction().add(timeUp, null).commitAllowingStateLoss();
    }

    /**
     * Only records remaining milliseconds for setQuestion's per-question times; it has nothing to
     * do when it finishes.
     */
    public class QuestionTimer extends CountDownTimer {

        long startTime;

        public QuestionTimer(long startTime, long interval) {
            super(startTime, interval);
            this.startTime = startTime;
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            questionTimer = (int) millisUntilFinished;
        }
    }

    /**
     * Sends the current level, game, user and question id. The replacement keeps the current
     * question's Gold Boost and PowerUp records (including the Switch just added), takes its place
     * for this level, is shown, and the countdown resumes. Offline, the countdown resumes without
     * a swap and the pack use stays counted.
     */
    private void requestQuestionSwap() {
        if (ConnectivityUtil.isConnected(activity)) {
            showProgressDialog();
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("DifficultyLevel", difficultyLevel);
            requestMap.put("GameId", quizDTO.getGameId());
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            requestMap.put("QuestionId", getQuestionDTO().getQuestionId());
            App.getAPIHelper().requestQuestionSwap(requestMap, new APICallback<Map>(activity) {

                @Override
                public void onResponse(Map map) {
                    QuestionDTO questionDTO = JsonHelper.getQuestion(map);
                    questionDTO.setGoldBoost(getQuestionDTO().getGoldBoost());
                    questionDTO.setPowerUps(getQuestionDTO().getPowerUps());
                    setQuestionDTO(questionDTO);
                    setQuestion();
                    resumeTimer();
                    dismissProgressDialog();
                    // Clears a pending Double Play so it does not carry over to the new question.
                    if (doublePlayActive) {
                        doublePlayActive = false;
                    }
                }

                @Override
                public void onFailure(String message) {
                    dismissProgressDialog();
                    noServiceAvailable(GameSelectionActivity.class, true);
                }
            });
        } else {
            resumeTimer();
        }
    }

    /**
     * Each call sets its category's availability flag, icon and pack tags; the flags gate the
     * category click handlers.
     */
    private void setUpBoosters() {
        setUpTimeBenders();
        setBoosterPacks();
        setMindEnhancers();
        setGoldBoost();
    }

    /**
     * Without a "Golden Boost" category the locked icon is shown. Otherwise each pack found by its
     * case-insensitive type is tagged on its button with its count. A container value of 0 shows
     * the lock icon instead of the count; any other value shows the image at full alpha. A pack
     * that is not found leaves its button without a tag.
     */
    private void setGoldBoost() {
        isGoldBoostAvailable = getBooster("Golden Boost") != null ? true : false;
        if (isGoldBoostAvailable) {
            ivMultiplier.setImageResource(R.mipmap.golden_boost);
            GameBoosterPackDTO boosterGB2X = getBoosterPack("2x", getBooster("Golden Boost"));
            if (boosterGB2X != null) {
                containerGB2X.setTag(boosterGB2X);
                tvGB2XCount.setText(String.valueOf(boosterGB2X.getAvailable()));
                if (boosterGB2X.getContainer() == 0) {
                    ivGB2XLock.setVisibility(View.VISIBLE);
                    tvGB2XCount.setVisibility(View.GONE);
                } else {
                    ivMultiplier2X.setAlpha(1.0f);
                    ivGB2XLock.setVisibility(View.GONE);
                    tvGB2XCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterGB4X = getBoosterPack("4x", getBooster("Golden Boost"));
            if (boosterGB4X != null) {
                containerGB4X.setTag(boosterGB4X);
                tvGB4XCount.setText(String.valueOf(boosterGB4X.getAvailable()));
                if (boosterGB4X.getContainer() == 0) {
                    ivGB4XLock.setVisibility(View.VISIBLE);
                    tvGB4XCount.setVisibility(View.GONE);
                } else {
                    ivMultiplier4X.setAlpha(1.0f);
                    ivGB4XLock.setVisibility(View.GONE);
                    tvGB4XCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterGB6X = getBoosterPack("6x", getBooster("Golden Boost"));
            if (boosterGB6X != null) {
                containerGB6X.setTag(boosterGB6X);
                tvGB6XCount.setText(String.valueOf(boosterGB6X.getAvailable()));
                if (boosterGB6X.getContainer() == 0) {
                    ivGB6XLock.setVisibility(View.VISIBLE);
                    tvGB6XCount.setVisibility(View.GONE);
                } else {
                    ivMultiplier6X.setAlpha(1.0f);
                    ivGB6XLock.setVisibility(View.GONE);
                    tvGB6XCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterGB8X = getBoosterPack("8x", getBooster("Golden Boost"));
            if (boosterGB8X != null) {
                containerGB8X.setTag(boosterGB8X);
                tvGB8XCount.setText(String.valueOf(boosterGB8X.getAvailable()));
                if (boosterGB8X.getContainer() == 0) {
                    ivGB8XLock.setVisibility(View.VISIBLE);
                    tvGB8XCount.setVisibility(View.GONE);
                } else {
                    ivMultiplier8X.setAlpha(1.0f);
                    ivGB8XLock.setVisibility(View.GONE);
                    tvGB8XCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterGB10X = getBoosterPack("10x", getBooster("Golden Boost"));
            if (boosterGB10X != null) {
                containerGB10X.setTag(boosterGB10X);
                tvGB10XCount.setText(String.valueOf(boosterGB10X.getAvailable()));
                if (boosterGB10X.getContainer() == 0) {
                    ivGB10XLock.setVisibility(View.VISIBLE);
                    tvGB10XCount.setVisibility(View.GONE);
                } else {
                    ivMultiplier10X.setAlpha(1.0f);
                    ivGB10XLock.setVisibility(View.GONE);
                    tvGB10XCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterGB15X = getBoosterPack("15x", getBooster("Golden Boost"));
            if (boosterGB15X != null) {
                containerGB15X.setTag(boosterGB15X);
                tvGB15XCount.setText(String.valueOf(boosterGB15X.getAvailable()));
                if (boosterGB15X.getContainer() == 0) {
                    ivGB15XLock.setVisibility(View.VISIBLE);
                    tvGB15XCount.setVisibility(View.GONE);
                } else {
                    ivMultiplier15X.setAlpha(1.0f);
                    ivGB15XLock.setVisibility(View.GONE);
                    tvGB15XCount.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ivMultiplier.setImageResource(R.mipmap.golden_boost_locked);
        }
    }

    /**
     * Same setup for "Time Bender" packs by their seconds type, e.g. "5s".
     */
    private void setUpTimeBenders() {
        isTimeBenderAvailable = getBooster("Time Bender") != null ? true : false;
        if (isTimeBenderAvailable) {
            ivTimeBonus.setImageResource(R.mipmap.time_bender);
            GameBoosterPackDTO boosterTB5s = getBoosterPack("5s", getBooster("Time Bender"));
            if (boosterTB5s != null) {
                containerTB5s.setTag(boosterTB5s);
                tbTB5sCount.setText(String.valueOf(boosterTB5s.getAvailable()));
                if (boosterTB5s.getContainer() == 0) {
                    tbTB5sLock.setVisibility(View.VISIBLE);
                    tbTB5sCount.setVisibility(View.GONE);
                } else {
                    ivTimeBonus5s.setAlpha(1.0f);
                    tbTB5sLock.setVisibility(View.GONE);
                    tbTB5sCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterTB10s = getBoosterPack("10s", getBooster("Time Bender"));
            if (boosterTB10s != null) {
                containerTB10s.setTag(boosterTB10s);
                tbTB10sCount.setText(String.valueOf(boosterTB10s.getAvailable()));
                if (boosterTB10s.getContainer() == 0) {
                    tbTB10sLock.setVisibility(View.VISIBLE);
                    tbTB10sCount.setVisibility(View.GONE);
                } else {
                    ivTimeBonus10s.setAlpha(1.0f);
                    tbTB10sLock.setVisibility(View.GONE);
                    tbTB10sCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterTB15s = getBoosterPack("15s", getBooster("Time Bender"));
            if (boosterTB15s != null) {
                containerTB15s.setTag(boosterTB15s);
                tbTB15sCount.setText(String.valueOf(boosterTB15s.getAvailable()));
                if (boosterTB15s.getContainer() == 0) {
                    tbTB15sLock.setVisibility(View.VISIBLE);
                    tbTB15sCount.setVisibility(View.GONE);
                } else {
                    ivTimeBonus15s.setAlpha(1.0f);
                    tbTB15sLock.setVisibility(View.GONE);
                    tbTB15sCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterTB20s = getBoosterPack("20s", getBooster("Time Bender"));
            if (boosterTB20s != null) {
                containerTB20s.setTag(boosterTB20s);
                tbTB20sCount.setText(String.valueOf(boosterTB20s.getAvailable()));
                if (boosterTB20s.getContainer() == 0) {
                    tbTB20sLock.setVisibility(View.VISIBLE);
                    tbTB20sCount.setVisibility(View.GONE);
                } else {
                    ivTimeBonus20s.setAlpha(1.0f);
                    tbTB20sLock.setVisibility(View.GONE);
                    tbTB20sCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterTB25s = getBoosterPack("25s", getBooster("Time Bender"));
            if (boosterTB25s != null) {
                containerTB25s.setTag(boosterTB25s);
                tbTB25sCount.setText(String.valueOf(boosterTB25s.getAvailable()));
                if (boosterTB25s.getContainer() == 0) {
                    tbTB25sLock.setVisibility(View.VISIBLE);
                    tbTB25sCount.setVisibility(View.GONE);
                } else {
                    ivTimeBonus25s.setAlpha(1.0f);
                    tbTB25sLock.setVisibility(View.GONE);
                    tbTB25sCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterTB30s = getBoosterPack("30s", getBooster("Time Bender"));
            if (boosterTB30s != null) {
                containerTB30s.setTag(boosterTB30s);
                tbTB30sCount.setText(String.valueOf(boosterTB30s.getAvailable()));
                if (boosterTB30s.getContainer() == 0) {
                    tbTB30sLock.setVisibility(View.VISIBLE);
                    tbTB30sCount.setVisibility(View.GONE);
                } else {
                    ivTimeBonus30s.setAlpha(1.0f);
                    tbTB30sLock.setVisibility(View.GONE);
                    tbTB30sCount.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ivTimeBonus.setImageResource(R.mipmap.time_bender_locked);
        }
    }

    /**
     * Same setup for the "PowerUp" packs Switch, Double Play, Wipe and Jump.
     */
    private void setBoosterPacks() {
        isPowerUpAvailable = getBooster("PowerUp") != null ? true : false;
        if (isPowerUpAvailable) {
            ivPowerUp.setImageResource(R.mipmap.powerups);
            GameBoosterPackDTO boosterPBSwitch = getBoosterPack("Switch", getBooster("PowerUp"));
            if (boosterPBSwitch != null) {
                containerPBSwitch.setTag(boosterPBSwitch);
                tvPBSwitchCount.setText(String.valueOf(boosterPBSwitch.getAvailable()));
                if (boosterPBSwitch.getContainer() == 0) {
                    ivPBSwitchLock.setVisibility(View.VISIBLE);
                    tvPBSwitchCount.setVisibility(View.GONE);
                } else {
                    ivPowerUpOptSwap.setAlpha(1.0f);
                    ivPBSwitchLock.setVisibility(View.GONE);
                    tvPBSwitchCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterPBDoublePlay = getBoosterPack("Double Play", getBooster("PowerUp"));
            if (boosterPBDoublePlay != null) {
                containerPBDoubleDip.setTag(boosterPBDoublePlay);
                tvPBDoubleDipCount.setText(String.valueOf(boosterPBDoublePlay.getAvailable()));
                if (boosterPBDoublePlay.getContainer() == 0) {
                    ivPBDoubleDipLock.setVisibility(View.VISIBLE);
                    tvPBDoubleDipCount.setVisibility(View.GONE);
                } else {
                    ivPowerUpOptDoubleDip.setAlpha(1.0f);
                    ivPBDoubleDipLock.setVisibility(View.GONE);
                    tvPBDoubleDipCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterPBWipe = getBoosterPack("Wipe", getBooster("PowerUp"));
            if (boosterPBWipe != null) {
                containerPBWipe.setTag(boosterPBWipe);
                tvPBWipeCount.setText(String.valueOf(boosterPBWipe.getAvailable()));
                if (boosterPBWipe.getContainer() == 0) {
                    ivPBWipeLock.setVisibility(View.VISIBLE);
                    tvPBWipeCount.setVisibility(View.GONE);
                } else {
                    ivPowerUpOpt5050.setAlpha(1.0f);
                    ivPBWipeLock.setVisibility(View.GONE);
                    tvPBWipeCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterPBJump = getBoosterPack("Jump", getBooster("PowerUp"));
            if (boosterPBJump != null) {
                containerPBJump.setTag(boosterPBJump);
                tvPBJumpCount.setText(String.valueOf(boosterPBJump.getAvailable()));
                if (boosterPBJump.getContainer() == 0) {
                    ivPBJumpLock.setVisibility(View.VISIBLE);
                    tvPBJumpCount.setVisibility(View.GONE);
                } else {
                    ivPowerUpOptSkip.setAlpha(1.0f);
                    ivPBJumpLock.setVisibility(View.GONE);
                    tvPBJumpCount.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ivPowerUp.setImageResource(R.mipmap.ic_powerups_locked);
        }
    }

    /**
     * Same setup for the "Mind Enhancer" packs; the "2.0x" pack goes to the button bound as
     * containerME2X.
     */
    private void setMindEnhancers() {
        isXpMultiplierAvailable = getBooster("Mind Enhancer") != null ? true : false;
        if (isXpMultiplierAvailable) {
            ivXpMultiplier.setImageResource(R.mipmap.mind_enhancer);
            GameBoosterPackDTO boosterME12X = getBoosterPack("1.2x", getBooster("Mind Enhancer"));
            if (boosterME12X != null) {
                containerME12X.setTag(boosterME12X);
                tvPBME12XCount.setText(String.valueOf(boosterME12X.getAvailable()));
                if (boosterME12X.getContainer() == 0) {
                    ivPBME12XLock.setVisibility(View.VISIBLE);
                    tvPBME12XCount.setVisibility(View.GONE);
                } else {
                    ivXpMultiplier12X.setAlpha(1.0f);
                    ivPBME12XLock.setVisibility(View.GONE);
                    tvPBME12XCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterME14X = getBoosterPack("1.4x", getBooster("Mind Enhancer"));
            if (boosterME14X != null) {
                containerME14X.setTag(boosterME14X);
                tvPBME14XCount.setText(String.valueOf(boosterME14X.getAvailable()));
                if (boosterME14X.getContainer() == 0) {
                    ivPBME14XLock.setVisibility(View.VISIBLE);
                    tvPBME14XCount.setVisibility(View.GONE);
                } else {
                    ivXpMultiplier14X.setAlpha(1.0f);
                    ivPBME14XLock.setVisibility(View.GONE);
                    tvPBME14XCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterME16X = getBoosterPack("1.6x", getBooster("Mind Enhancer"));
            if (boosterME16X != null) {
                containerME16X.setTag(boosterME16X);
                tvPBME16XCount.setText(String.valueOf(boosterME16X.getAvailable()));
                if (boosterME16X.getContainer() == 0) {
                    ivPBME16XLock.setVisibility(View.VISIBLE);
                    tvPBME16XCount.setVisibility(View.GONE);
                } else {
                    ivXpMultiplier16X.setAlpha(1.0f);
                    ivPBME16XLock.setVisibility(View.GONE);
                    tvPBME16XCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterME18X = getBoosterPack("1.8x", getBooster("Mind Enhancer"));
            if (boosterME18X != null) {
                containerME18X.setTag(boosterME18X);
                tvPBME18XCount.setText(String.valueOf(boosterME18X.getAvailable()));
                if (boosterME18X.getContainer() == 0) {
                    ivPBME18XLock.setVisibility(View.VISIBLE);
                    tvPBME18XCount.setVisibility(View.GONE);
                } else {
                    ivXpMultiplier18X.setAlpha(1.0f);
                    ivPBME18XLock.setVisibility(View.GONE);
                    tvPBME18XCount.setVisibility(View.VISIBLE);
                }
            }
            GameBoosterPackDTO boosterME2X = getBoosterPack("2.0x", getBooster("Mind Enhancer"));
            if (boosterME2X != null) {
                containerME2X.setTag(boosterME2X);
                tvPBME2XCount.setText(String.valueOf(boosterME2X.getAvailable()));
                if (boosterME2X.getContainer() == 0) {
                    ivPBME2XLock.setVisibility(View.VISIBLE);
                    tvPBME2XCount.setVisibility(View.GONE);
                } else {
                    ivXpMultiplier20X.setAlpha(1.0f);
                    ivPBME2XLock.setVisibility(View.GONE);
                    tvPBME2XCount.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ivXpMultiplier.setImageResource(R.mipmap.mind_enhancer_locked);
        }
    }

    /**
     * Returns the pack list of the first booster whose type matches, ignoring case, or null when
     * none matches or the quiz has no boosters.
     */
    private ArrayList<GameBoosterPackDTO> getBooster(String requestedBooster) {
        if (quizDTO.getBoosters() != null) {
            for (GameBoosterDTO boosterDTO : quizDTO.getBoosters()) {
                if (boosterDTO.getBoosterType().equalsIgnoreCase(requestedBooster)) {
                    return boosterDTO.getBoosters();
                }
            }
        }
        return null;
    }

    /**
     * Returns the first pack whose type matches, ignoring case; a null list gives null.
     */
    private GameBoosterPackDTO getBoosterPack(String requestedBooster, ArrayList<GameBoosterPackDTO> boosterPacksDTOs) {
        if (boosterPacksDTOs != null) {
            for (GameBoosterPackDTO dto : boosterPacksDTOs) {
                if (dto.getGameBoosterType().equalsIgnoreCase(requestedBooster)) {
                    return dto;
                }
            }
        }
        return null;
    }

    // Hides up to two wrong options of the current question
    private void handleWipe() {
        if (getQuestionDTO() != null) {
            int optionHiddenCount = 0;
            QuestionDTO question = getQuestionDTO();
            if (!question.getAnswerList().get(0).isCorrect()) {
                optionHiddenCount++;
                optionContainerA.setVisibility(View.GONE);
            }
            if (!question.getAnswerList().get(1).isCorrect()) {
                optionHiddenCount++;
                optionContainerB.setVisibility(View.GONE);
            }
            // C and D are checked only until two options are hidden. Correct at A: B and C are
            // hidden. Correct at C: A and B are hidden and C and D are skipped.
            if (optionHiddenCount != 2) {
                if (!question.getAnswerList().get(2).isCorrect()) {
                    optionHiddenCount++;
                    optionContainerC.setVisibility(View.GONE);
                }
            }
            if (optionHiddenCount != 2) {
                if (!question.getAnswerList().get(3).isCorrect()) {
                    optionContainerD.setVisibility(View.GONE);
                }
            }
        }
        // Resumes even when no question matched, balancing the pause in onClickPowerUpOpt5050.
        resumeTimer();
    }

    // Answers the current question with its correct option
    private void skipTheQuestion() {
        if (getQuestionDTO() != null) {
            QuestionDTO question = getQuestionDTO();
            // Double Play is cleared first so the click below counts as a real answer.
            if (doublePlayActive) {
                doublePlayActive = false;
            }
            // Finds the option showing the correct answer's text, ignoring case, and clicks it,
            // which records the answer, raises the level and shows the next question. If two
            // options show the same text, the first in A to D order wins.
            for (AnswerDTO answer : question.getAnswerList()) {
                if (answer.isCorrect()) {
                    if (tvOptionA.getText().toString().equalsIgnoreCase(answer.getText())) {
                        onClickOptionA();
                    } else if (tvOptionB.getText().toString().equalsIgnoreCase(answer.getText())) {
                        onClickOptionB();
                    } else if (tvOptionC.getText().toString().equalsIgnoreCase(answer.getText())) {
                        onClickOptionC();
                    } else if (tvOptionD.getText().toString().equalsIgnoreCase(answer.getText())) {
                        onClickOptionD();
                    }
                }
            }
        }
        // After the last question difficultyLevel is 4 and the quiz has already been submitted, so
        // the countdown is not restarted.
        if (difficultyLevel <= 3) {
            resumeTimer();
        }
    }

    /**
     * Adds the full seconds to totalQuizDuration and the "Ns" text to the quiz's comma-separated
     * list, then restarts the countdown, never above the total time. For a 30 s quiz with 12345 ms
     * left, +10 s gives 22345, progress 22. With 25000 ms left it gives 35000, capped to 30000 and
     * progress 30.
     */
    private void addTimeBender(int timeBenderOption) {
        totalQuizDuration = totalQuizDuration + timeBenderOption;
        String timeBenders = quizDTO.getTimeBenders();
        if (StringUtils.isEmpty(timeBenders)) {
            quizDTO.setTimeBenders(timeBenderOption + "s");
        } else {
            quizDTO.setTimeBenders(timeBenders + "," + timeBenderOption + "s");
        }
        pauseTimer();

        long remainingTime = spentTime;
        long timeBenderOptionMili = timeBenderOption * 1000;
        long quizTotalTimeMili = quizDTO.getTotalTime() * 1000;

        if ((remainingTime + timeBenderOptionMili) > quizTotalTimeMili) {
            spentTime = quizTotalTimeMili;
            progress = quizDTO.getTotalTime();
        } else {
            progress = (int) ((remainingTime + timeBenderOptionMili)/1000);
            spentTime = spentTime + timeBenderOptionMili;
        }
        resumeTimer();
    }

    /**
     * Appends the pack type to the current question's comma-separated list, e.g. "Switch" and
     * then, after the swapped question loads, "Switch,Wipe". It writes the question back and locks
     * PowerUp until the next question.
     */
    private void addPowerUps(String requestedPowerUp) {
        QuestionDTO questionDTO = getQuestionDTO();
        String powerUps = questionDTO.getPowerUps();
        if (StringUtils.isEmpty(powerUps)) {
            questionDTO.setPowerUps(requestedPowerUp);
        } else {
            questionDTO.setPowerUps(powerUps + "," + requestedPowerUp);
        }
        setQuestionDTO(questionDTO);
        isPowerUpLocked = true;
        ivPowerUp.setSelected(isPowerUpLocked);
    }

    /**
     * Appends the pack type to the current question's Gold Boost list, writes it back and locks
     * Gold Boost until the next question renders.
     */
    private void addGoldBoost(String requestedGoldBoost) {
        QuestionDTO questionDTO = getQuestionDTO();
        String goldBoost = questionDTO.getGoldBoost();
        if (StringUtils.isEmpty(goldBoost)) {
            questionDTO.setGoldBoost(requestedGoldBoost);
        } else {
            questionDTO.setGoldBoost(goldBoost + "," + requestedGoldBoost);
        }
        setQuestionDTO(questionDTO);
        isGoldBoostLocked = true;
        ivMultiplier.setSelected(isGoldBoostLocked);
    }

    /**
     * Only the first Mind Enhancer is kept; later calls leave the quiz unchanged.
     */
    private void addMindEnhancer(String mindEnhancerType) {
        String mindEnhancer = quizDTO.getMindEnhancers();
        if (StringUtils.isEmpty(mindEnhancer)) {
            quizDTO.setMindEnhancers(mindEnhancerType);
        }
    }

    /**
     * If the quiz already has a Mind Enhancer, its button is disabled and its icon shows as
     * locked. Returns true only when none is recorded yet.
     */
    private boolean checkMindEnhancer() {
        subContainerMindEnhancer.setEnabled(StringUtils.isEmpty(quizDTO.getMindEnhancers()));
        isXpMultiplierLocked = !StringUtils.isEmpty(quizDTO.getMindEnhancers());
        ivXpMultiplier.setSelected(isXpMultiplierLocked);
        return StringUtils.isEmpty(quizDTO.getMindEnhancers());
    }
}
