/*
 * Connects TutorialSummaryActivity's view fields and click handlers to the views of its layout,
 * and clears those fields again. bind looks up each view in source by resource id through the
 * finder, casts it to the field's declared type and stores it on target. Two buttons also get
 * click listeners that call back into the activity. unbind is meant to follow bind, and nulls each
 * field that bind set so the activity stops holding its views.
 */
package com.ixritix.surpleplay.tutorial;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * The type parameter lets one binder serve TutorialSummaryActivity or any subclass, since every
 * field and method it touches is declared on that class.
 */
public class TutorialSummaryActivity$$ViewBinder<T extends TutorialSummaryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from source, findRequiredView fails with the
   * quoted description, so a layout that drops one of these ids breaks the screen at bind time
   * rather than later through a null field. castView likewise fails, naming the field, when the
   * found view is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view to the cast or listener
    // step that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvGameSessionInfo, "field 'tvGameSessionInfo'");
    target.tvGameSessionInfo = finder.castView(view, R.id.tvGameSessionInfo, "field 'tvGameSessionInfo'");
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
    view = finder.findRequiredView(source, R.id.bgScore1, "field 'containerScore1'");
    target.containerScore1 = finder.castView(view, R.id.bgScore1, "field 'containerScore1'");
    view = finder.findRequiredView(source, R.id.bgScore2, "field 'containerScore2'");
    target.containerScore2 = finder.castView(view, R.id.bgScore2, "field 'containerScore2'");
    view = finder.findRequiredView(source, R.id.bgScore3, "field 'containerScore3'");
    target.containerScore3 = finder.castView(view, R.id.bgScore3, "field 'containerScore3'");
    view = finder.findRequiredView(source, R.id.vgTotalScore, "field 'containerTotalScore'");
    target.containerTotalScore = finder.castView(view, R.id.vgTotalScore, "field 'containerTotalScore'");
    view = finder.findRequiredView(source, R.id.vgTimeBonus, "field 'containerTimeBonus'");
    target.containerTimeBonus = finder.castView(view, R.id.vgTimeBonus, "field 'containerTimeBonus'");
    view = finder.findRequiredView(source, R.id.tvPlus, "field 'tvPlus'");
    target.tvPlus = finder.castView(view, R.id.tvPlus, "field 'tvPlus'");
    view = finder.findRequiredView(source, R.id.rewards_container, "field 'containerRewards'");
    target.containerRewards = finder.castView(view, R.id.rewards_container, "field 'containerRewards'");
    view = finder.findRequiredView(source, R.id.vgCoins, "field 'vgCoins'");
    target.vgCoins = finder.castView(view, R.id.vgCoins, "field 'vgCoins'");
    view = finder.findRequiredView(source, R.id.vgMemory, "field 'vgMemory'");
    target.vgMemory = finder.castView(view, R.id.vgMemory, "field 'vgMemory'");
    // btnNextGame is both stored in a field and wired to onClickNextGame, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.btnNextGame, "field 'btnNextButton' and method 'onClickNextGame'");
    target.btnNextButton = finder.castView(view, R.id.btnNextGame, "field 'btnNextButton'");
    // The debouncing listener suppresses rapid repeated taps, so a double tap reaches
    // onClickNextGame once; the clicked view argument is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickNextGame();
      }
    });
    // vDiv1 and vDiv2 are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.vDiv1, "field 'vDiv1'");
    target.vDiv1 = view;
    view = finder.findRequiredView(source, R.id.vDiv2, "field 'vDiv2'");
    target.vDiv2 = view;
    view = finder.findRequiredView(source, R.id.tvTotalPoints, "field 'tvTotalPoints'");
    target.tvTotalPoints = finder.castView(view, R.id.tvTotalPoints, "field 'tvTotalPoints'");
    view = finder.findRequiredView(source, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    target.vgWalkThrough = finder.castView(view, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    // btnAction has no field on the activity; only its click listener is set, which sends taps to
    // onClickAction through the same debouncing.
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickAction();
      }
    });
  }

  /**
   * Nulls the same fields that bind filled, including btnNextButton; btnAction has no field to
   * clear, and the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvGameSessionInfo = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.tvScore3 = null;
    target.tvTimerSaved = null;
    target.tvMemory = null;
    target.tvCoins = null;
    target.containerScore1 = null;
    target.containerScore2 = null;
    target.containerScore3 = null;
    target.containerTotalScore = null;
    target.containerTimeBonus = null;
    target.tvPlus = null;
    target.containerRewards = null;
    target.vgCoins = null;
    target.vgMemory = null;
    target.btnNextButton = null;
    target.vDiv1 = null;
    target.vDiv2 = null;
    target.tvTotalPoints = null;
    target.vgWalkThrough = null;
  }
}
