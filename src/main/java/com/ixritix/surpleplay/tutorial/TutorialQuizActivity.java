/*
 * Runs a three-question guided tutorial quiz. It takes the quiz prepared in DataCache, shows the
 * questions for difficulty levels 1 to 3 in turn, and lets the player tap only the one highlighted
 * option of each question. A correct tap advances difficultyLevel and loads the next question; a
 * wrong one stops the countdown and opens LifeLostFragment. After question 3 it opens
 * TutorialSummaryActivity with the milliseconds left. A CountDownTimer drives TimerView and
 * switches to a faster blink and timer sound below 30 percent, while the completed tutorial
 * station stored in preferences decides the walk-throughs, the number of lives and, on station 2,
 * which option is highlighted.
 */
package com.ixritix.surpleplay.tutorial;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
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
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dialogs.ExitGameDialogFragment;
import com.ixritix.surpleplay.dialogs.LifeLostFragment;
import com.ixritix.surpleplay.dtos.AnswerDTO;
import com.ixritix.surpleplay.dtos.QuestionDTO;
import com.ixritix.surpleplay.dtos.QuizDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.views.TimerView;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

import java.util.Random;

/**
 * Extends BaseActivity, whose mainHandler, activity and delayedFinish are used throughout the
 * class.
 */
public class TutorialQuizActivity extends BaseActivity {

    /**
     * Tracks which option pop-up is open. onBackPressed closes pop-ups while this is anything but
     * UNSELECTED, and asks to exit only when it is UNSELECTED.
     */
    private enum PopUp {UNSELECTED, POWER_UPS, MIND_ENHANCER, GOLD_BOOSTER, TIME_BENDER}

    @Bind(R.id.ivGoldBoosters) ImageView ivGoldBoosters;
    @Bind(R.id.ivMindEnhancers) ImageView ivMindEnhancers;
    @Bind(R.id.ivPowerUps) ImageView ivPowerUps;
    @Bind(R.id.ivTimeBenders) ImageView ivTimeBenders;

    @Bind(R.id.containerLife) LinearLayout containerLives;
    @Bind(R.id.tvQuestion) TextView tvQuestion;
    @Bind(R.id.tvQuestionNumber) TextView tvQuestionNumber;
    @Bind(R.id.tvQuestionCoins) TextView tvQuestionCoins;
    @Bind(R.id.tvOptionA) TextView tvOptionA;
    @Bind(R.id.tvOptionB) TextView tvOptionB;
    @Bind(R.id.tvOptionC) TextView tvOptionC;
    @Bind(R.id.tvOptionD) TextView tvOptionD;
    @Bind(R.id.tvOptionIndicatorA) TextView tvOptionIndicatorA;
    @Bind(R.id.tvOptionIndicatorB) TextView tvOptionIndicatorB;
    @Bind(R.id.tvOptionIndicatorC) TextView tvOptionIndicatorC;
    @Bind(R.id.tvOptionIndicatorD) TextView tvOptionIndicatorD;

    @Bind(R.id.vgQuizContainer) LinearLayout vgQuizContainer;
    @Bind(R.id.vgOptionA) ViewGroup vgOptionA;
    @Bind(R.id.vgOptionB) ViewGroup vgOptionB;
    @Bind(R.id.vgOptionC) ViewGroup vgOptionC;
    @Bind(R.id.vgOptionD) ViewGroup vgOptionD;
    @Bind(R.id.vTimer) TimerView vTimer;
    @Bind(R.id.vOverlay) View vOverlay;
    @Bind(R.id.vgNetworkFailure) ViewGroup vgNetworkFailure;
    @Bind(R.id.vgPowerUpsContainer) ViewGroup vgPowerUpsContainer;
    @Bind(R.id.vgPowerUpsPopUp) ViewGroup vgPowerUpsPopUp;
    @Bind(R.id.vgMindEnhancersContainer) ViewGroup vgMindEnhancersContainer;
    @Bind(R.id.vgMindEnhancersPopUp) ViewGroup vgMindEnhancersPopUp;
    @Bind(R.id.vgGoldBoostersContainer) ViewGroup vgGoldBoostersContainer;
    @Bind(R.id.vgGoldBoostersPopUp) ViewGroup vgGoldBoostersPopUp;
    @Bind(R.id.vgTimeBendersContainer) ViewGroup vgTimeBendersContainer;
    @Bind(R.id.vgTimeBendersPopUp) ViewGroup vgTimeBendersPopUp;
    @Bind(R.id.vgWalkThrough) WalkThroughViewGroup vgWalkThrough;
    /**
     * Quiz taken from DataCache in onCreate. Its question list must hold one entry per difficulty
     * level, each with at least four answers.
     */
    private QuizDTO quizDTO;
    /**
     * Number of the current question, starting at 1 and compared as text with each question's
     * difficulty level. It is incremented on every accepted tap, right or wrong, and a correct tap
     * that takes it past 3 ends the quiz.
     */
    private int difficultyLevel = 1;
    /**
     * Seconds allowed for the whole quiz, read from quizDTO in init; setUpTimer turns it into
     * milliseconds.
     */
    private int quizTotalTime = 0;
    /**
     * Milliseconds left on the countdown, updated on each tick and sent to the summary as
     * TIME_SAVED.
     */
    private long remainingTime = 0;
    /**
     * Set once progress drops below 30 percent, so the fast sound and blink switch happen only
     * once per countdown. onResume uses it to restart the fast sound.
     */
    private boolean isAnim30Started;
    private CountDownTimer quizTimer;
    /**
     * True from a tap until the next question is shown, so a second tap on the same option is
     * ignored.
     */
    private boolean lockAnswers;
    private boolean isTimerRunning = false;
    /**
     * Option highlighted for the current question, used to place the answer walk-through.
     */
    private ViewGroup vgHighlightedAnswer;
    private TutorialQuizActivity.PopUp popUp = PopUp.UNSELECTED;

    /**
     * Set only on the highlighted option, so v is one of the four option groups and its tag holds
     * that option's Boolean correctness.
     */
    private View.OnClickListener answerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!lockAnswers) {
                vgWalkThrough.setVisibility(View.GONE);
                TextView tvSelected = null;
                switch (v.getId()) {
                    case R.id.vgOptionA:
                        tvSelected = tvOptionIndicatorA;
                        break;
                    case R.id.vgOptionB:
                        tvSelected = tvOptionIndicatorB;
                        break;
                    case R.id.vgOptionC:
                        tvSelected = tvOptionIndicatorC;
                        break;
                    case R.id.vgOptionD:
                        tvSelected = tvOptionIndicatorD;
                        break;
                }
                if (tvSelected != null) {
                    lockAnswers = true;
                    tvSelected.setSelected(true);
                    // Incremented before the branch so setQuestionAnswers sees the next question
                    // number. A wrong tap also increments it, but no further question is loaded on
                    // that path.
                    difficultyLevel++;
                    if ((boolean) v.getTag()) {
                        SoundHelper.playSound(R.raw.s_correct_answer);
                        setQuestionAnswers();
                    } else {
                        // Stopping the countdown and clearing isTimerRunning keeps onResume from
                        // restarting the fast timer sound while the dialog is up.
                        vTimer.clearAnimation();
                        if (quizTimer != null) {
                            quizTimer.cancel();
                        }
                        isTimerRunning = false;
                        SoundHelper.playSound(R.raw.s_wrong_answer);
                        // The dialog opens one second after the tap, so the wrong-answer sound and
                        // the selected indicator show first. It is shown non-cancelable, so back
                        // or an outside touch does not dismiss it.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LifeLostFragment fragment = new LifeLostFragment();
                                fragment.setCancelable(false);
                                fragment.setCallback(new LifeLostFragment.Callback() {
                                    @Override
                                    public void onClickStore() {
                                        startActivity(new Intent(activity, TutorialStoreActivity.class));
                                        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                                        delayedFinish();
                                    }
                                });
                                fragment.show(getSupportFragmentManager(), null);
                            }
                        }, 1000);
                    }
                }
            }
        }
    };

    /**
     * Without a quiz in DataCache the activity finishes at once. Otherwise it takes the quiz,
     * binds the views and loads question 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DataCache.quizDTO == null) {
            finish();
        } else {
            quizDTO = DataCache.quizDTO;
            setContentView(R.layout.activity_tutorial_quiz);
            init();
            int completedSession = App.getPreferences().getCompletedTutorialStation();
            // On station 0 the countdown waits for the question walk-through, which starts one
            // second later, after question 1's 500 ms load has run; its Got it button calls
            // setUpTimer. Other stations start the countdown immediately.
            if (completedSession == 0) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showQuestionWalkThrough();
                    }
                }, 1000);
            } else {
                setUpTimer();
            }
            // Cleared only after init has read the total time and questions, since this activity
            // keeps its own reference in quizDTO.
            DataCache.quizDTO = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicHelper.playMusic(R.raw.m_timer_theme, true);
        // The fast timer sound resumes only when the countdown is still running and had already
        // crossed the 30 percent mark before the pause.
        if (isTimerRunning && isAnim30Started) {
            MusicHelper.playTimerFast();
        }
    }

    @Override
    protected void onPause() {
        // Both sounds stop whenever the activity leaves the foreground, but the countdown itself
        // keeps running.
        MusicHelper.stopTimer();
        MusicHelper.stopMusic();
        super.onPause();
    }

    /**
     * Binds the views, shows the back and statistics buttons disabled and disables the action bar,
     * then draws the lives and loads question 1.
     */
    public void init() {
        ButterKnife.bind(this);
        ((ImageView) ButterKnife.findById(this, R.id.btnAction)).setImageResource(R.mipmap.navigation_back_disabled);
        ((ImageView) ButterKnife.findById(this, R.id.btnStatistics)).setImageResource(R.mipmap.navigation_statistics_disabled);
        ButterKnife.findById(activity, R.id.containerActionBar).setEnabled(false);
        // Stations 3 and above get 4 lives and earlier stations get 5; addTutorialLife receives
        // the container and that count.
        if (App.getPreferences().getCompletedTutorialStation() >= 3) {
            addTutorialLife(containerLives, 4);
        } else {
            addTutorialLife(containerLives, 5);
        }
        vgNetworkFailure.setVisibility(View.GONE);
        // The 70 percent blink starts on a posted runnable, on a later main-loop turn after
        // onCreate's work.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                vTimer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.timer_blink_70));
            }
        });
        // quizTotalTime must be set here before setUpTimer runs, which happens later from onCreate
        // or from the walk-through button.
        quizTotalTime = quizDTO.getTotalTime();
        setQuestionAnswers();
    }

    /**
     * Closes any pop-up, stops the blink and the countdown, then opens TutorialSummaryActivity
     * with TIME_SAVED set to remainingTime. Passing false for enableAnimation turns the transition
     * off with 0, 0.
     */
    private void navigateToQuizSummary(boolean enableAnimation) {
        handleOptionsPopUps(true);
        vTimer.clearAnimation();
        if (quizTimer != null) {
            quizTimer.cancel();
        }
        Intent intent = new Intent(activity, TutorialSummaryActivity.class);
        intent.putExtra("TIME_SAVED", remainingTime);
        startActivity(intent);
        if (enableAnimation) {
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else {
            overridePendingTransition(0, 0);
        }
        delayedFinish();
    }

    @OnClick(R.id.vOverlay)
    public void onClickOverlay() {
        handleOptionsPopUps(true);
    }

    @OnClick(R.id.vgPowerUps)
    public void onClickPowerUps() {

    }

    @OnClick(R.id.vgMindEnhancers)
    public void onClickMindEnhancers() {

    }

    @OnClick(R.id.vgGoldBoosters)
    public void onClickGoldBoosters() {

    }

    @OnClick(R.id.vgTimeBenders)
    public void onClickTimeBenders() {

    }


    /**
     * Deactivates all four option icons and containers and hides their pop-ups. Only when hideAll
     * is true does it also reset popUp and hide the overlay; with false both stay as they are.
     */
    private void handleOptionsPopUps(boolean hideAll) {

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

        if (hideAll) {
            popUp = PopUp.UNSELECTED;
            vOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (popUp.equals(PopUp.UNSELECTED)) {
            onBackRequest();
        } else {
            handleOptionsPopUps(true);
        }
    }

    /**
     * The null checks cover the case where onCreate finished early without binding views or
     * creating a timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vTimer != null) {
            vTimer.clearAnimation();
        }
        if (quizTimer != null) {
            quizTimer.cancel();
        }
    }

    /**
     * Exit restarts TutorialStageActivity in a cleared task. Close leaves the quiz as it is, and
     * the countdown is not paused, so it keeps running while the dialog shows.
     */
    private void onBackRequest() {
        ExitGameDialogFragment exitGameDialogFragment = new ExitGameDialogFragment();
        exitGameDialogFragment.setCallBack(new ExitGameDialogFragment.CallBack() {
            @Override
            public void onClickClose() {

            }

            @Override
            public void onClickExit() {
                Intent intent = new Intent(activity, TutorialStageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
                delayedFinish();
            }
        });
        exitGameDialogFragment.setCancelable(true);
        exitGameDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Shows the question number right away and hides the quiz for 500 ms before filling in the
     * matching question. Once difficultyLevel has passed 3, it goes to the summary instead.
     */
    private void setQuestionAnswers() {
        if (difficultyLevel <= 3) {
            tvQuestionNumber.setText(getString(R.string.question_number, difficultyLevel));
            vgQuizContainer.setVisibility(View.GONE);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    QuestionDTO questionDTO = null;
                    // Uses the first question whose difficulty level equals difficultyLevel as
                    // text, ignoring case. If none matches, the quiz container stays hidden.
                    for (QuestionDTO dto : quizDTO.getQuestionList()) {
                        if ((String.valueOf(difficultyLevel)).equalsIgnoreCase(dto.getDifficultyLevel())) {
                            questionDTO = dto;
                            break;
                        }
                    }
                    if (questionDTO != null) {
                        tvQuestionCoins.setText(String.valueOf("10"));
                        tvQuestion.setText(questionDTO.getText());
                        tvOptionIndicatorA.setSelected(false);
                        tvOptionIndicatorB.setSelected(false);
                        tvOptionIndicatorC.setSelected(false);
                        tvOptionIndicatorD.setSelected(false);
                        // Only the first four answers are shown, so the list needs at least four
                        // entries.
                        AnswerDTO answerDTOA = questionDTO.getAnswerList().get(0);
                        AnswerDTO answerDTOB = questionDTO.getAnswerList().get(1);
                        AnswerDTO answerDTOC = questionDTO.getAnswerList().get(2);
                        AnswerDTO answerDTOD = questionDTO.getAnswerList().get(3);
                        setAnswersAttributes(answerDTOA, answerDTOB, answerDTOC, answerDTOD);
                        setAnswersListeners(answerDTOA, answerDTOB, answerDTOC, answerDTOD);
                        vgQuizContainer.setVisibility(View.VISIBLE);
                        // Answers unlock only once the new question is visible, after the 500 ms
                        // delay.
                        lockAnswers = false;
                    }
                    // On station 1, the timer walk-through appears with question 2 and pauses the
                    // countdown.
                    if (App.getPreferences().getCompletedTutorialStation() == 1 && difficultyLevel == 2) {
                        showTimerWalkThrough();
                    }
                }
            }, 500);
        } else {
            navigateToQuizSummary(true);
        }
    }

    /**
     * Each indicator gets the correct or wrong selector background for its answer, so selecting it
     * after a tap shows the outcome. Each option group's tag stores isCorrect for
     * answerClickListener.
     */
    private void setAnswersAttributes(AnswerDTO answerDTOA, AnswerDTO answerDTOB, AnswerDTO answerDTOC, AnswerDTO answerDTOD) {
        tvOptionA.setText(answerDTOA.getText());
        tvOptionIndicatorA.setBackground(answerDTOA.isCorrect() ?
                ContextCompat.getDrawable(activity, R.drawable.selector_correct_answer) :
                ContextCompat.getDrawable(activity, R.drawable.selector_wrong_answer));
        vgOptionA.setTag(answerDTOA.isCorrect());
        tvOptionB.setText(answerDTOB.getText());
        tvOptionIndicatorB.setBackground(answerDTOB.isCorrect() ?
                ContextCompat.getDrawable(activity, R.drawable.selector_correct_answer) :
                ContextCompat.getDrawable(activity, R.drawable.selector_wrong_answer));
        vgOptionB.setTag(answerDTOB.isCorrect());
        tvOptionC.setText(answerDTOC.getText());
        tvOptionIndicatorC.setBackground(answerDTOC.isCorrect() ?
                ContextCompat.getDrawable(activity, R.drawable.selector_correct_answer) :
                ContextCompat.getDrawable(activity, R.drawable.selector_wrong_answer));
        vgOptionC.setTag(answerDTOC.isCorrect());
        tvOptionD.setText(answerDTOD.getText());
        tvOptionIndicatorD.setBackground(answerDTOD.isCorrect() ?
                ContextCompat.getDrawable(activity, R.drawable.selector_correct_answer) :
                ContextCompat.getDrawable(activity, R.drawable.selector_wrong_answer));
        vgOptionD.setTag(answerDTOD.isCorrect());
    }

    /**
     * Clears the listeners, highlight backgrounds and animations left from the previous question,
     * then makes at most one option clickable and highlights it.
     */
    private void setAnswersListeners(AnswerDTO answerDTOA, AnswerDTO answerDTOB, AnswerDTO answerDTOC, AnswerDTO answerDTOD) {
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
        ViewGroup vgAnswer = null;
        // On station 2, question 2, the highlight goes to a randomly chosen option other than the
        // first correct one. nextInt(3) gives 0 to 2, and the default case covers 0. For example,
        // with C correct, 0 picks A, 1 picks B and 2 picks D.
        if (completedSession == 2 && difficultyLevel == 2) {
            int random = new Random().nextInt(3);
            if (answerDTOA.isCorrect()) {
                switch (random) {
                    case 1:
                        vgAnswer = vgOptionC;
                        break;
                    case 2:
                        vgAnswer = vgOptionD;
                        break;
                    default:
                        vgAnswer = vgOptionB;
                        break;
                }
            } else if (answerDTOB.isCorrect()) {
                switch (random) {
                    case 1:
                        vgAnswer = vgOptionC;
                        break;
                    case 2:
                        vgAnswer = vgOptionD;
                        break;
                    default:
                        vgAnswer = vgOptionA;
                        break;
                }
            } else if (answerDTOC.isCorrect()) {
                switch (random) {
                    case 1:
                        vgAnswer = vgOptionB;
                        break;
                    case 2:
                        vgAnswer = vgOptionD;
                        break;
                    default:
                        vgAnswer = vgOptionA;
                        break;
                }
            } else if (answerDTOD.isCorrect()) {
                switch (random) {
                    case 1:
                        vgAnswer = vgOptionB;
                        break;
                    case 2:
                        vgAnswer = vgOptionC;
                        break;
                    default:
                        vgAnswer = vgOptionA;
                        break;
                }
            }

        } else if (answerDTOA.isCorrect()) {
            vgAnswer = vgOptionA;
        } else if (answerDTOB.isCorrect()) {
            vgAnswer = vgOptionB;
        } else if (answerDTOC.isCorrect()) {
            vgAnswer = vgOptionC;
        } else if (answerDTOD.isCorrect()) {
            vgAnswer = vgOptionD;
        }
        // If no answer is correct, no option is clickable and vgHighlightedAnswer keeps the
        // previous question's option.
        if (vgAnswer != null) {
            vgHighlightedAnswer = vgAnswer;
            vgAnswer.setOnClickListener(answerClickListener);
            vgAnswer.setBackgroundResource(R.drawable.background_highlight_answer);
            vgAnswer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink_answer));
        }
    }

    /**
     * Adds one second to the total, so 30 s gives a max of 31000 ms. Progress starts at 31500, 500
     * ms above that max.
     */
    private void setUpTimer() {
        long maxTime = quizTotalTime * 1000L + 1000L;

        vTimer.setMax(maxTime);
        vTimer.setProgress(maxTime + 500);

        vTimer.clearAnimation();
        vTimer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.timer_blink_70));

        isAnim30Started = false;
        startTimer(maxTime);
    }

    public void startTimer(long time) {
        // Ticks every 100 ms until the given time runs out.
        quizTimer = new CountDownTimer(time, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                vTimer.setProgress(millisUntilFinished);
                remainingTime = millisUntilFinished;
                // The percentage uses integer division. With max 31000, 100 * 9300 / 31000 is
                // exactly 30, which is not below 30, while 9299 gives 29. The switch therefore
                // happens at the first tick under 9300 ms.
                if (!isAnim30Started && (int) (100L * millisUntilFinished / vTimer.getMax()) < 30) {
                    MusicHelper.playTimerFast();
                    vTimer.clearAnimation();
                    vTimer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.timer_blink_30));
                    isAnim30Started = true;
                }
            }

            @Override
            public void onFinish() {
                // Zero progress marks the timer as expired, and pauseTimer and resumeTimer check
                // for it and do nothing afterwards. Expiry only stops the sounds and the blink; it
                // does not end the quiz.
                vTimer.setProgress(0);
                vTimer.clearAnimation();
                remainingTime = 0;
                MusicHelper.stopTimer();
                MusicHelper.stopMusic();
                isTimerRunning = false;
            }
        };
        quizTimer.start();
        // isTimerRunning is cleared again in onFinish or on a wrong tap.
        isTimerRunning = true;
        Logger.debug("Started Timer: " + time);
    }

    /**
     * The failure panel hides only when ConnectivityUtil reports a connection; otherwise the tap
     * does nothing.
     */
    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        if (ConnectivityUtil.isConnected(activity)) {
            vgNetworkFailure.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.vgNetworkFailure)
    public void onClickNetworkFailure() {
        //Avoid touch event leakage
    }

    /**
     * Focuses the walk-through on the question area. The rectangle spans the container's width,
     * from its top-left window position down to the top of option A's text.
     */
    private void showQuestionWalkThrough() {
        int[] containerLoc = new int[2];
        vgQuizContainer.getLocationInWindow(containerLoc);
        int[] tvOptionLoc = new int[2];
        tvOptionA.getLocationInWindow(tvOptionLoc);
        vgWalkThrough.setWalkThroughCount(3);
        vgWalkThrough.setFocusRectF(new RectF(containerLoc[0],
                containerLoc[1],
                containerLoc[0] + vgQuizContainer.getWidth(),
                tvOptionLoc[1]));
        vgWalkThrough.setRocketEnabled(false);
        vgWalkThrough.setInfoViewResId(R.layout.walk_through_question);
        vgWalkThrough.requestLayout();
        // The Got it button is looked up on a posted runnable, after the new info layout has been
        // requested. Tapping it starts the countdown and moves on to the answer walk-through.
        vgWalkThrough.post(new Runnable() {
            @Override
            public void run() {
                vgWalkThrough.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUpTimer();
                        showAnswerWalkThrough();
                    }
                });
            }
        });
    }

    /**
     * Needs vgHighlightedAnswer already set, and it is: question 1 loads after 500 ms, while this
     * walk-through follows the one started at 1000 ms and its button tap. The focus rectangle
     * covers that option's window bounds, and the downward rocket image and animation are enabled.
     */
    private void showAnswerWalkThrough() {
        int[] answerLoc = new int[2];
        vgHighlightedAnswer.getLocationInWindow(answerLoc);
        vgWalkThrough.setWalkThroughCount(4);
        vgWalkThrough.setFocusRectF(new RectF(answerLoc[0],
                answerLoc[1],
                answerLoc[0] + vgHighlightedAnswer.getWidth(),
                answerLoc[1] + vgHighlightedAnswer.getHeight()));
        vgWalkThrough.setRocketEnabled(true);
        vgWalkThrough.setRocketResId(R.mipmap.rocket_downwards);
        vgWalkThrough.setRocketAnimation(AnimationUtils.loadAnimation(activity, R.anim.rocket_downwards));
        vgWalkThrough.setInfoViewResId(R.layout.walk_through_answer);
        vgWalkThrough.requestLayout();
    }

    /**
     * Does nothing once the countdown has reached zero; otherwise it cancels quizTimer, which must
     * already exist.
     */
    public void pauseTimer() {
        if (vTimer.getProgress() != 0) {
            vTimer.clearAnimation();
            quizTimer.cancel();
        }
    }

    /**
     * Restarts from remainingTime with a new CountDownTimer, since CountDownTimer has no resume.
     * The max is reset to the total in milliseconds without setUpTimer's extra second, so for 30 s
     * the 30 percent switch now happens under 9000 ms.
     */
    private void resumeTimer() {
        if (vTimer.getProgress() != 0) {
            vTimer.setMax(quizDTO.getTotalTime() * 1000);
            vTimer.setProgress(quizDTO.getTotalTime() * 1000);

            vTimer.clearAnimation();
            vTimer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.timer_blink_70));
            isAnim30Started = false;
            startTimer(remainingTime);
        }

    }

    /**
     * Pauses the countdown and points the walk-through at the timer's window bounds. Once Got it
     * is tapped, it hides the overlay and resumes from the saved remaining time.
     */
    private void showTimerWalkThrough() {
        pauseTimer();
        int[] timerLoc = new int[2];
        vTimer.getLocationInWindow(timerLoc);
        vgWalkThrough.setVisibility(View.VISIBLE);
        vgWalkThrough.setWalkThroughCount(8);
        vgWalkThrough.setFocusRectF(new RectF(timerLoc[0], timerLoc[1], timerLoc[0] + vTimer.getWidth(), timerLoc[1] + vTimer.getHeight()));
        vgWalkThrough.setRocketEnabled(false);
        vgWalkThrough.setInfoViewResId(R.layout.walk_through_timer);
        vgWalkThrough.requestLayout();
        vgWalkThrough.post(new Runnable() {
            @Override
            public void run() {
                vgWalkThrough.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vgWalkThrough.setVisibility(View.GONE);
                        resumeTimer();
                    }
                });
            }
        });
    }
}
