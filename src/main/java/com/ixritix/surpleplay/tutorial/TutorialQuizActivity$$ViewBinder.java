/*
 * Wires TutorialQuizActivity's package-private view fields to the views found in the given source,
 * attaches click handlers, and later clears those fields again. bind looks up each id with
 * findRequiredView, casts the view to the field's declared type with castView and stores it on the
 * target. Five ids get only a click listener, and two get both a field and a listener. unbind is
 * meant to follow bind on the same target; it only resets the fields to null, and the listeners
 * set by bind stay attached to the views.
 */
package com.ixritix.surpleplay.tutorial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.views.TimerView;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

/**
 * T is bounded by TutorialQuizActivity so the binder can write that class's fields directly. Those
 * fields have no access modifier, so this class has to stay in the same package.
 */
public class TutorialQuizActivity$$ViewBinder<T extends TutorialQuizActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description such as "field 'tvQuestion'", which ButterKnife uses in the
   * error it raises when a required id is absent from source. A layout lacking any of these ids
   * therefore makes binding fail instead of leaving a field null. Every lookup is independent of
   * the others, so their order does not affect the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    // castView converts the found view to the field's declared type, here TextView, and names the
    // same field if the layout's view has a different type.
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tvQuestionNumber, "field 'tvQuestionNumber'");
    target.tvQuestionNumber = finder.castView(view, R.id.tvQuestionNumber, "field 'tvQuestionNumber'");
    view = finder.findRequiredView(source, R.id.tvQuestionCoins, "field 'tvQuestionCoins'");
    target.tvQuestionCoins = finder.castView(view, R.id.tvQuestionCoins, "field 'tvQuestionCoins'");
    view = finder.findRequiredView(source, R.id.vgQuizContainer, "field 'vgQuizContainer'");
    target.vgQuizContainer = finder.castView(view, R.id.vgQuizContainer, "field 'vgQuizContainer'");
    view = finder.findRequiredView(source, R.id.vgOptionA, "field 'vgOptionA'");
    target.vgOptionA = finder.castView(view, R.id.vgOptionA, "field 'vgOptionA'");
    view = finder.findRequiredView(source, R.id.tvOptionA, "field 'tvOptionA'");
    target.tvOptionA = finder.castView(view, R.id.tvOptionA, "field 'tvOptionA'");
    view = finder.findRequiredView(source, R.id.tvOptionIndicatorA, "field 'tvOptionIndicatorA'");
    target.tvOptionIndicatorA = finder.castView(view, R.id.tvOptionIndicatorA, "field 'tvOptionIndicatorA'");
    view = finder.findRequiredView(source, R.id.vgOptionB, "field 'vgOptionB'");
    target.vgOptionB = finder.castView(view, R.id.vgOptionB, "field 'vgOptionB'");
    view = finder.findRequiredView(source, R.id.tvOptionB, "field 'tvOptionB'");
    target.tvOptionB = finder.castView(view, R.id.tvOptionB, "field 'tvOptionB'");
    view = finder.findRequiredView(source, R.id.tvOptionIndicatorB, "field 'tvOptionIndicatorB'");
    target.tvOptionIndicatorB = finder.castView(view, R.id.tvOptionIndicatorB, "field 'tvOptionIndicatorB'");
    view = finder.findRequiredView(source, R.id.vgOptionC, "field 'vgOptionC'");
    target.vgOptionC = finder.castView(view, R.id.vgOptionC, "field 'vgOptionC'");
    view = finder.findRequiredView(source, R.id.tvOptionC, "field 'tvOptionC'");
    target.tvOptionC = finder.castView(view, R.id.tvOptionC, "field 'tvOptionC'");
    view = finder.findRequiredView(source, R.id.tvOptionIndicatorC, "field 'tvOptionIndicatorC'");
    target.tvOptionIndicatorC = finder.castView(view, R.id.tvOptionIndicatorC, "field 'tvOptionIndicatorC'");
    view = finder.findRequiredView(source, R.id.vgOptionD, "field 'vgOptionD'");
    target.vgOptionD = finder.castView(view, R.id.vgOptionD, "field 'vgOptionD'");
    view = finder.findRequiredView(source, R.id.tvOptionD, "field 'tvOptionD'");
    target.tvOptionD = finder.castView(view, R.id.tvOptionD, "field 'tvOptionD'");
    view = finder.findRequiredView(source, R.id.tvOptionIndicatorD, "field 'tvOptionIndicatorD'");
    target.tvOptionIndicatorD = finder.castView(view, R.id.tvOptionIndicatorD, "field 'tvOptionIndicatorD'");
    // vTimer is cast to TimerView, the custom view whose max and progress the activity drives from
    // its countdown.
    view = finder.findRequiredView(source, R.id.vTimer, "field 'vTimer'");
    target.vTimer = finder.castView(view, R.id.vTimer, "field 'vTimer'");
    // vOverlay is declared as a plain View, so it is stored without going through castView.
    view = finder.findRequiredView(source, R.id.vOverlay, "field 'vOverlay' and method 'onClickOverlay'");
    target.vOverlay = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onClickOverlay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOverlay();
      }
    });
    // vgNetworkFailure is both stored and given a listener, so the description names both uses for
    // the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.vgNetworkFailure, "field 'vgNetworkFailure' and method 'onClickNetworkFailure'");
    target.vgNetworkFailure = finder.castView(view, R.id.vgNetworkFailure, "field 'vgNetworkFailure'");
    // Clicks on vgNetworkFailure go to an empty handler, which keeps touches on that panel from
    // reaching the views behind it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNetworkFailure();
      }
    });
    // Each of the four option groups (power ups, mind enhancers, gold boosters, time benders)
    // binds a container, a pop-up and an icon. handleOptionsPopUps in the activity resets all
    // twelve of these views together.
    view = finder.findRequiredView(source, R.id.vgPowerUpsContainer, "field 'vgPowerUpsContainer'");
    target.vgPowerUpsContainer = finder.castView(view, R.id.vgPowerUpsContainer, "field 'vgPowerUpsContainer'");
    view = finder.findRequiredView(source, R.id.vgPowerUpsPopUp, "field 'vgPowerUpsPopUp'");
    target.vgPowerUpsPopUp = finder.castView(view, R.id.vgPowerUpsPopUp, "field 'vgPowerUpsPopUp'");
    view = finder.findRequiredView(source, R.id.ivPowerUps, "field 'ivPowerUps'");
    target.ivPowerUps = finder.castView(view, R.id.ivPowerUps, "field 'ivPowerUps'");
    view = finder.findRequiredView(source, R.id.vgMindEnhancersContainer, "field 'vgMindEnhancersContainer'");
    target.vgMindEnhancersContainer = finder.castView(view, R.id.vgMindEnhancersContainer, "field 'vgMindEnhancersContainer'");
    view = finder.findRequiredView(source, R.id.vgMindEnhancersPopUp, "field 'vgMindEnhancersPopUp'");
    target.vgMindEnhancersPopUp = finder.castView(view, R.id.vgMindEnhancersPopUp, "field 'vgMindEnhancersPopUp'");
    view = finder.findRequiredView(source, R.id.ivMindEnhancers, "field 'ivMindEnhancers'");
    target.ivMindEnhancers = finder.castView(view, R.id.ivMindEnhancers, "field 'ivMindEnhancers'");
    view = finder.findRequiredView(source, R.id.vgGoldBoostersContainer, "field 'vgGoldBoostersContainer'");
    target.vgGoldBoostersContainer = finder.castView(view, R.id.vgGoldBoostersContainer, "field 'vgGoldBoostersContainer'");
    view = finder.findRequiredView(source, R.id.vgGoldBoostersPopUp, "field 'vgGoldBoostersPopUp'");
    target.vgGoldBoostersPopUp = finder.castView(view, R.id.vgGoldBoostersPopUp, "field 'vgGoldBoostersPopUp'");
    view = finder.findRequiredView(source, R.id.ivGoldBoosters, "field 'ivGoldBoosters'");
    target.ivGoldBoosters = finder.castView(view, R.id.ivGoldBoosters, "field 'ivGoldBoosters'");
    view = finder.findRequiredView(source, R.id.vgTimeBendersContainer, "field 'vgTimeBendersContainer'");
    target.vgTimeBendersContainer = finder.castView(view, R.id.vgTimeBendersContainer, "field 'vgTimeBendersContainer'");
    view = finder.findRequiredView(source, R.id.vgTimeBendersPopUp, "field 'vgTimeBendersPopUp'");
    target.vgTimeBendersPopUp = finder.castView(view, R.id.vgTimeBendersPopUp, "field 'vgTimeBendersPopUp'");
    view = finder.findRequiredView(source, R.id.ivTimeBenders, "field 'ivTimeBenders'");
    target.ivTimeBenders = finder.castView(view, R.id.ivTimeBenders, "field 'ivTimeBenders'");
    // The layout id containerLife is bound to the field containerLives, and the description quotes
    // the field name rather than the id.
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    // vgWalkThrough is cast to WalkThroughViewGroup so the activity can call its focus, rocket and
    // info-view setters.
    view = finder.findRequiredView(source, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    target.vgWalkThrough = finder.castView(view, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    // vgPowerUps and the four ids after it are needed only for their click handlers, so they get
    // no field and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.vgPowerUps, "method 'onClickPowerUps'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPowerUps();
      }
    });
    view = finder.findRequiredView(source, R.id.vgMindEnhancers, "method 'onClickMindEnhancers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMindEnhancers();
      }
    });
    view = finder.findRequiredView(source, R.id.vgGoldBoosters, "method 'onClickGoldBoosters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoldBoosters();
      }
    });
    view = finder.findRequiredView(source, R.id.vgTimeBenders, "method 'onClickTimeBenders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTimeBenders();
      }
    });
    // btnRetry forwards to onClickRetry, which hides vgNetworkFailure only when a connection is
    // reported.
    view = finder.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  /**
   * Clears the same 33 fields that bind assigned, in the same order, so the activity stops holding
   * references to its views. Any activity code that touches a view after this sees null, which is
   * why onDestroy checks vTimer first.
   */
  @Override public void unbind(T target) {
    target.tvQuestion = null;
    target.tvQuestionNumber = null;
    target.tvQuestionCoins = null;
    target.vgQuizContainer = null;
    target.vgOptionA = null;
    target.tvOptionA = null;
    target.tvOptionIndicatorA = null;
    target.vgOptionB = null;
    target.tvOptionB = null;
    target.tvOptionIndicatorB = null;
    target.vgOptionC = null;
    target.tvOptionC = null;
    target.tvOptionIndicatorC = null;
    target.vgOptionD = null;
    target.tvOptionD = null;
    target.tvOptionIndicatorD = null;
    target.vTimer = null;
    target.vOverlay = null;
    target.vgNetworkFailure = null;
    target.vgPowerUpsContainer = null;
    target.vgPowerUpsPopUp = null;
    target.ivPowerUps = null;
    target.vgMindEnhancersContainer = null;
    target.vgMindEnhancersPopUp = null;
    target.ivMindEnhancers = null;
    target.vgGoldBoostersContainer = null;
    target.vgGoldBoostersPopUp = null;
    target.ivGoldBoosters = null;
    target.vgTimeBendersContainer = null;
    target.vgTimeBendersPopUp = null;
    target.ivTimeBenders = null;
    target.containerLives = null;
    target.vgWalkThrough = null;
  }
}
