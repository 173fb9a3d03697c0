/*
 * Runs a three-question quiz round from a quiz handed over through DataCache. Each question
 * appears after a short delay, and only one highlighted option accepts taps; a correct tap
 * advances the level and a wrong tap ends the round through a dialog. A countdown keeps
 * remainingTime up to date, and finishQuiz caps that value and sends it with the chosen answers,
 * padded to three entries, plus the quiz's time-bender and mind-enhancer values. difficultyLevel
 * is the shared cursor: setQuestionAnswers, evaluateAnswer and getQuestionDTO all find questions
 * by it, so it must rise only after an answer is recorded. Four toolbar pop-ups share one overlay
 * and the popUp state, which also decides what back does.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dialogs.ExitGameDialogFragment;
import com.ixritix.surpleplay.dialogs.WrongAnswerDialogFragment;
import com.ixritix.surpleplay.dtos.AnswerDTO;
import com.ixritix.surpleplay.dtos.QuestionDTO;
import com.ixritix.surpleplay.dtos.QuizDTO;
import com.ixritix.surpleplay.dtos.ScoreDTO;
import com.ixritix.surpleplay.tutorial.TutorialStageActivity;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Relies on BaseActivity for the activity reference, mainHandler, and the progress, life and
 * navigation helpers it calls.
 */
public class GameQuizActivity extends BaseActivity {
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;

    @Bind(R.id.vgQuizContainer)
    LinearLayout vgQuizContainer;
    @Bind(R.id.tvQuestion)
    TextView tvQuestion;
    @Bind(R.id.tvQuestionNumber)
    TextView tvQuestionNumber;
    @Bind(R.id.tvQuestionCoins)
    TextView tvQuestionCoins;
    @Bind(R.id.vgOptionA)
    ViewGroup vgOptionA;
    @Bind(R.id.tvOptionA)
    TextView tvOptionA;
    @Bind(R.id.tvOptionIndicatorA)
    TextView tvOptionIndicatorA;
    @Bind(R.id.vgOptionB)
    ViewGroup vgOptionB;
    @Bind(R.id.tvOptionB)
    TextView tvOptionB;
    @Bind(R.id.tvOptionIndicatorB)
    TextView tvOptionIndicatorB;
    @Bind(R.id.vgOptionC)
    ViewGroup vgOptionC;
    @Bind(R.id.tvOptionC)
    TextView tvOptionC;
    @Bind(R.id.tvOptionIndicatorC)
    TextView tvOptionIndicatorC;
    @Bind(R.id.vgOptionD)
    ViewGroup vgOptionD;
    @Bind(R.id.tvOptionD)
    TextView tvOptionD;
    @Bind(R.id.tvOptionIndicatorD)
    TextView tvOptionIndicatorD;
    @Bind(R.id.vTimer)
    ProgressBar vTimer;
    @Bind(R.id.vOverlay)
    View vOverlay;
    @Bind(R.id.vgNetworkFailure)
    ViewGroup vgNetworkFailure;

    @Bind(R.id.vgPowerUpsContainer)
    ViewGroup vgPowerUpsContainer;
    @Bind(R.id.vgPowerUpsPopUp)
    ViewGroup vgPowerUpsPopUp;
    @Bind(R.id.ivPowerUps)
    ImageView ivPowerUps;
    @Bind(R.id.vgMindEnhancersContainer)
    ViewGroup vgMindEnhancersContainer;
    @Bind(R.id.vgMindEnhancersPopUp)
    ViewGroup vgMindEnhancersPopUp;
    @Bind(R.id.ivMindEnhancers)
    ImageView ivMindEnhancers;
    @Bind(R.id.vgGoldBoostersContainer)
    ViewGroup vgGoldBoostersContainer;
    @Bind(R.id.vgGoldBoostersPopUp)
    ViewGroup vgGoldBoostersPopUp;
    @Bind(R.id.ivGoldBoosters)
    ImageView ivGoldBoosters;
    @Bind(R.id.vgTimeBendersContainer)
    ViewGroup vgTimeBendersContainer;
    @Bind(R.id.vgTimeBendersPopUp)
    ViewGroup vgTimeBendersPopUp;
    @Bind(R.id.ivTimeBenders)
    ImageView ivTimeBenders;

    @Bind(R.id.ivJumpPU)
    ImageView ivJumpPU;
    @Bind(R.id.ivJumpLock)
    ImageView ivJumpLock;
    @Bind(R.id.tvJumpCount)
    TextView tvJumpCount;

    @Bind(R.id.ivWipePU)
    ImageView ivWipePU;
    @Bind(R.id.ivWipeLock)
    ImageView ivWipeLock;
    @Bind(R.id.tvWipeCount)
    TextView tvWipeCount;

    @Bind(R.id.ivDoublePlayPU)
    ImageView ivDoublePlayPU;
    @Bind(R.id.ivDoublePlayLock)
    ImageView ivDoublePlayLock;
    @Bind(R.id.tvDoublePlayCount)
    TextView tvDoublePlayCount;

    @Bind(R.id.ivSwitchPU)
    ImageView ivSwitchPU;
    @Bind(R.id.ivSwitchLock)
    ImageView ivSwitchLock;
    @Bind(R.id.tvSwitchCount)
    TextView tvSwitchCount;

    @Bind(R.id.iv20ME)
    ImageView iv20ME;
    @Bind(R.id.iv20MELock)
    ImageView iv20MELock;
    @Bind(R.id.tv20MECount)
    TextView tv20MECount;
    @Bind(R.id.iv18ME)
    ImageView iv18ME;
    @Bind(R.id.iv18MELock)
    ImageView iv18MELock;
    @Bind(R.id.tv18MECount)
    TextView tv18MECount;
    @Bind(R.id.iv16ME)
    ImageView iv16ME;
    @Bind(R.id.iv16MELock)
    ImageView iv16MELock;
    @Bind(R.id.tv16MECount)
    TextView tv16MECount;
    @Bind(R.id.iv14ME)
    ImageView iv14ME;
    @Bind(R.id.iv14MELock)
    ImageView iv14MELock;
    @Bind(R.id.tv14MECount)
    TextView tv14MECount;
    @Bind(R.id.iv12ME)
    ImageView iv12ME;
    @Bind(R.id.iv12MELock)
    ImageView iv12MELock;
    @Bind(R.id.tv12MECount)
    TextView tv12MECount;

    @Bind(R.id.iv15xGB)
    ImageView iv15xGB;
    @Bind(R.id.iv15xGBLock)
    ImageView iv15xGBLock;
    @Bind(R.id.tv15xGBCount)
    TextView tv15xGBCount;
    @Bind(R.id.iv10xGB)
    ImageView iv10xGB;
    @Bind(R.id.iv10xGBLock)
    ImageView iv10xGBLock;
    @Bind(R.id.tv10xGBCount)
    TextView tv10xGBCount;
    @Bind(R.id.iv8xGB)
    ImageView iv8xGB;
    @Bind(R.id.iv8xGBLock)
    ImageView iv8xGBLock;
    @Bind(R.id.tv8xGBCount)
    TextView tv8xGBCount;
    @Bind(R.id.iv6xGB)
    ImageView iv6xGB;
    @Bind(R.id.iv6xGBLock)
    ImageView iv6xGBLock;
    @Bind(R.id.tv6xGBCount)
    TextView tv6xGBCount;
    @Bind(R.id.iv4xGB)
    ImageView iv4xGB;
    @Bind(R.id.iv4xGBLock)
    ImageView iv4xGBLock;
    @Bind(R.id.tv4xGBCount)
    TextView tv4xGBCount;
    @Bind(R.id.iv2xGB)
    ImageView iv2xGB;
    @Bind(R.id.iv2xGBLock)
    ImageView iv2xGBLock;
    @Bind(R.id.tv2xGBCount)
    TextView tv2xGBCount;

    @Bind(R.id.iv30sTB)
    ImageView iv30sTB;
    @Bind(R.id.iv30sTBLock)
    ImageView iv30sTBLock;
    @Bind(R.id.tv30sTBCount)
    TextView tv30sTBCount;
    @Bind(R.id.iv25sTB)
    ImageView iv25sTB;
    @Bind(R.id.iv25sTBLock)
    ImageView iv25sTBLock;
    @Bind(R.id.tv25sTBCount)
    TextView tv25sTBCount;
    @Bind(R.id.iv20sTB)
    ImageView iv20sTB;
    @Bind(R.id.iv20sTBLock)
    ImageView iv20sTBLock;
    @Bind(R.id.tv20sTBCount)
    TextView tv20sTBCount;
    @Bind(R.id.iv15sTB)
    ImageView iv15sTB;
    @Bind(R.id.iv15sTBLock)
    ImageView iv15sTBLock;
    @Bind(R.id.tv15sTBCount)
    TextView tv15sTBCount;
    @Bind(R.id.iv10sTB)
    ImageView iv10sTB;
    @Bind(R.id.iv10sTBLock)
    ImageView iv10sTBLock;
    @Bind(R.id.tv10sTBCount)
    TextView tv10sTBCount;
    @Bind(R.id.iv5sTB)
    ImageView iv5sTB;
    @Bind(R.id.iv5sTBLock)
    ImageView iv5sTBLock;
    @Bind(R.id.tv5sTBCount)
    TextView tv5sTBCount;

    /**
     * Taken from DataCache in onCreate; the question list, game id and bonus values are read from
     * it throughout.
     */
    private QuizDTO quizDTO;
    /**
     * One-based level of the question on screen, from 1 to 3 during play. It becomes 4 after a
     * correct third answer, which sends setQuestionAnswers to the summary.
     */
    private int difficultyLevel = 1;
    private int quizTotalTime = 0;
    /**
     * Set when the wrong-answer dialog is closed; after that, answer taps are ignored.
     */
    private boolean isGameFinished;
    private boolean canUseMindEnhancer;
    /**
     * True from an answer tap until the next question's options are shown, so a repeat tap cannot
     * be scored twice.
     */
    private boolean lockAnswers;
    /**
     * When true, the next answer tap moves on without being recorded or raising the level, and
     * that tap clears the flag.
     */
    private boolean isDoublePlayActive;
    /**
     * The user's chosen answers, in order; created in init and padded to three in finishQuiz.
     */
    private ArrayList<AnswerDTO> answerList;
    private CountDownTimer quizTimer;
    /**
     * Milliseconds left on the countdown, refreshed every tick and zeroed on finish; sent as
     * TimeSavedMs.
     */
    private long remainingTime = 0;

    /**
     * Which pop-up is open; while it is UNSELECTED, back opens the exit dialog instead of closing
     * a pop-up.
     */
    private PopUp popUp = PopUp.UNSELECTED;

    /**
     * Takes the quiz from DataCache once and clears the cache, so a later creation without a fresh
     * quiz takes the else branch. Without a quiz the layout is never set, and the screen opens
     * game selection and finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (DataCache.quizDTO != null) {
            quizDTO = DataCache.quizDTO;
            DataCache.quizDTO = null;
            setContentView(R.layout.activity_game_quiz);

            // Binding has to follow setContentView so the views exist, and init reads the bound
            // fields.
            ButterKnife.bind(this);
            init();
        } else {
            startActivity(new Intent(activity, GameSelectionActivity.class));
            overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Music stops whenever the screen leaves the foreground.
        MusicHelper.stopMusic();
        super.onPause();
    }

    /**
     * Prepares the bound screen in order: action bar, failure panel, timer animation, life views,
     * countdown, first question and answer list.
     */
    public void init() {
        ButterKnife.bind(this);

        ButterKnife.findById(activity, R.id.custom_actionbar).setEnabled(false);
        ((ImageView) ButterKnife.findById(activity, R.id.btnAction)).setImageResource(R.mipmap.navigation_menu);

        vgNetworkFailure.setVisibility(View.GONE);

        // Posted to the main handler, so the animation starts on a later pass of the main thread
        // after init has returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                vTimer.startAnimation(AnimationUtils.loadAnimation(
                        activity, R.anim.timer_alpha));
            }
        });

        setFreezeAddLifeListener(true);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        // Read as seconds; setUpTimer turns it into milliseconds.
        quizTotalTime = quizDTO.getTotalTime();

        canUseMindEnhancer = checkMindEnhancer();

        setUpTimer();
        setQuestionAnswers();
        // Creating the list after setQuestionAnswers still comes before any tap, because the
        // options are shown only after a 500 ms delay posted to the same thread.
        answerList = new ArrayList<>();
    }

    /**
     * Returns true when getMindEnhancers() is empty. The container is enabled only in that case,
     * and the icon is marked selected only in the opposite case.
     */
    private boolean checkMindEnhancer() {
        boolean mindEnhancerEmpty = StringUtils.isEmpty(quizDTO.getMindEnhancers());
        vgMindEnhancersContainer.setEnabled(mindEnhancerEmpty);
        ivMindEnhancers.setSelected(!mindEnhancerEmpty);
        return mindEnhancerEmpty;
    }

    /**
     * Adds one second to the quiz time: 30 s gives 31000 ms as both the bar maximum and the
     * countdown length. The starting progress of 31500 is above the maximum, and ProgressBar
     * clamps it, so the bar starts full.
     */
    private void setUpTimer() {
        long timerDurationInMillis = (quizTotalTime * 1000L) + 1000L;
        vTimer.setMax((int) timerDurationInMillis);
        vTimer.setProgress((int) (500 + timerDurationInMillis));
        startLifeTimer(timerDurationInMillis);
    }

    /**
     * Ticks every 100 ms, copying the time left into the bar and remainingTime. Reaching zero only
     * empties the bar and zeroes remainingTime; it does not end the quiz. The timer is kept in
     * quizTimer so a wrong answer, the summary and onDestroy can cancel it.
     */
    public void startLifeTimer(final long timerDurationInMillis) {
        quizTimer = new CountDownTimer(timerDurationInMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                vTimer.setProgress((int) millisUntilFinished);
                remainingTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                vTimer.setProgress(0);
                remainingTime = 0;
            }
        }.start();
        Logger.debug("Started Timer: " + timerDurationInMillis);
    }

    /**
     * For levels 1 to 3, sets the question number at once and hides the options. After 500 ms it
     * fills them from the question whose difficulty string matches the level, so level 2 matches
     * "2". Above level 3 the round is over and the result is submitted. If no question matches,
     * the options panel stays hidden.
     */
    private void setQuestionAnswers() {
        if (difficultyLevel <= 3) {
            tvQuestionNumber.setText(getString(R.string.question_number, difficultyLevel));
            vgQuizContainer.setVisibility(View.GONE);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    QuestionDTO questionDTO = null;
                    // Stops at the first match, while getQuestionDTO keeps the last match; both
                    // pick the same question when each level appears once.
                    for (QuestionDTO dto : quizDTO.getQuestionList()) {
                        if (String.valueOf(difficultyLevel).equalsIgnoreCase(dto.getDifficultyLevel())) {
                            questionDTO = dto;
                            break;
                        }
                    }
                    if (questionDTO != null) {
                        tvQuestionCoins.setText(getString(R.string.question_coins_counts, questionDTO.getPoints()));
                        tvQuestion.setText(questionDTO.getText());

                        // Clears the indicators so the previous question's selected state does not
                        // carry over.
                        tvOptionIndicatorA.setSelected(false);
                        tvOptionIndicatorB.setSelected(false);
                        tvOptionIndicatorC.setSelected(false);
                        tvOptionIndicatorD.setSelected(false);

                        // Needs at least four answers; with fewer, get throws
                        // IndexOutOfBoundsException inside the posted runnable.
                        AnswerDTO answerA = questionDTO.getAnswerList().get(0);
                        AnswerDTO answerB = questionDTO.getAnswerList().get(1);
                        AnswerDTO answerC = questionDTO.getAnswerList().get(2);
                        AnswerDTO answerD = questionDTO.getAnswerList().get(3);

                        setAnswersAttributes(answerA, answerB, answerC, answerD);
                        setAnswersListeners(answerA, answerB, answerC, answerD);

                        vgQuizContainer.setVisibility(View.VISIBLE);
                        // Taps are accepted again only once the new options are on screen.
                        lockAnswers = false;
                    }
                }
            }, 500);

        } else {
            navigateToQuizSummary();
        }
    }

    /**
     * Gives each indicator the correct-answer or wrong-answer selector drawable; the click
     * listener later marks the tapped indicator selected. Each option group also gets the answer's
     * correctness as a Boolean tag, which the listener unboxes to pick the sound and the next
     * step.
     */
    private void setAnswersAttributes(AnswerDTO answerA, AnswerDTO answerB, AnswerDTO answerC, AnswerDTO answerD) {
        tvOptionA.setText(answerA.getText());
        tvOptionIndicatorA.setBackground(answerA.isCorrect() ?
                ContextCompat.getDrawable(activity, R.drawable.selector_correct_answer) :
                ContextCompat.getDrawable(activity, R.drawable.selector_wrong_answer));
        vgOptionA.setTag(answerA.isCorrect());

        tvOptionB.setText(answerB.getText());
        tvOptionIndicatorB.setBackground(answerB.isCorrect() ?
                ContextCompat.getDrawable(activity, R.drawable.selector_correct_answer) :
                ContextCompat.getDrawable(activity, R.drawable.selector_wrong_answer));
        vgOptionB.setTag(answerB.isCorrect());

        tvOptionC.setText(answerC.getText());
        tvOptionIndicatorC.setBackground(answerC.isCorrect() ?
                ContextCompat.getDrawable(activity, R.drawable.selector_correct_answer) :
                ContextCompat.getDrawable(activity, R.drawable.selector_wrong_answer));
        vgOptionC.setTag(answerC.isCorrect());

        tvOptionD.setText(answerD.getText());
        tvOptionIndicatorD.setBackground(answerD.isCorrect() ?
                ContextCompat.getDrawable(activity, R.drawable.selector_correct_answer) :
                ContextCompat.getDrawable(activity, R.drawable.selector_wrong_answer));
        vgOptionD.setTag(answerD.isCorrect());
    }

    /**
     * Removes the listener, highlight and animation from all four options, then gives exactly one
     * option the listener, highlight background and blink animation, so the other options ignore
     * taps. Normally that option is the correct answer; at completed tutorial station 2, on the
     * second question, it is a random wrong one.
     */
    private void setAnswersListeners(AnswerDTO answerA, AnswerDTO answerB, AnswerDTO answerC, AnswerDTO answerD) {
        vgOptionA.setOnClickListener(null);
        vgOptionB.setOnClickListener(null);
        vgOptionC.setOnClickListener(null);
        vgOptionD.setOnClickListener(null);

        vgOptionA.setBackgroundResource(0);
        vgOptionB.setBackgroundResource(0);
        vgOptionC.setBackgroundResource(0);
        vgOptionD.setBackgroundResource(0);

        vgOptionA.setAnimation(null);
        vgOptionB.setAnimation(null);
        vgOptionC.setAnimation(null);
        vgOptionD.setAnimation(null);

        int completedSession = App.getPreferences().getCompletedTutorialStation();
        ViewGroup vg = null;
        // In this tutorial step the second question highlights a random wrong answer
        if (completedSession == 2 && difficultyLevel == 2) {
            // index is 0, 1 or 2 and picks one of the three wrong options. If C is correct, 1
            // gives B, 2 gives D and 0 gives A.
            int index = new Random().nextInt(3);
            if (answerA.isCorrect()) {
                switch (index) {
                    case 1:
                        vg = vgOptionC;
                        break;
                    case 2:
                        vg = vgOptionD;
                        break;
                    default:
                        vg = vgOptionB;
                }
            } else if (answerB.isCorrect()) {
                switch (index) {
                    case 1:
                        vg = vgOptionC;
                        break;
                    case 2:
                        vg = vgOptionD;
                        break;
                    default:
                        vg = vgOptionA;
                }
            } else if (answerC.isCorrect()) {
                switch (index) {
                    case 1:
                        vg = vgOptionB;
                        break;
                    case 2:
                        vg = vgOptionD;
                        break;
                    default:
                        vg = vgOptionA;
                }
            } else if (answerD.isCorrect()) {
                switch (index) {
                    case 1:
                        vg = vgOptionB;
                        break;
                    case 2:
                        vg = vgOptionC;
                        break;
                    default:
                        vg = vgOptionA;
                }
            }
        } else if (answerA.isCorrect())
            vg = vgOptionA;
        else if (answerB.isCorrect())
            vg = vgOptionB;
        else if (answerC.isCorrect())
            vg = vgOptionC;
        else if (answerD.isCorrect()) vg = vgOptionD;

        if (vg != null) {
            vg.setOnClickListener(answerClickListener);
            vg.setBackgroundResource(R.drawable.background_highlight_answer);
            vg.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink_answer));
        }
    }

    /**
     * Maps the tapped group to its indicator and zero-based answer index; a view with any other id
     * leaves tv null and the tap is ignored. Taps are dropped once the game is finished or while
     * answers are locked.
     */
    private View.OnClickListener answerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isGameFinished && !lockAnswers) {
                TextView tv = null;
                int answerOption = -1;
                switch (v.getId()) {
                    case R.id.vgOptionA:
                        tv = tvOptionIndicatorA;
                        answerOption = 0;
                        break;
                    case R.id.vgOptionB:
                        tv = tvOptionIndicatorB;
                        answerOption = 1;
                        break;
                    case R.id.vgOptionC:
                        tv = tvOptionIndicatorC;
                        answerOption = 2;
                        break;
                    case R.id.vgOptionD:
                        tv = tvOptionIndicatorD;
                        answerOption = 3;
                        break;
                }

                if (tv != null) {
                    // Locking comes first, so a repeat tap is ignored until the next question is
                    // shown.
                    lockAnswers = true;
                    tv.setSelected(true);
                    if (!isDoublePlayActive) {
                        // evaluateAnswer must run before the increment because it finds the
                        // question by the current level. For example, a tap at level 1 is recorded
                        // against question 1, and then the level becomes 2.
                        evaluateAnswer(answerOption);
                        ++difficultyLevel;
                        // The tag comes from setAnswersAttributes. A correct answer at level 3
                        // moves the level to 4, so setQuestionAnswers goes to the summary.
                        if ((boolean) v.getTag()) {
                            SoundHelper.playSound(R.raw.s_correct_answer);
                            setQuestionAnswers();
                        } else {
                            SoundHelper.playSound(R.raw.s_wrong_answer);
                            onWrongAnswer();
                        }
                    } else {
                        // With double play active the tap is not recorded and the level does not
                        // change, so the same question is laid out again.
                        isDoublePlayActive = false;
                        setQuestionAnswers();
                    }

                }
            }
        }
    };

    /**
     * Shows the overlay and cancels the countdown, which leaves remainingTime at its last tick.
     * The dialog is not cancelable by back or outside taps. Its close callback marks the game
     * finished and submits the result.
     */
    private void onWrongAnswer() {
        vOverlay.setVisibility(View.VISIBLE);
        quizTimer.cancel();
        WrongAnswerDialogFragment wrongAnswer = new WrongAnswerDialogFragment();
        wrongAnswer.setCancelable(false);
        wrongAnswer.setCallback(new WrongAnswerDialogFragment.Callback() {
            @Override
            public void onClickClose() {
                isGameFinished = true;
                navigateToQuizSummary();
            }
        });
        wrongAnswer.show(getSupportFragmentManager(), null);
    }

    /**
     * Closes every pop-up and the overlay, stops the countdown if one exists, then submits the
     * result.
     */
    private void navigateToQuizSummary() {
        handleOptionsPopUps(true);
        if (quizTimer!= null)
            quizTimer.cancel();
        finishQuiz();
    }

    /**
     * A tap on the overlay closes whichever pop-up is open.
     */
    @OnClick(R.id.vOverlay)
    public void onClickOverlay() {
        handleOptionsPopUps(true);
    }

    /**
     * Registering a listener makes the panel clickable, so taps on it are consumed instead of
     * reaching views underneath; the handler itself does nothing.
     */
    @OnClick(R.id.vgNetworkFailure)
    public void onClickNetworkFailure() {

    }

    /**
     * Acts only when connected: finishQuiz resubmits the result and the failure panel is hidden.
     * Offline, nothing changes and the panel stays up.
     */
    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        if (ConnectivityUtil.isConnected(activity)) {
            finishQuiz();
            vgNetworkFailure.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the power-ups pop-up, using the icon's activated state as the open flag. If it is
     * open, it closes along with the overlay. If it is closed, the other pop-ups close first while
     * the overlay stays, and then this one opens. The three handlers below repeat this pattern for
     * their own pop-ups.
     */
    @OnClick(R.id.vgPowerUps)
    public void onClickPowerUps() {
        if (ivPowerUps.isActivated()) {
            popUp = PopUp.UNSELECTED;
            ivPowerUps.setActivated(false);
            vgPowerUpsContainer.setSelected(false);
            vgPowerUpsPopUp.setVisibility(View.GONE);
            vOverlay.setVisibility(View.GONE);
        } else {
            handleOptionsPopUps(false);
            popUp = PopUp.POWER_UPS;
            ivPowerUps.setActivated(true);
            vgPowerUpsContainer.setSelected(true);
            vgPowerUpsPopUp.setVisibility(View.VISIBLE);
            vOverlay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.vgMindEnhancers)
    public void onClickMindEnhancers() {
        if (ivMindEnhancers.isActivated()) {
            popUp = PopUp.UNSELECTED;
            ivMindEnhancers.setActivated(false);
            vgMindEnhancersContainer.setSelected(false);
            vOverlay.setVisibility(View.GONE);
            vgMindEnhancersPopUp.setVisibility(View.GONE);
        } else {
            handleOptionsPopUps(false);
            popUp = PopUp.MIND_ENHANCER;
            ivMindEnhancers.setActivated(true);
            vgMindEnhancersContainer.setSelected(true);
            vOverlay.setVisibility(View.VISIBLE);
            vgMindEnhancersPopUp.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.vgGoldBoosters)
    public void onClickGoldBoosters() {
        if (ivGoldBoosters.isActivated()) {
            popUp = PopUp.UNSELECTED;
            ivGoldBoosters.setActivated(false);
            vgGoldBoostersContainer.setSelected(false);
            vOverlay.setVisibility(View.GONE);
            vgGoldBoostersPopUp.setVisibility(View.GONE);
        } else {
            handleOptionsPopUps(false);
            popUp = PopUp.GOLD_BOOSTER;
            ivGoldBoosters.setActivated(true);
            vgGoldBoostersContainer.setSelected(true);
            vOverlay.setVisibility(View.VISIBLE);
            vgGoldBoostersPopUp.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.vgTimeBenders)
    public void onClickTimeBenders() {
        if (ivTimeBenders.isActivated()) {
            popUp = PopUp.UNSELECTED;
            ivTimeBenders.setActivated(false);
            vgTimeBendersContainer.setSelected(false);
            vOverlay.setVisibility(View.GONE);
            vgTimeBendersPopUp.setVisibility(View.GONE);
        } else {
            handleOptionsPopUps(false);
            popUp = PopUp.TIME_BENDER;
            ivTimeBenders.setActivated(true);
            vgTimeBendersContainer.setSelected(true);
            vOverlay.setVisibility(View.VISIBLE);
            vgTimeBendersPopUp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all four pop-ups to closed. With false, popUp and the overlay are left alone for a
     * caller about to open another pop-up; with true, both are cleared too.
     */
    private void handleOptionsPopUps(boolean requestToCloseAll) {
        ivPowerUps.setActivated(false);
        vgPowerUpsContainer.setSelected(false);
        vgPowerUpsPopUp.setVisibility(View.GONE);

        ivMindEnhancers.setActivated(false);
        vgMindEnhancersContainer.setSelected(false);
        vgMindEnhancersPopUp.setVisibility(View.GONE);

        ivGoldBoosters.setActivated(false);
        vgGoldBoostersContainer.setSelected(false);
        vgGoldBoostersPopUp.setVisibility(View.GONE);

        ivTimeBenders.setActivated(false);
        vgTimeBendersContainer.setSelected(false);
        vgTimeBendersPopUp.setVisibility(View.GONE);

        if (requestToCloseAll) {
            popUp = PopUp.UNSELECTED;
            vOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the chosen answer of the current-level question as the user's, tags it with that level
     * and appends it to answerList. If no question matches the level, the NullPointerException is
     * printed and no answer is added.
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

    /**
     * Builds the result map and stores it as a pending result before sending; only a successful
     * response clears it. Offline, the method only shows the failure panel, whose retry button
     * calls back here.
     */
    private void finishQuiz() {
        if (ConnectivityUtil.isConnected(activity)) {
            showProgressDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("GameId", quizDTO.getGameId());
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());

            // Caps the time saved at 30000 ms: 42500 ms left is sent as 30000, while 12300 is sent
            // unchanged.
            if (remainingTime > 30_000)
                remainingTime = 30_000;
            map.put("TimeSavedMs", remainingTime);

            // Pad the list to three entries for unanswered questions
            if (answerList != null) {
                // With one or two recorded answers, placeholders built with false and the strings
                // "2" and "3" reuse the first answer's id to fill three slots. Each recorded
                // answer also gets the power-ups and gold boost of the question at its position.
                // For example, a correct first answer followed by a wrong second answer gives size
                // 2, so one "3" placeholder is added.
                switch (answerList.size()) {
                    case 1:
                        answerList.add(new AnswerDTO(answerList.get(0).getAnswerId(), false, "2", "", ""));
                        answerList.add(new AnswerDTO(answerList.get(0).getAnswerId(), false, "3", "", ""));

                        answerList.get(0).setPowerUp(getQuestionDTO(1).getPowerUps());

                        answerList.get(0).setGoldBoost(getQuestionDTO(1).getGoldBoost());

                        break;
                    case 2:
                        answerList.add(new AnswerDTO(answerList.get(0).getAnswerId(), false, "3", "", ""));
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
                    // Reached with no answers or more than three. It adds three placeholders
                    // tagged "1" to "3" that use the first answer id of the current-level
                    // question, so it relies on getQuestionDTO() finding that question.
                    default:
                        answerList.add(new AnswerDTO(getQuestionDTO().getAnswerList().get(0).getAnswerId(), false, "1", "", ""));
                        answerList.add(new AnswerDTO(getQuestionDTO().getAnswerList().get(0).getAnswerId(), false, "2", "", ""));
                        answerList.add(new AnswerDTO(getQuestionDTO().getAnswerList().get(0).getAnswerId(), false, "3", "", ""));
                }
                map.put("Answer", answerList);
            }

            map.put("TimeBonus", quizDTO.getTimeBenders());
            map.put("XpMultiplier", quizDTO.getMindEnhancers());
            // Stored before the request and cleared only in onResponse, so it remains set after a
            // failure.
            App.getPreferences().setPendingResult(map);
            App.getAPIHelper().requestFinishGame(map, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    App.getPreferences().setPendingResult(null);
                    dismissProgressDialog();
                    // Numbers pass through String and Double, so 3 and 3.0 both become 3; a
                    // missing key gives "null", and Double.valueOf then throws
                    // NumberFormatException. The booleans are false unless their text is "true",
                    // ignoring case.
                    ScoreDTO scoreDTO = JsonHelper.getScore(map);
                    scoreDTO.stage = Double.valueOf(String.valueOf(map.get("stage"))).intValue();
                    scoreDTO.session = Double.valueOf(String.valueOf(map.get("session"))).intValue();
                    scoreDTO.game = Double.valueOf(String.valueOf(map.get("game"))).intValue();
                    scoreDTO.level = Double.valueOf(String.valueOf(map.get("level"))).intValue();
                    scoreDTO.hasToSpinTheWheel = Boolean.valueOf(String.valueOf(map.get("hasToSpinTheWheel")));
                    scoreDTO.isGameCompleted = Boolean.valueOf(String.valueOf(map.get("isGameCompleted")));
                    Intent toScore = new Intent(activity, GameSummaryActivity.class);
                    toScore.putExtra("GAME_SCORE", scoreDTO);
                    startActivity(toScore);
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    delayedFinish();
                }

                @Override
                public void onFailure(String message) {
                    // On failure the progress dialog closes and noServiceAvailable is called with
                    // the game selection screen.
                    dismissProgressDialog();
                    noServiceAvailable(GameSelectionActivity.class, true);
                }
            });
        } else {
            vgNetworkFailure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans every question and returns the last one whose difficulty string equals
     * difficultyLevel, ignoring case, or null if none does. A question with a null difficulty
     * makes the scan throw NullPointerException.
     */
    private QuestionDTO getQuestionDTO() {
        QuestionDTO questionDTO = null;
        for (QuestionDTO dto : quizDTO.getQuestionList()) {
            if (dto.getDifficultyLevel().equalsIgnoreCase(String.valueOf(difficultyLevel)))  questionDTO = dto;
        }
        return questionDTO;
    }

    /**
     * The same scan for an explicit level; finishQuiz calls it with 1 to 3 to attach each
     * question's bonuses.
     */
    private QuestionDTO getQuestionDTO(int position) {
        QuestionDTO questionDTO = null;
        for (QuestionDTO dto : quizDTO.getQuestionList()) {
            if (dto.getDifficultyLevel().equalsIgnoreCase(String.valueOf(position)))  questionDTO = dto;
        }
        return questionDTO;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open pop-up; it asks to exit only when no pop-up is open.
        if (popUp.equals(PopUp.UNSELECTED))
            onBackRequest();
        else
            handleOptionsPopUps(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the bar after the screen is destroyed.
        if (quizTimer != null) quizTimer.cancel();
        super.onDestroy();
    }

    /**
     * Exit opens the tutorial stage screen in a cleared task and finishes this screen without
     * submitting a result. Close does nothing, and because the dialog is cancelable, back or an
     * outside tap also dismisses it.
     */
    private void onBackRequest() {
        ExitGameDialogFragment exitGameDialog = new ExitGameDialogFragment();
        exitGameDialog.setCallBack(new ExitGameDialogFragment.CallBack() {
            @Override
            public void onClickClose() {

            }

            @Override
            public void onClickExit() {
                Intent stageIntent = new Intent(activity, TutorialStageActivity.class);
                stageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(stageIntent);
                overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
                delayedFinish();
            }
        });
        exitGameDialog.setCancelable(true);
        exitGameDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Each open handler stores its own value, and handleOptionsPopUps or a closing toggle resets
     * it to UNSELECTED; only UNSELECTED is compared against.
     */
    private enum PopUp {
        UNSELECTED,
        POWER_UPS,
        MIND_ENHANCER,
        GOLD_BOOSTER,
        TIME_BENDER;
    }

}
