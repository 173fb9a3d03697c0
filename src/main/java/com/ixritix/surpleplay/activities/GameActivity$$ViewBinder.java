/*
 * Connects GameActivity's view fields and click handlers to the views of its layout, one resource
 * ID at a time. bind looks up each ID through the given finder and source, casts the view to the
 * field's type and stores it on the target. For tappable views it also attaches a debounced
 * listener that calls a no-argument method on that same target. The views cover the question board
 * with its four answers, four top-level option buttons with their popup containers, and four
 * option groups in which each choice has a clickable container, an icon, a count text and a lock
 * view. unbind clears every field that bind set, so bind must run before any field is read, and
 * nothing may read these fields after unbind.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * The type parameter lets the same binder serve GameActivity or any subclass of it. The binder
 * writes straight into the target's fields and calls its handler methods, so every field and
 * handler named here must stay visible from this package. Making one private, or renaming it in
 * the activity without renaming it here, breaks the build, not the app at run time.
 */
public class GameActivity$$ViewBinder<T extends GameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step follows the same order: find the required view, cast it into its field, then attach
   * a listener if the view has a handler. The lookups are strict, so the first missing ID stops
   * the whole bind with an exception. For example, if the layout lacked timerView, the network,
   * life and back-arrow fields would already be set, while tvQuestion and everything after it
   * would stay null. The source is whatever object the finder searches, so the same steps work
   * whether the views come from the activity window or from a view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. That is harmless because each listener below captures
    // the final target rather than this variable, so later reassignments never change which method
    // a click calls.
    View view;
    // The quoted text is used only in the exception message when the ID is missing from the
    // layout. The field name and the resource ID here differ (containerNetworkError and
    // containerNetworkFailure). A layout rename must therefore change the R.id reference, while
    // the field keeps its own name.
    view = finder.findRequiredView(source, R.id.containerNetworkFailure, "field 'containerNetworkError' and method 'onClickNetworkFailure'");
    // castView casts the found view to the declared type of the field on the left. If the layout's
    // view is of another class, it throws with the given description instead of letting a
    // ClassCastException surface later in the activity.
    target. containerNetworkError = finder.castView(view, R.id.containerNetworkFailure, "field 'containerNetworkError'");
    // ButterKnife's debouncing listener runs doClick only while a flag shared by all of its
    // instances is set. It clears the flag on a click and posts a task that sets it again. A
    // second tap arriving before that posted task runs is dropped, even on a different bound view.
    // For example, tapping the back arrow and answer A in the same frame runs only onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view is passed in but not forwarded, so each handler on the activity takes no
      // arguments. A handler can only tell which view was tapped by which listener called it.
      @Override public void doClick(View p0) {
        // This retry path for the network-failure container is distinct from btnRetry at the end
        // of bind, which calls onClickRetry instead.
        target.onClickNetworkFailure();
      }
    });
    // The two life views are display-only and have no listener. If a handler is added to the
    // activity later, it must also be wired here, as the back arrow's onClick() is below.
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target. tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target. containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    // btnAction is bound to the field ivActionBack, and its handler is the generic onClick. The
    // blackOverlay binding further down calls that same method, so onClick cannot tell a
    // back-arrow tap from an overlay tap.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivActionBack' and method 'onClick'");
    target. ivActionBack = finder.castView(view, R.id.btnAction, "field 'ivActionBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The question area binds timerView, the question text, its number and the board container.
    // None of these gets a listener, so any taps on them reach nothing in this binder.
    view = finder.findRequiredView(source, R.id.timerView, "field 'timerView'");
    target. timerView = finder.castView(view, R.id.timerView, "field 'timerView'");
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target. tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tvQuestionNumber, "field 'tvQuestionNumber'");
    target. tvQuestionNumber = finder.castView(view, R.id.tvQuestionNumber, "field 'tvQuestionNumber'");
    view = finder.findRequiredView(source, R.id.containerBoard, "field 'containerBoard'");
    target. containerBoard = finder.castView(view, R.id.containerBoard, "field 'containerBoard'");
    // Each answer has a text view and a separate indicator view. Neither receives a listener here,
    // because answer taps are wired on the surrounding containerOption views near the end of bind.
    // Changing which view is tappable means editing those later bindings, not these.
    view = finder.findRequiredView(source, R.id.tvOptionA, "field 'tvOptionA'");
    target. tvOptionA = finder.castView(view, R.id.tvOptionA, "field 'tvOptionA'");
    view = finder.findRequiredView(source, R.id.tvOptionIndicatorA, "field 'tvOptionIndicatorA'");
    target. tvOptionIndicatorA = finder.castView(view, R.id.tvOptionIndicatorA, "field 'tvOptionIndicatorA'");
    view = finder.findRequiredView(source, R.id.tvOptionB, "field 'tvOptionB'");
    target. tvOptionB = finder.castView(view, R.id.tvOptionB, "field 'tvOptionB'");
    view = finder.findRequiredView(source, R.id.tvOptionIndicatorB, "field 'tvOptionIndicatorB'");
    target. tvOptionIndicatorB = finder.castView(view, R.id.tvOptionIndicatorB, "field 'tvOptionIndicatorB'");
    view = finder.findRequiredView(source, R.id.tvOptionC, "field 'tvOptionC'");
    target. tvOptionC = finder.castView(view, R.id.tvOptionC, "field 'tvOptionC'");
    view = finder.findRequiredView(source, R.id.tvOptionIndicatorC, "field 'tvOptionIndicatorC'");
    target. tvOptionIndicatorC = finder.castView(view, R.id.tvOptionIndicatorC, "field 'tvOptionIndicatorC'");
    view = finder.findRequiredView(source, R.id.tvOptionD, "field 'tvOptionD'");
    target. tvOptionD = finder.castView(view, R.id.tvOptionD, "field 'tvOptionD'");
    view = finder.findRequiredView(source, R.id.tvOptionIndicatorD, "field 'tvOptionIndicatorD'");
    target. tvOptionIndicatorD = finder.castView(view, R.id.tvOptionIndicatorD, "field 'tvOptionIndicatorD'");
    // The field tvQuestionPoints is filled from the resource ID tvQuestionCoins. Searching the
    // layout for the field name alone will not find this view.
    view = finder.findRequiredView(source, R.id.tvQuestionCoins, "field 'tvQuestionPoints'");
    target. tvQuestionPoints = finder.castView(view, R.id.tvQuestionCoins, "field 'tvQuestionPoints'");
    // These four top-level option buttons each call their own handler: onClickPowerUp,
    // onClickXpMultiplier, onClickMultiplier and onClickTimerBonus. The field names, resource IDs
    // and method names follow different wording, for example ivTimeBonus with optionTimeBonus and
    // onClickTimerBonus. Each line must be matched by the exact names shown here.
    view = finder.findRequiredView(source, R.id.optionPowerUp, "field 'ivPowerUp' and method 'onClickPowerUp'");
    target. ivPowerUp = finder.castView(view, R.id.optionPowerUp, "field 'ivPowerUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPowerUp();
      }
    });
    view = finder.findRequiredView(source, R.id.optionXpMultiplier, "field 'ivXpMultiplier' and method 'onClickXpMultiplier'");
    target. ivXpMultiplier = finder.castView(view, R.id.optionXpMultiplier, "field 'ivXpMultiplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickXpMultiplier();
      }
    });
    view = finder.findRequiredView(source, R.id.optionMultiplier, "field 'ivMultiplier' and method 'onClickMultiplier'");
    target. ivMultiplier = finder.castView(view, R.id.optionMultiplier, "field 'ivMultiplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMultiplier();
      }
    });
    view = finder.findRequiredView(source, R.id.optionTimeBonus, "field 'ivTimeBonus' and method 'onClickTimerBonus'");
    target. ivTimeBonus = finder.castView(view, R.id.optionTimeBonus, "field 'ivTimeBonus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTimerBonus();
      }
    });
    // The four selector sub-containers are bound without listeners. Only the buttons above and the
    // option containers inside the popups react to taps.
    view = finder.findRequiredView(source, R.id.containerSelectorPowerUp, "field 'subContainerPowerUp'");
    target. subContainerPowerUp = finder.castView(view, R.id.containerSelectorPowerUp, "field 'subContainerPowerUp'");
    view = finder.findRequiredView(source, R.id.containerSelectorMindEnhancer, "field 'subContainerMindEnhancer'");
    target. subContainerMindEnhancer = finder.castView(view, R.id.containerSelectorMindEnhancer, "field 'subContainerMindEnhancer'");
    view = finder.findRequiredView(source, R.id.containerSelectorGoldBoost, "field 'subContainerGoldBoost'");
    target. subContainerGoldBoost = finder.castView(view, R.id.containerSelectorGoldBoost, "field 'subContainerGoldBoost'");
    view = finder.findRequiredView(source, R.id.containerSelectorTimeBender, "field 'subContainerTimeBender'");
    target. subContainerTimeBender = finder.castView(view, R.id.containerSelectorTimeBender, "field 'subContainerTimeBender'");
    // The overlay shares the onClick handler with btnAction. Because of the shared debounce flag,
    // a tap on the overlay right after a back-arrow tap is dropped rather than running onClick
    // twice.
    view = finder.findRequiredView(source, R.id.blackOverlay, "field 'blackOverlay' and method 'onClick'");
    target. blackOverlay = finder.castView(view, R.id.blackOverlay, "field 'blackOverlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The field containerPowerUp comes from parentContainerPopUp, while the other three popup
    // containers use IDs that match their field names. These four are plain containers with no
    // listeners.
    view = finder.findRequiredView(source, R.id.parentContainerPopUp, "field 'containerPowerUp'");
    target. containerPowerUp = finder.castView(view, R.id.parentContainerPopUp, "field 'containerPowerUp'");
    view = finder.findRequiredView(source, R.id.containerMindEnhancer, "field 'containerMindEnhancer'");
    target. containerMindEnhancer = finder.castView(view, R.id.containerMindEnhancer, "field 'containerMindEnhancer'");
    view = finder.findRequiredView(source, R.id.containerGoldBoost, "field 'containerGoldBoost'");
    target. containerGoldBoost = finder.castView(view, R.id.containerGoldBoost, "field 'containerGoldBoost'");
    view = finder.findRequiredView(source, R.id.containerTimeBender, "field 'containerTimeBender'");
    target. containerTimeBender = finder.castView(view, R.id.containerTimeBender, "field 'containerTimeBender'");
    // The time-bonus group binds six tiers, 5s through 30s, each as four consecutive steps: a
    // clickable container with its own onClickTimeBonusOpt handler, an icon, a count text and a
    // lock view. A tier's handler is attached before its icon, count and lock are looked up. If
    // one of those later IDs is missing, the exception still aborts bind with the listener already
    // in place.
    view = finder.findRequiredView(source, R.id.btnTimeBonus5s, "field 'containerTB5s' and method 'onClickTimeBonusOpt5s'");
    target. containerTB5s = finder.castView(view, R.id.btnTimeBonus5s, "field 'containerTB5s'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTimeBonusOpt5s();
      }
    });
    view = finder.findRequiredView(source, R.id.ivTimeBonus5s, "field 'ivTimeBonus5s'");
    target. ivTimeBonus5s = finder.castView(view, R.id.ivTimeBonus5s, "field 'ivTimeBonus5s'");
    // The count and lock IDs of this group use their own wording rather than the seconds in the
    // field names. Here tbTB5sCount is read from tvTwoTimeBonusCount and tbTB5sLock from
    // ivTwoXLock. The pairing shown in each line is the only link between a tier's field and its
    // view.
    view = finder.findRequiredView(source, R.id.tvTwoTimeBonusCount, "field 'tbTB5sCount'");
    target. tbTB5sCount = finder.castView(view, R.id.tvTwoTimeBonusCount, "field 'tbTB5sCount'");
    view = finder.findRequiredView(source, R.id.ivTwoXLock, "field 'tbTB5sLock'");
    target. tbTB5sLock = finder.castView(view, R.id.ivTwoXLock, "field 'tbTB5sLock'");
    view = finder.findRequiredView(source, R.id.btnTimeBonus10s, "field 'containerTB10s' and method 'onClickTimeBonusOpt10s'");
    target. containerTB10s = finder.castView(view, R.id.btnTimeBonus10s, "field 'containerTB10s'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTimeBonusOpt10s();
      }
    });
    view = finder.findRequiredView(source, R.id.ivTimeBonus10s, "field 'ivTimeBonus10s'");
    target. ivTimeBonus10s = finder.castView(view, R.id.ivTimeBonus10s, "field 'ivTimeBonus10s'");
    // The 10s tier follows the same pattern with tvFourTimeBonusCount and ivFourXLock. The 15s,
    // 20s, 25s and 30s tiers continue with the Six, Eight, Ten and Fifteen IDs in that order.
    view = finder.findRequiredView(source, R.id.tvFourTimeBonusCount, "field 'tbTB10sCount'");
    target. tbTB10sCount = finder.castView(view, R.id.tvFourTimeBonusCount, "field 'tbTB10sCount'");
    view = finder.findRequiredView(source, R.id.ivFourXLock, "field 'tbTB10sLock'");
    target. tbTB10sLock = finder.castView(view, R.id.ivFourXLock, "field 'tbTB10sLock'");
    view = finder.findRequiredView(source, R.id.btnTimeBonus15s, "field 'containerTB15s' and method 'onClickTimeBonusOpt15s'");
    target. containerTB15s = finder.castView(view, R.id.btnTimeBonus15s, "field 'containerTB15s'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTimeBonusOpt15s();
      }
    });
    view = finder.findRequiredView(source, R.id.ivTimeBonus15s, "field 'ivTimeBonus15s'");
    target. ivTimeBonus15s = finder.castView(view, R.id.ivTimeBonus15s, "field 'ivTimeBonus15s'");
    view = finder.findRequiredView(source, R.id.tvSixTimeBonusCount, "field 'tbTB15sCount'");
    target. tbTB15sCount = finder.castView(view, R.id.tvSixTimeBonusCount, "field 'tbTB15sCount'");
    view = finder.findRequiredView(source, R.id.ivSixXLock, "field 'tbTB15sLock'");
    target. tbTB15sLock = finder.castView(view, R.id.ivSixXLock, "field 'tbTB15sLock'");
    view = finder.findRequiredView(source, R.id.btnTimeBonus20s, "field 'containerTB20s' and method 'onClickTimeBonusOpt20s'");
    target. containerTB20s = finder.castView(view, R.id.btnTimeBonus20s, "field 'containerTB20s'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTimeBonusOpt20s();
      }
    });
    view = finder.findRequiredView(source, R.id.ivTimeBonus20s, "field 'ivTimeBonus20s'");
    target. ivTimeBonus20s = finder.castView(view, R.id.ivTimeBonus20s, "field 'ivTimeBonus20s'");
    view = finder.findRequiredView(source, R.id.tvEightTimeBonusCount, "field 'tbTB20sCount'");
    target. tbTB20sCount = finder.castView(view, R.id.tvEightTimeBonusCount, "field 'tbTB20sCount'");
    view = finder.findRequiredView(source, R.id.ivEightXLock, "field 'tbTB20sLock'");
    target. tbTB20sLock = finder.castView(view, R.id.ivEightXLock, "field 'tbTB20sLock'");
    view = finder.findRequiredView(source, R.id.btnTimeBonus25s, "field 'containerTB25s' and method 'onClickTimeBonusOpt25s'");
    target. containerTB25s = finder.castView(view, R.id.btnTimeBonus25s, "field 'containerTB25s'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTimeBonusOpt25s();
      }
    });
    view = finder.findRequiredView(source, R.id.ivTimeBonus25s, "field 'ivTimeBonus25s'");
    target. ivTimeBonus25s = finder.castView(view, R.id.ivTimeBonus25s, "field 'ivTimeBonus25s'");
    view = finder.findRequiredView(source, R.id.tvTenTimeBonusCount, "field 'tbTB25sCount'");
    target. tbTB25sCount = finder.castView(view, R.id.tvTenTimeBonusCount, "field 'tbTB25sCount'");
    view = finder.findRequiredView(source, R.id.ivTenXLock, "field 'tbTB25sLock'");
    target. tbTB25sLock = finder.castView(view, R.id.ivTenXLock, "field 'tbTB25sLock'");
    view = finder.findRequiredView(source, R.id.btnTimeBonus30s, "field 'containerTB30s' and method 'onClickTimeBonusOpt30s'");
    target. containerTB30s = finder.castView(view, R.id.btnTimeBonus30s, "field 'containerTB30s'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTimeBonusOpt30s();
      }
    });
    view = finder.findRequiredView(source, R.id.ivTimeBonus30s, "field 'ivTimeBonus30s'");
    target. ivTimeBonus30s = finder.castView(view, R.id.ivTimeBonus30s, "field 'ivTimeBonus30s'");
    view = finder.findRequiredView(source, R.id.tvFifteenTimeBonusCount, "field 'tbTB30sCount'");
    target. tbTB30sCount = finder.castView(view, R.id.tvFifteenTimeBonusCount, "field 'tbTB30sCount'");
    view = finder.findRequiredView(source, R.id.ivFifteenXLock, "field 'tbTB30sLock'");
    target. tbTB30sLock = finder.castView(view, R.id.ivFifteenXLock, "field 'tbTB30sLock'");
    // The power-up group has four options, each bound as a clickable container, an icon, a count
    // text and a lock view. Fields, IDs and handlers use different words for the same option.
    // containerPBSwitch comes from btnPowerUpOptSwap, containerPBDoubleDip's count from
    // tvDoublePlayCount, containerPBWipe from btnPowerUpOpt5050, and containerPBJump from
    // btnPowerUpOptSkip.
    view = finder.findRequiredView(source, R.id.btnPowerUpOptSwap, "field 'containerPBSwitch' and method 'onClickPowerUpOptSwap'");
    target. containerPBSwitch = finder.castView(view, R.id.btnPowerUpOptSwap, "field 'containerPBSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPowerUpOptSwap();
      }
    });
    view = finder.findRequiredView(source, R.id.ivPowerUpOptSwap, "field 'ivPowerUpOptSwap'");
    target. ivPowerUpOptSwap = finder.castView(view, R.id.ivPowerUpOptSwap, "field 'ivPowerUpOptSwap'");
    view = finder.findRequiredView(source, R.id.tvSwitchCount, "field 'tvPBSwitchCount'");
    target. tvPBSwitchCount = finder.castView(view, R.id.tvSwitchCount, "field 'tvPBSwitchCount'");
    view = finder.findRequiredView(source, R.id.ivSwitchLock, "field 'ivPBSwitchLock'");
    target. ivPBSwitchLock = finder.castView(view, R.id.ivSwitchLock, "field 'ivPBSwitchLock'");
    view = finder.findRequiredView(source, R.id.btnPowerUpOptDoubleDip, "field 'containerPBDoubleDip' and method 'onClickPowerUpOptDoubleDip'");
    target. containerPBDoubleDip = finder.castView(view, R.id.btnPowerUpOptDoubleDip, "field 'containerPBDoubleDip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPowerUpOptDoubleDip();
      }
    });
    view = finder.findRequiredView(source, R.id.ivPowerUpOptDoubleDip, "field 'ivPowerUpOptDoubleDip'");
    target. ivPowerUpOptDoubleDip = finder.castView(view, R.id.ivPowerUpOptDoubleDip, "field 'ivPowerUpOptDoubleDip'");
    view = finder.findRequiredView(source, R.id.tvDoublePlayCount, "field 'tvPBDoubleDipCount'");
    target. tvPBDoubleDipCount = finder.castView(view, R.id.tvDoublePlayCount, "field 'tvPBDoubleDipCount'");
    view = finder.findRequiredView(source, R.id.ivDoublePlayLock, "field 'ivPBDoubleDipLock'");
    target. ivPBDoubleDipLock = finder.castView(view, R.id.ivDoublePlayLock, "field 'ivPBDoubleDipLock'");
    // This 5050 option calls onClickPowerUpOpt5050 but stores its container and count in the Wipe
    // fields. Any code that updates this option's count or lock must use tvPBWipeCount and
    // ivPBWipeLock.
    view = finder.findRequiredView(source, R.id.btnPowerUpOpt5050, "field 'containerPBWipe' and method 'onClickPowerUpOpt5050'");
    target. containerPBWipe = finder.castView(view, R.id.btnPowerUpOpt5050, "field 'containerPBWipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPowerUpOpt5050();
      }
    });
    view = finder.findRequiredView(source, R.id.ivPowerUpOpt5050, "field 'ivPowerUpOpt5050'");
    target. ivPowerUpOpt5050 = finder.castView(view, R.id.ivPowerUpOpt5050, "field 'ivPowerUpOpt5050'");
    view = finder.findRequiredView(source, R.id.tvWipeCount, "field 'tvPBWipeCount'");
    target. tvPBWipeCount = finder.castView(view, R.id.tvWipeCount, "field 'tvPBWipeCount'");
    view = finder.findRequiredView(source, R.id.ivWipeLock, "field 'ivPBWipeLock'");
    target. ivPBWipeLock = finder.castView(view, R.id.ivWipeLock, "field 'ivPBWipeLock'");
    view = finder.findRequiredView(source, R.id.btnPowerUpOptSkip, "field 'containerPBJump' and method 'onClickPowerUpOptSkip'");
    target. containerPBJump = finder.castView(view, R.id.btnPowerUpOptSkip, "field 'containerPBJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPowerUpOptSkip();
      }
    });
    view = finder.findRequiredView(source, R.id.ivPowerUpOptSkip, "field 'ivPowerUpOptSkip'");
    target. ivPowerUpOptSkip = finder.castView(view, R.id.ivPowerUpOptSkip, "field 'ivPowerUpOptSkip'");
    view = finder.findRequiredView(source, R.id.tvJumpCount, "field 'tvPBJumpCount'");
    target. tvPBJumpCount = finder.castView(view, R.id.tvJumpCount, "field 'tvPBJumpCount'");
    view = finder.findRequiredView(source, R.id.ivJumpLock, "field 'ivPBJumpLock'");
    target. ivPBJumpLock = finder.castView(view, R.id.ivJumpLock, "field 'ivPBJumpLock'");
    // The XP multiplier group binds five tiers, 12X, 14X, 16X, 18X and 20X, each with its own
    // onClickXpMultiplierOpt handler. The lock IDs are written with a tv prefix except for the 14x
    // tier, which uses ivMindEnhancerLock14x. The cast still goes to each lock field's own
    // declared type, so the view class in the layout must match that field whatever the ID prefix.
    view = finder.findRequiredView(source, R.id.btnXpMultiplier12X, "field 'containerME12X' and method 'onClickXpMultiplierOpt12X'");
    target. containerME12X = finder.castView(view, R.id.btnXpMultiplier12X, "field 'containerME12X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickXpMultiplierOpt12X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivXpMultiplier12X, "field 'ivXpMultiplier12X'");
    target. ivXpMultiplier12X = finder.castView(view, R.id.ivXpMultiplier12X, "field 'ivXpMultiplier12X'");
    view = finder.findRequiredView(source, R.id.tvMindEnhancerCount12x, "field 'tvPBME12XCount'");
    target. tvPBME12XCount = finder.castView(view, R.id.tvMindEnhancerCount12x, "field 'tvPBME12XCount'");
    view = finder.findRequiredView(source, R.id.tvMindEnhancerLock12x, "field 'ivPBME12XLock'");
    target. ivPBME12XLock = finder.castView(view, R.id.tvMindEnhancerLock12x, "field 'ivPBME12XLock'");
    view = finder.findRequiredView(source, R.id.btnXpMultiplier14X, "field 'containerME14X' and method 'onClickXpMultiplierOpt14X'");
    target. containerME14X = finder.castView(view, R.id.btnXpMultiplier14X, "field 'containerME14X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickXpMultiplierOpt14X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivXpMultiplier14X, "field 'ivXpMultiplier14X'");
    target. ivXpMultiplier14X = finder.castView(view, R.id.ivXpMultiplier14X, "field 'ivXpMultiplier14X'");
    view = finder.findRequiredView(source, R.id.tvMindEnhancerCount14x, "field 'tvPBME14XCount'");
    target. tvPBME14XCount = finder.castView(view, R.id.tvMindEnhancerCount14x, "field 'tvPBME14XCount'");
    view = finder.findRequiredView(source, R.id.ivMindEnhancerLock14x, "field 'ivPBME14XLock'");
    target. ivPBME14XLock = finder.castView(view, R.id.ivMindEnhancerLock14x, "field 'ivPBME14XLock'");
    view = finder.findRequiredView(source, R.id.btnXpMultiplier16X, "field 'containerME16X' and method 'onClickXpMultiplierOpt16X'");
    target. containerME16X = finder.castView(view, R.id.btnXpMultiplier16X, "field 'containerME16X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickXpMultiplierOpt16X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivXpMultiplier16X, "field 'ivXpMultiplier16X'");
    target. ivXpMultiplier16X = finder.castView(view, R.id.ivXpMultiplier16X, "field 'ivXpMultiplier16X'");
    view = finder.findRequiredView(source, R.id.tvMindEnhancerCount16x, "field 'tvPBME16XCount'");
    target. tvPBME16XCount = finder.castView(view, R.id.tvMindEnhancerCount16x, "field 'tvPBME16XCount'");
    view = finder.findRequiredView(source, R.id.tvMindEnhancerLock16x, "field 'ivPBME16XLock'");
    target. ivPBME16XLock = finder.castView(view, R.id.tvMindEnhancerLock16x, "field 'ivPBME16XLock'");
    view = finder.findRequiredView(source, R.id.btnXpMultiplier18X, "field 'containerME18X' and method 'onClickXpMultiplierOpt18X'");
    target. containerME18X = finder.castView(view, R.id.btnXpMultiplier18X, "field 'containerME18X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickXpMultiplierOpt18X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivXpMultiplier18X, "field 'ivXpMultiplier18X'");
    target. ivXpMultiplier18X = finder.castView(view, R.id.ivXpMultiplier18X, "field 'ivXpMultiplier18X'");
    view = finder.findRequiredView(source, R.id.tvMindEnhancerCount18x, "field 'tvPBME18XCount'");
    target. tvPBME18XCount = finder.castView(view, R.id.tvMindEnhancerCount18x, "field 'tvPBME18XCount'");
    view = finder.findRequiredView(source, R.id.tvMindEnhancerLock18x, "field 'ivPBME18XLock'");
    target. ivPBME18XLock = finder.castView(view, R.id.tvMindEnhancerLock18x, "field 'ivPBME18XLock'");
    // The 20X tier is stored in fields named with 2X. containerME2X holds btnXpMultiplier20X, and
    // tvPBME2XCount and ivPBME2XLock come from the 2x count and lock IDs. Code looking for the 20X
    // tier's container or count must use these 2X field names.
    view = finder.findRequiredView(source, R.id.btnXpMultiplier20X, "field 'containerME2X' and method 'onClickXpMultiplierOpt20X'");
    target. containerME2X = finder.castView(view, R.id.btnXpMultiplier20X, "field 'containerME2X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickXpMultiplierOpt20X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivXpMultiplier20X, "field 'ivXpMultiplier20X'");
    target. ivXpMultiplier20X = finder.castView(view, R.id.ivXpMultiplier20X, "field 'ivXpMultiplier20X'");
    view = finder.findRequiredView(source, R.id.tvMindEnhancerCount2x, "field 'tvPBME2XCount'");
    target. tvPBME2XCount = finder.castView(view, R.id.tvMindEnhancerCount2x, "field 'tvPBME2XCount'");
    view = finder.findRequiredView(source, R.id.tvMindEnhancerLock2x, "field 'ivPBME2XLock'");
    target. ivPBME2XLock = finder.castView(view, R.id.tvMindEnhancerLock2x, "field 'ivPBME2XLock'");
    // The gold-boost multiplier group binds six tiers, 2X, 4X, 6X, 8X, 10X and 15X, with the same
    // four-view pattern. Each tier's container calls its own onClickMultiplierOpt handler. Count
    // and lock IDs follow the field names closely here, for example tvGB2XCount from
    // tvGoldBoostCount2x.
    view = finder.findRequiredView(source, R.id.btnMultiplier2X, "field 'containerGB2X' and method 'onClickMultiplierOpt2X'");
    target. containerGB2X = finder.castView(view, R.id.btnMultiplier2X, "field 'containerGB2X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMultiplierOpt2X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivMultiplier2X, "field 'ivMultiplier2X'");
    target. ivMultiplier2X = finder.castView(view, R.id.ivMultiplier2X, "field 'ivMultiplier2X'");
    view = finder.findRequiredView(source, R.id.tvGoldBoostCount2x, "field 'tvGB2XCount'");
    target. tvGB2XCount = finder.castView(view, R.id.tvGoldBoostCount2x, "field 'tvGB2XCount'");
    view = finder.findRequiredView(source, R.id.ivGoldBoostLock2x, "field 'ivGB2XLock'");
    target. ivGB2XLock = finder.castView(view, R.id.ivGoldBoostLock2x, "field 'ivGB2XLock'");
    view = finder.findRequiredView(source, R.id.btnMultiplier4X, "field 'containerGB4X' and method 'onClickMultiplierOpt4X'");
    target. containerGB4X = finder.castView(view, R.id.btnMultiplier4X, "field 'containerGB4X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMultiplierOpt4X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivMultiplier4X, "field 'ivMultiplier4X'");
    target. ivMultiplier4X = finder.castView(view, R.id.ivMultiplier4X, "field 'ivMultiplier4X'");
    view = finder.findRequiredView(source, R.id.tvGoldBoostCount4x, "field 'tvGB4XCount'");
    target. tvGB4XCount = finder.castView(view, R.id.tvGoldBoostCount4x, "field 'tvGB4XCount'");
    view = finder.findRequiredView(source, R.id.ivGoldBoostLock4x, "field 'ivGB4XLock'");
    target. ivGB4XLock = finder.castView(view, R.id.ivGoldBoostLock4x, "field 'ivGB4XLock'");
    view = finder.findRequiredView(source, R.id.btnMultiplier6X, "field 'containerGB6X' and method 'onClickMultiplierOpt6X'");
    target. containerGB6X = finder.castView(view, R.id.btnMultiplier6X, "field 'containerGB6X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMultiplierOpt6X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivMultiplier6X, "field 'ivMultiplier6X'");
    target. ivMultiplier6X = finder.castView(view, R.id.ivMultiplier6X, "field 'ivMultiplier6X'");
    view = finder.findRequiredView(source, R.id.tvGoldBoostCount6x, "field 'tvGB6XCount'");
    target. tvGB6XCount = finder.castView(view, R.id.tvGoldBoostCount6x, "field 'tvGB6XCount'");
    view = finder.findRequiredView(source, R.id.ivGoldBoostLock6x, "field 'ivGB6XLock'");
    target. ivGB6XLock = finder.castView(view, R.id.ivGoldBoostLock6x, "field 'ivGB6XLock'");
    view = finder.findRequiredView(source, R.id.btnMultiplier8X, "field 'containerGB8X' and method 'onClickMultiplierOpt8X'");
    target. containerGB8X = finder.castView(view, R.id.btnMultiplier8X, "field 'containerGB8X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMultiplierOpt8X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivMultiplier8X, "field 'ivMultiplier8X'");
    target. ivMultiplier8X = finder.castView(view, R.id.ivMultiplier8X, "field 'ivMultiplier8X'");
    view = finder.findRequiredView(source, R.id.tvGoldBoostCount8x, "field 'tvGB8XCount'");
    target. tvGB8XCount = finder.castView(view, R.id.tvGoldBoostCount8x, "field 'tvGB8XCount'");
    view = finder.findRequiredView(source, R.id.ivGoldBoostLock8x, "field 'ivGB8XLock'");
    target. ivGB8XLock = finder.castView(view, R.id.ivGoldBoostLock8x, "field 'ivGB8XLock'");
    view = finder.findRequiredView(source, R.id.btnMultiplier10X, "field 'containerGB10X' and method 'onClickMultiplierOpt10X'");
    target. containerGB10X = finder.castView(view, R.id.btnMultiplier10X, "field 'containerGB10X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMultiplierOpt10X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivMultiplier10X, "field 'ivMultiplier10X'");
    target. ivMultiplier10X = finder.castView(view, R.id.ivMultiplier10X, "field 'ivMultiplier10X'");
    view = finder.findRequiredView(source, R.id.tvGoldBoostCount10x, "field 'tvGB10XCount'");
    target. tvGB10XCount = finder.castView(view, R.id.tvGoldBoostCount10x, "field 'tvGB10XCount'");
    view = finder.findRequiredView(source, R.id.ivGoldBoostLock10x, "field 'ivGB10XLock'");
    target. ivGB10XLock = finder.castView(view, R.id.ivGoldBoostLock10x, "field 'ivGB10XLock'");
    view = finder.findRequiredView(source, R.id.btnMultiplier15X, "field 'containerGB15X' and method 'onClickMultiplierOpt15X'");
    target. containerGB15X = finder.castView(view, R.id.btnMultiplier15X, "field 'containerGB15X'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMultiplierOpt15X();
      }
    });
    view = finder.findRequiredView(source, R.id.ivMultiplier15X, "field 'ivMultiplier15X'");
    target. ivMultiplier15X = finder.castView(view, R.id.ivMultiplier15X, "field 'ivMultiplier15X'");
    view = finder.findRequiredView(source, R.id.tvGoldBoostCount15x, "field 'tvGB15XCount'");
    target. tvGB15XCount = finder.castView(view, R.id.tvGoldBoostCount15x, "field 'tvGB15XCount'");
    view = finder.findRequiredView(source, R.id.ivGoldBoostLock15x, "field 'ivGB15XLock'");
    target. ivGB15XLock = finder.castView(view, R.id.ivGoldBoostLock15x, "field 'ivGB15XLock'");
    // The answer containers are the views that receive taps. Each calls a separate onClickOption
    // handler, so an answer is identified by which method runs, not by a view argument. Because
    // these bindings come near the end of bind, a missing ID earlier in the method leaves every
    // answer untappable.
    view = finder.findRequiredView(source, R.id.containerOptionA, "field 'optionContainerA' and method 'onClickOptionA'");
    target. optionContainerA = finder.castView(view, R.id.containerOptionA, "field 'optionContainerA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOptionA();
      }
    });
    view = finder.findRequiredView(source, R.id.containerOptionB, "field 'optionContainerB' and method 'onClickOptionB'");
    target. optionContainerB = finder.castView(view, R.id.containerOptionB, "field 'optionContainerB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOptionB();
      }
    });
    view = finder.findRequiredView(source, R.id.containerOptionC, "field 'optionContainerC' and method 'onClickOptionC'");
    target. optionContainerC = finder.castView(view, R.id.containerOptionC, "field 'optionContainerC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOptionC();
      }
    });
    view = finder.findRequiredView(source, R.id.containerOptionD, "field 'optionContainerD' and method 'onClickOptionD'");
    target. optionContainerD = finder.castView(view, R.id.containerOptionD, "field 'optionContainerD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOptionD();
      }
    });
    // tvTimer is a separate text view from timerView, which was bound near the start of bind. Both
    // can be updated independently by the activity.
    view = finder.findRequiredView(source, R.id.tvTimer, "field 'tvTimer'");
    target. tvTimer = finder.castView(view, R.id.tvTimer, "field 'tvTimer'");
    // btnRetry is looked up only to attach its listener and is stored in no field. That is why
    // unbind has nothing to clear for it. Its lookup is still required, so a layout without
    // btnRetry makes bind throw at this final step, after every field above has been set.
    view = finder.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  /**
   * unbind only sets fields to null and does no lookups, so it never throws for a missing view. It
   * clears every field that bind assigns, in the same order. The click listeners attached in bind
   * stay on their views, and they still hold the target. A tap arriving after this point runs its
   * handler with these fields already null.
   */
  @Override public void unbind(T target) {
    target. containerNetworkError = null;
    target. tvNextLifeTime = null;
    target. containerLives = null;
    target. ivActionBack = null;
    target. timerView = null;
    target. tvQuestion = null;
    target. tvQuestionNumber = null;
    target. containerBoard = null;
    target. tvOptionA = null;
    target. tvOptionIndicatorA = null;
    target. tvOptionB = null;
    target. tvOptionIndicatorB = null;
    target. tvOptionC = null;
    target. tvOptionIndicatorC = null;
    target. tvOptionD = null;
    target. tvOptionIndicatorD = null;
    target. tvQuestionPoints = null;
    target. ivPowerUp = null;
    target. ivXpMultiplier = null;
    target. ivMultiplier = null;
    target. ivTimeBonus = null;
    target. subContainerPowerUp = null;
    target. subContainerMindEnhancer = null;
    target. subContainerGoldBoost = null;
    target. subContainerTimeBender = null;
    target. blackOverlay = null;
    target. containerPowerUp = null;
    target. containerMindEnhancer = null;
    target. containerGoldBoost = null;
    target. containerTimeBender = null;
    // The time-bonus fields are cleared in blocks of four per tier, container, icon, count and
    // lock, from 5s to 30s, matching the order in bind.
    target. containerTB5s = null;
    target. ivTimeBonus5s = null;
    target. tbTB5sCount = null;
    target. tbTB5sLock = null;
    target. containerTB10s = null;
    target. ivTimeBonus10s = null;
    target. tbTB10sCount = null;
    target. tbTB10sLock = null;
    target. containerTB15s = null;
    target. ivTimeBonus15s = null;
    target. tbTB15sCount = null;
    target. tbTB15sLock = null;
    target. containerTB20s = null;
    target. ivTimeBonus20s = null;
    target. tbTB20sCount = null;
    target. tbTB20sLock = null;
    target. containerTB25s = null;
    target. ivTimeBonus25s = null;
    target. tbTB25sCount = null;
    target. tbTB25sLock = null;
    target. containerTB30s = null;
    target. ivTimeBonus30s = null;
    target. tbTB30sCount = null;
    target. tbTB30sLock = null;
    // The power-up fields are cleared under their field names, Switch, DoubleDip, Wipe and Jump,
    // not the Swap, 5050 and Skip wording of their IDs.
    target. containerPBSwitch = null;
    target. ivPowerUpOptSwap = null;
    target. tvPBSwitchCount = null;
    target. ivPBSwitchLock = null;
    target. containerPBDoubleDip = null;
    target. ivPowerUpOptDoubleDip = null;
    target. tvPBDoubleDipCount = null;
    target. ivPBDoubleDipLock = null;
    target. containerPBWipe = null;
    target. ivPowerUpOpt5050 = null;
    target. tvPBWipeCount = null;
    target. ivPBWipeLock = null;
    target. containerPBJump = null;
    target. ivPowerUpOptSkip = null;
    target. tvPBJumpCount = null;
    target. ivPBJumpLock = null;
    // The XP multiplier fields are cleared tier by tier. The last block, for the 20X button, uses
    // the 2X field names it was stored under.
    target. containerME12X = null;
    target. ivXpMultiplier12X = null;
    target. tvPBME12XCount = null;
    target. ivPBME12XLock = null;
    target. containerME14X = null;
    target. ivXpMultiplier14X = null;
    target. tvPBME14XCount = null;
    target. ivPBME14XLock = null;
    target. containerME16X = null;
    target. ivXpMultiplier16X = null;
    target. tvPBME16XCount = null;
    target. ivPBME16XLock = null;
    target. containerME18X = null;
    target. ivXpMultiplier18X = null;
    target. tvPBME18XCount = null;
    target. ivPBME18XLock = null;
    target. containerME2X = null;
    target. ivXpMultiplier20X = null;
    target. tvPBME2XCount = null;
    target. ivPBME2XLock = null;
    // The gold-boost fields from 2X to 15X are cleared four per tier, as they were assigned.
    target. containerGB2X = null;
    target. ivMultiplier2X = null;
    target. tvGB2XCount = null;
    target. ivGB2XLock = null;
    target. containerGB4X = null;
    target. ivMultiplier4X = null;
    target. tvGB4XCount = null;
    target. ivGB4XLock = null;
    target. containerGB6X = null;
    target. ivMultiplier6X = null;
    target. tvGB6XCount = null;
    target. ivGB6XLock = null;
    target. containerGB8X = null;
    target. ivMultiplier8X = null;
    target. tvGB8XCount = null;
    target. ivGB8XLock = null;
    target. containerGB10X = null;
    target. ivMultiplier10X = null;
    target. tvGB10XCount = null;
    target. ivGB10XLock = null;
    target. containerGB15X = null;
    target. ivMultiplier15X = null;
    target. tvGB15XCount = null;
    target. ivGB15XLock = null;
    // The answer containers and tvTimer close the list. btnRetry has no entry because bind never
    // stored it in a field.
    target. optionContainerA = null;
    target. optionContainerB = null;
    target. optionContainerC = null;
    target. optionContainerD = null;
    // Once this runs, the activity should treat every bound field as absent until bind is called
    // again on a fresh view hierarchy.
    target. tvTimer = null;
  }
}
