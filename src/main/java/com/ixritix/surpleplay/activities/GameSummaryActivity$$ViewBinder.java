/*
 * Wires the views of GameSummaryActivity's layout to its fields and click handlers, as the binding
 * class that ButterKnife.bind uses for that activity. bind looks each id up in source through
 * finder, casts it to the field's declared type and stores it on target. Six ids also get a click
 * listener that forwards to a handler method on target. unbind clears the same view fields, so it
 * is meant to run after bind on the same target.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.views.countingTextView;

public class GameSummaryActivity$$ViewBinder<T extends GameSummaryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and each one is required. findRequiredView fails with an
   * exception naming the quoted field or method if the id is absent from source, and castView
   * fails if the found view is not of the field's type. A layout change that drops or retypes any
   * of these ids therefore breaks binding of the whole screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.tvSessionNumber, "field 'tvSessionNumber'");
    target.tvSessionNumber = finder.castView(view, R.id.tvSessionNumber, "field 'tvSessionNumber'");
    view = finder.findRequiredView(source, R.id.tvGameNumber, "field 'tvGameNumber'");
    target.tvGameNumber = finder.castView(view, R.id.tvGameNumber, "field 'tvGameNumber'");
    view = finder.findRequiredView(source, R.id.tvQuestion1Score, "field 'tvScore1'");
    target.tvScore1 = finder.castView(view, R.id.tvQuestion1Score, "field 'tvScore1'");
    view = finder.findRequiredView(source, R.id.tvQuestion2Score, "field 'tvScore2'");
    target.tvScore2 = finder.castView(view, R.id.tvQuestion2Score, "field 'tvScore2'");
    view = finder.findRequiredView(source, R.id.tvQuestion3Score, "field 'tvScore3'");
    target.tvScore3 = finder.castView(view, R.id.tvQuestion3Score, "field 'tvScore3'");
    view = finder.findRequiredView(source, R.id.tvTimeSavedValue, "field 'tvTimerSaved'");
    target.tvTimerSaved = finder.castView(view, R.id.tvTimeSavedValue, "field 'tvTimerSaved'");
    view = finder.findRequiredView(source, R.id.tvMemory, "field 'tvMemory'");
    target.tvMemory = finder.castView(view, R.id.tvMemory, "field 'tvMemory'");
    view = finder.findRequiredView(source, R.id.tvCoins, "field 'tvCoins'");
    target.tvCoins = finder.castView(view, R.id.tvCoins, "field 'tvCoins'");
    // btnNextGame is both a field and a click target, so one lookup serves both and its
    // description names both; the listener is attached to the same view object stored in the
    // field.
    view = finder.findRequiredView(source, R.id.btnNextGame, "field 'btnNextGame' and method 'onClickNextGame'");
    target.btnNextGame = finder.castView(view, R.id.btnNextGame, "field 'btnNextGame'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls onClickNextGame once; every listener below is of the same kind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNextGame();
      }
    });
    view = finder.findRequiredView(source, R.id.containerScore1, "field 'containerScore1'");
    target.containerScore1 = finder.castView(view, R.id.containerScore1, "field 'containerScore1'");
    view = finder.findRequiredView(source, R.id.containerScore2, "field 'containerScore2'");
    target.containerScore2 = finder.castView(view, R.id.containerScore2, "field 'containerScore2'");
    view = finder.findRequiredView(source, R.id.containerScore3, "field 'containerScore3'");
    target.containerScore3 = finder.castView(view, R.id.containerScore3, "field 'containerScore3'");
    view = finder.findRequiredView(source, R.id.containerTotalScore, "field 'containerTotalScore'");
    target.containerTotalScore = finder.castView(view, R.id.containerTotalScore, "field 'containerTotalScore'");
    view = finder.findRequiredView(source, R.id.containerTimeBonus, "field 'containerTimeBonus'");
    target.containerTimeBonus = finder.castView(view, R.id.containerTimeBonus, "field 'containerTimeBonus'");
    view = finder.findRequiredView(source, R.id.tvPlus, "field 'tvPlus'");
    target.tvPlus = finder.castView(view, R.id.tvPlus, "field 'tvPlus'");
    view = finder.findRequiredView(source, R.id.rewards_container, "field 'containerRewards'");
    target.containerRewards = finder.castView(view, R.id.rewards_container, "field 'containerRewards'");
    view = finder.findRequiredView(source, R.id.containerBottomButtons, "field 'containerBottomButtons'");
    target.containerBottomButtons = finder.castView(view, R.id.containerBottomButtons, "field 'containerBottomButtons'");
    // div1 and div2 are declared as plain View, so the found view is stored without castView and
    // no type check applies.
    view = finder.findRequiredView(source, R.id.div1, "field 'div1'");
    target.div1 = view;
    view = finder.findRequiredView(source, R.id.div2, "field 'div2'");
    target.div2 = view;
    view = finder.findRequiredView(source, R.id.tvTotalPoints, "field 'tvTotalPoints'");
    target.tvTotalPoints = finder.castView(view, R.id.tvTotalPoints, "field 'tvTotalPoints'");
    // The score, memory and coin info icons and the leaderboard, action and statistics buttons
    // have no field on target. They are looked up only to attach their listener, yet they are
    // still required views.
    view = finder.findRequiredView(source, R.id.ivScoreInfo, "method 'onClickScoreInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickScoreInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLeaderBoard, "method 'onClickLeaderBoard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeaderBoard();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
    view = finder.findRequiredView(source, R.id.ivMemoryInfo, "method 'onClickMemoryInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMemoryInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.ivCoinsInfo, "method 'onClickCoinsInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCoinsInfo();
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order. Views bound only for their
   * click listener have no field to clear, and this method touches only fields, not the listeners
   * set in bind.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.tvSessionNumber = null;
    target.tvGameNumber = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.tvScore3 = null;
    target.tvTimerSaved = null;
    target.tvMemory = null;
    target.tvCoins = null;
    target.btnNextGame = null;
    target.containerScore1 = null;
    target.containerScore2 = null;
    target.containerScore3 = null;
    target.containerTotalScore = null;
    target.containerTimeBonus = null;
    target.tvPlus = null;
    target.containerRewards = null;
    target.containerBottomButtons = null;
    target.div1 = null;
    target.div2 = null;
    target.tvTotalPoints = null;
  }
}
