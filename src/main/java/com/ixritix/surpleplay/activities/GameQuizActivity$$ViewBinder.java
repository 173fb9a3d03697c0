/*
 * Connects the quiz screen's layout to the activity. bind looks up each view the activity uses by
 * resource id, casts it to the field's declared type and stores it in that field. It also attaches
 * click listeners that forward taps to the activity's handler methods. unbind later sets the same
 * fields back to null. Every lookup searches the given source, so bind must run after the
 * activity's content view is set. Every id is required, so a layout that lacks one makes bind
 * throw before the activity can use its fields. Field names, ids and handler names must stay in
 * step with the annotations in the activity.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Typed on the activity or any subclass of it, so one binder fills the fields a subclass inherits.
 * It keeps no state of its own and works only on the target passed to each call.
 */
public class GameQuizActivity$$ViewBinder<T extends com.ixritix.surpleplay.activities.GameQuizActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up and assigns views in a fixed order, reusing one local for each view it finds. If a
   * lookup or cast fails, ButterKnife throws with the quoted description, for example "field
   * 'tvQuestion'", so the failing field can be traced. Fields assigned earlier in the same call
   * stay set. When the activity binds itself, source is the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two views that init hands to the life-related helpers of the base class.
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    // Question header: the text, number and coin count that the activity rewrites for each
    // question.
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tvQuestionNumber, "field 'tvQuestionNumber'");
    target.tvQuestionNumber = finder.castView(view, R.id.tvQuestionNumber, "field 'tvQuestionNumber'");
    view = finder.findRequiredView(source, R.id.tvQuestionCoins, "field 'tvQuestionCoins'");
    target.tvQuestionCoins = finder.castView(view, R.id.tvQuestionCoins, "field 'tvQuestionCoins'");
    // The panel the activity hides while the next question loads and shows once the options are
    // filled.
    view = finder.findRequiredView(source, R.id.vgQuizContainer, "field 'vgQuizContainer'");
    target.vgQuizContainer = finder.castView(view, R.id.vgQuizContainer, "field 'vgQuizContainer'");
    // Each of the four options binds three views in the same pattern: the clickable group, the
    // answer text and the indicator whose background and selected state change on a tap. The
    // activity's click listener switches on these group ids and reads the group's tag, so the ids
    // must match its cases.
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
    // castView gives the field its ProgressBar type; the countdown writes its progress every 100
    // ms.
    view = finder.findRequiredView(source, R.id.vTimer, "field 'vTimer'");
    target.vTimer = finder.castView(view, R.id.vTimer, "field 'vTimer'");
    // Stored without a cast because the field is declared as a plain View. A tap on it closes
    // every open pop-up through onClickOverlay.
    view = finder.findRequiredView(source, R.id.vOverlay, "field 'vOverlay' and method 'onClickOverlay'");
    target.vOverlay = view;
    // DebouncingOnClickListener drops clicks on any debounced view that arrive before the main
    // thread runs its posted re-enable step. A fast double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener captures the final target, so taps keep calling the activity instance that
        // was bound.
        target.onClickOverlay();
      }
    });
    // The failure panel gets both a field and a listener. The field lets the activity show or hide
    // the panel, and the listener routes taps to onClickNetworkFailure.
    view = finder.findRequiredView(source, R.id.vgNetworkFailure, "field 'vgNetworkFailure' and method 'onClickNetworkFailure'");
    target.vgNetworkFailure = finder.castView(view, R.id.vgNetworkFailure, "field 'vgNetworkFailure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNetworkFailure();
      }
    });
    // Four toolbar groups follow one pattern: a container whose selected state marks the open
    // group, a pop-up the activity shows or hides, and an icon whose activated state is the open
    // flag that the toggle handlers test.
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
    // Pop-up items are bound as triples of image, lock image and count label. The same triple
    // repeats through the ME, xGB and sTB groups below.
    view = finder.findRequiredView(source, R.id.ivJumpPU, "field 'ivJumpPU'");
    target.ivJumpPU = finder.castView(view, R.id.ivJumpPU, "field 'ivJumpPU'");
    view = finder.findRequiredView(source, R.id.ivJumpLock, "field 'ivJumpLock'");
    target.ivJumpLock = finder.castView(view, R.id.ivJumpLock, "field 'ivJumpLock'");
    view = finder.findRequiredView(source, R.id.tvJumpCount, "field 'tvJumpCount'");
    target.tvJumpCount = finder.castView(view, R.id.tvJumpCount, "field 'tvJumpCount'");
    view = finder.findRequiredView(source, R.id.ivWipePU, "field 'ivWipePU'");
    target.ivWipePU = finder.castView(view, R.id.ivWipePU, "field 'ivWipePU'");
    view = finder.findRequiredView(source, R.id.ivWipeLock, "field 'ivWipeLock'");
    target.ivWipeLock = finder.castView(view, R.id.ivWipeLock, "field 'ivWipeLock'");
    view = finder.findRequiredView(source, R.id.tvWipeCount, "field 'tvWipeCount'");
    target.tvWipeCount = finder.castView(view, R.id.tvWipeCount, "field 'tvWipeCount'");
    view = finder.findRequiredView(source, R.id.ivDoublePlayPU, "field 'ivDoublePlayPU'");
    target.ivDoublePlayPU = finder.castView(view, R.id.ivDoublePlayPU, "field 'ivDoublePlayPU'");
    view = finder.findRequiredView(source, R.id.ivDoublePlayLock, "field 'ivDoublePlayLock'");
    target.ivDoublePlayLock = finder.castView(view, R.id.ivDoublePlayLock, "field 'ivDoublePlayLock'");
    view = finder.findRequiredView(source, R.id.tvDoublePlayCount, "field 'tvDoublePlayCount'");
    target.tvDoublePlayCount = finder.castView(view, R.id.tvDoublePlayCount, "field 'tvDoublePlayCount'");
    view = finder.findRequiredView(source, R.id.ivSwitchPU, "field 'ivSwitchPU'");
    target.ivSwitchPU = finder.castView(view, R.id.ivSwitchPU, "field 'ivSwitchPU'");
    view = finder.findRequiredView(source, R.id.ivSwitchLock, "field 'ivSwitchLock'");
    target.ivSwitchLock = finder.castView(view, R.id.ivSwitchLock, "field 'ivSwitchLock'");
    view = finder.findRequiredView(source, R.id.tvSwitchCount, "field 'tvSwitchCount'");
    target.tvSwitchCount = finder.castView(view, R.id.tvSwitchCount, "field 'tvSwitchCount'");
    // ME group: five triples, in descending order of the number in their names.
    view = finder.findRequiredView(source, R.id.iv20ME, "field 'iv20ME'");
    target.iv20ME = finder.castView(view, R.id.iv20ME, "field 'iv20ME'");
    view = finder.findRequiredView(source, R.id.iv20MELock, "field 'iv20MELock'");
    target.iv20MELock = finder.castView(view, R.id.iv20MELock, "field 'iv20MELock'");
    view = finder.findRequiredView(source, R.id.tv20MECount, "field 'tv20MECount'");
    target.tv20MECount = finder.castView(view, R.id.tv20MECount, "field 'tv20MECount'");
    view = finder.findRequiredView(source, R.id.iv18ME, "field 'iv18ME'");
    target.iv18ME = finder.castView(view, R.id.iv18ME, "field 'iv18ME'");
    view = finder.findRequiredView(source, R.id.iv18MELock, "field 'iv18MELock'");
    target.iv18MELock = finder.castView(view, R.id.iv18MELock, "field 'iv18MELock'");
    view = finder.findRequiredView(source, R.id.tv18MECount, "field 'tv18MECount'");
    target.tv18MECount = finder.castView(view, R.id.tv18MECount, "field 'tv18MECount'");
    view = finder.findRequiredView(source, R.id.iv16ME, "field 'iv16ME'");
    target.iv16ME = finder.castView(view, R.id.iv16ME, "field 'iv16ME'");
    view = finder.findRequiredView(source, R.id.iv16MELock, "field 'iv16MELock'");
    target.iv16MELock = finder.castView(view, R.id.iv16MELock, "field 'iv16MELock'");
    view = finder.findRequiredView(source, R.id.tv16MECount, "field 'tv16MECount'");
    target.tv16MECount = finder.castView(view, R.id.tv16MECount, "field 'tv16MECount'");
    view = finder.findRequiredView(source, R.id.iv14ME, "field 'iv14ME'");
    target.iv14ME = finder.castView(view, R.id.iv14ME, "field 'iv14ME'");
    view = finder.findRequiredView(source, R.id.iv14MELock, "field 'iv14MELock'");
    target.iv14MELock = finder.castView(view, R.id.iv14MELock, "field 'iv14MELock'");
    view = finder.findRequiredView(source, R.id.tv14MECount, "field 'tv14MECount'");
    target.tv14MECount = finder.castView(view, R.id.tv14MECount, "field 'tv14MECount'");
    view = finder.findRequiredView(source, R.id.iv12ME, "field 'iv12ME'");
    target.iv12ME = finder.castView(view, R.id.iv12ME, "field 'iv12ME'");
    view = finder.findRequiredView(source, R.id.iv12MELock, "field 'iv12MELock'");
    target.iv12MELock = finder.castView(view, R.id.iv12MELock, "field 'iv12MELock'");
    view = finder.findRequiredView(source, R.id.tv12MECount, "field 'tv12MECount'");
    target.tv12MECount = finder.castView(view, R.id.tv12MECount, "field 'tv12MECount'");
    // xGB group: six triples, in the same descending order.
    view = finder.findRequiredView(source, R.id.iv15xGB, "field 'iv15xGB'");
    target.iv15xGB = finder.castView(view, R.id.iv15xGB, "field 'iv15xGB'");
    view = finder.findRequiredView(source, R.id.iv15xGBLock, "field 'iv15xGBLock'");
    target.iv15xGBLock = finder.castView(view, R.id.iv15xGBLock, "field 'iv15xGBLock'");
    view = finder.findRequiredView(source, R.id.tv15xGBCount, "field 'tv15xGBCount'");
    target.tv15xGBCount = finder.castView(view, R.id.tv15xGBCount, "field 'tv15xGBCount'");
    view = finder.findRequiredView(source, R.id.iv10xGB, "field 'iv10xGB'");
    target.iv10xGB = finder.castView(view, R.id.iv10xGB, "field 'iv10xGB'");
    view = finder.findRequiredView(source, R.id.iv10xGBLock, "field 'iv10xGBLock'");
    target.iv10xGBLock = finder.castView(view, R.id.iv10xGBLock, "field 'iv10xGBLock'");
    view = finder.findRequiredView(source, R.id.tv10xGBCount, "field 'tv10xGBCount'");
    target.tv10xGBCount = finder.castView(view, R.id.tv10xGBCount, "field 'tv10xGBCount'");
    view = finder.findRequiredView(source, R.id.iv8xGB, "field 'iv8xGB'");
    target.iv8xGB = finder.castView(view, R.id.iv8xGB, "field 'iv8xGB'");
    view = finder.findRequiredView(source, R.id.iv8xGBLock, "field 'iv8xGBLock'");
    target.iv8xGBLock = finder.castView(view, R.id.iv8xGBLock, "field 'iv8xGBLock'");
    view = finder.findRequiredView(source, R.id.tv8xGBCount, "field 'tv8xGBCount'");
    target.tv8xGBCount = finder.castView(view, R.id.tv8xGBCount, "field 'tv8xGBCount'");
    view = finder.findRequiredView(source, R.id.iv6xGB, "field 'iv6xGB'");
    target.iv6xGB = finder.castView(view, R.id.iv6xGB, "field 'iv6xGB'");
    view = finder.findRequiredView(source, R.id.iv6xGBLock, "field 'iv6xGBLock'");
    target.iv6xGBLock = finder.castView(view, R.id.iv6xGBLock, "field 'iv6xGBLock'");
    view = finder.findRequiredView(source, R.id.tv6xGBCount, "field 'tv6xGBCount'");
    target.tv6xGBCount = finder.castView(view, R.id.tv6xGBCount, "field 'tv6xGBCount'");
    view = finder.findRequiredView(source, R.id.iv4xGB, "field 'iv4xGB'");
    target.iv4xGB = finder.castView(view, R.id.iv4xGB, "field 'iv4xGB'");
    view = finder.findRequiredView(source, R.id.iv4xGBLock, "field 'iv4xGBLock'");
    target.iv4xGBLock = finder.castView(view, R.id.iv4xGBLock, "field 'iv4xGBLock'");
    view = finder.findRequiredView(source, R.id.tv4xGBCount, "field 'tv4xGBCount'");
    target.tv4xGBCount = finder.castView(view, R.id.tv4xGBCount, "field 'tv4xGBCount'");
    view = finder.findRequiredView(source, R.id.iv2xGB, "field 'iv2xGB'");
    target.iv2xGB = finder.castView(view, R.id.iv2xGB, "field 'iv2xGB'");
    view = finder.findRequiredView(source, R.id.iv2xGBLock, "field 'iv2xGBLock'");
    target.iv2xGBLock = finder.castView(view, R.id.iv2xGBLock, "field 'iv2xGBLock'");
    view = finder.findRequiredView(source, R.id.tv2xGBCount, "field 'tv2xGBCount'");
    target.tv2xGBCount = finder.castView(view, R.id.tv2xGBCount, "field 'tv2xGBCount'");
    // sTB group: six triples, in the same descending order.
    view = finder.findRequiredView(source, R.id.iv30sTB, "field 'iv30sTB'");
    target.iv30sTB = finder.castView(view, R.id.iv30sTB, "field 'iv30sTB'");
    view = finder.findRequiredView(source, R.id.iv30sTBLock, "field 'iv30sTBLock'");
    target.iv30sTBLock = finder.castView(view, R.id.iv30sTBLock, "field 'iv30sTBLock'");
    view = finder.findRequiredView(source, R.id.tv30sTBCount, "field 'tv30sTBCount'");
    target.tv30sTBCount = finder.castView(view, R.id.tv30sTBCount, "field 'tv30sTBCount'");
    view = finder.findRequiredView(source, R.id.iv25sTB, "field 'iv25sTB'");
    target.iv25sTB = finder.castView(view, R.id.iv25sTB, "field 'iv25sTB'");
    view = finder.findRequiredView(source, R.id.iv25sTBLock, "field 'iv25sTBLock'");
    target.iv25sTBLock = finder.castView(view, R.id.iv25sTBLock, "field 'iv25sTBLock'");
    view = finder.findRequiredView(source, R.id.tv25sTBCount, "field 'tv25sTBCount'");
    target.tv25sTBCount = finder.castView(view, R.id.tv25sTBCount, "field 'tv25sTBCount'");
    view = finder.findRequiredView(source, R.id.iv20sTB, "field 'iv20sTB'");
    target.iv20sTB = finder.castView(view, R.id.iv20sTB, "field 'iv20sTB'");
    view = finder.findRequiredView(source, R.id.iv20sTBLock, "field 'iv20sTBLock'");
    target.iv20sTBLock = finder.castView(view, R.id.iv20sTBLock, "field 'iv20sTBLock'");
    view = finder.findRequiredView(source, R.id.tv20sTBCount, "field 'tv20sTBCount'");
    target.tv20sTBCount = finder.castView(view, R.id.tv20sTBCount, "field 'tv20sTBCount'");
    view = finder.findRequiredView(source, R.id.iv15sTB, "field 'iv15sTB'");
    target.iv15sTB = finder.castView(view, R.id.iv15sTB, "field 'iv15sTB'");
    view = finder.findRequiredView(source, R.id.iv15sTBLock, "field 'iv15sTBLock'");
    target.iv15sTBLock = finder.castView(view, R.id.iv15sTBLock, "field 'iv15sTBLock'");
    view = finder.findRequiredView(source, R.id.tv15sTBCount, "field 'tv15sTBCount'");
    target.tv15sTBCount = finder.castView(view, R.id.tv15sTBCount, "field 'tv15sTBCount'");
    view = finder.findRequiredView(source, R.id.iv10sTB, "field 'iv10sTB'");
    target.iv10sTB = finder.castView(view, R.id.iv10sTB, "field 'iv10sTB'");
    view = finder.findRequiredView(source, R.id.iv10sTBLock, "field 'iv10sTBLock'");
    target.iv10sTBLock = finder.castView(view, R.id.iv10sTBLock, "field 'iv10sTBLock'");
    view = finder.findRequiredView(source, R.id.tv10sTBCount, "field 'tv10sTBCount'");
    target.tv10sTBCount = finder.castView(view, R.id.tv10sTBCount, "field 'tv10sTBCount'");
    view = finder.findRequiredView(source, R.id.iv5sTB, "field 'iv5sTB'");
    target.iv5sTB = finder.castView(view, R.id.iv5sTB, "field 'iv5sTB'");
    view = finder.findRequiredView(source, R.id.iv5sTBLock, "field 'iv5sTBLock'");
    target.iv5sTBLock = finder.castView(view, R.id.iv5sTBLock, "field 'iv5sTBLock'");
    view = finder.findRequiredView(source, R.id.tv5sTBCount, "field 'tv5sTBCount'");
    target.tv5sTBCount = finder.castView(view, R.id.tv5sTBCount, "field 'tv5sTBCount'");
    // From here each id binds only a click handler, with no field: the retry button and the four
    // toolbar buttons that open pop-ups. No field holds these views, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    // Opens or closes the first pop-up. The three bindings below route in the same way to their
    // own toggle handlers.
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
  }

  /**
   * Clears every field that bind assigned, in the same order, so the target no longer holds the
   * views. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvNextLifeTime = null;
    target.containerLives = null;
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
    // The overlay and failure panel are nulled like any other field, even though their listeners
    // still call the target.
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
    target.ivJumpPU = null;
    target.ivJumpLock = null;
    target.tvJumpCount = null;
    target.ivWipePU = null;
    target.ivWipeLock = null;
    target.tvWipeCount = null;
    target.ivDoublePlayPU = null;
    target.ivDoublePlayLock = null;
    target.tvDoublePlayCount = null;
    target.ivSwitchPU = null;
    target.ivSwitchLock = null;
    target.tvSwitchCount = null;
    target.iv20ME = null;
    target.iv20MELock = null;
    target.tv20MECount = null;
    target.iv18ME = null;
    target.iv18MELock = null;
    target.tv18MECount = null;
    target.iv16ME = null;
    target.iv16MELock = null;
    target.tv16MECount = null;
    target.iv14ME = null;
    target.iv14MELock = null;
    target.tv14MECount = null;
    target.iv12ME = null;
    target.iv12MELock = null;
    target.tv12MECount = null;
    target.iv15xGB = null;
    target.iv15xGBLock = null;
    target.tv15xGBCount = null;
    target.iv10xGB = null;
    target.iv10xGBLock = null;
    target.tv10xGBCount = null;
    target.iv8xGB = null;
    target.iv8xGBLock = null;
    target.tv8xGBCount = null;
    target.iv6xGB = null;
    target.iv6xGBLock = null;
    target.tv6xGBCount = null;
    target.iv4xGB = null;
    target.iv4xGBLock = null;
    target.tv4xGBCount = null;
    target.iv2xGB = null;
    target.iv2xGBLock = null;
    target.tv2xGBCount = null;
    target.iv30sTB = null;
    target.iv30sTBLock = null;
    target.tv30sTBCount = null;
    target.iv25sTB = null;
    target.iv25sTBLock = null;
    target.tv25sTBCount = null;
    target.iv20sTB = null;
    target.iv20sTBLock = null;
    target.tv20sTBCount = null;
    target.iv15sTB = null;
    target.iv15sTBLock = null;
    target.tv15sTBCount = null;
    target.iv10sTB = null;
    target.iv10sTBLock = null;
    target.tv10sTBCount = null;
    target.iv5sTB = null;
    target.iv5sTBLock = null;
    target.tv5sTBCount = null;
  }
}
