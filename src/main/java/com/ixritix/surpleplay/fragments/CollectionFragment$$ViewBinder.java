/*
 * Wires the fragment's layout views and click handlers into CollectionFragment's package-private
 * fields and public methods. bind runs first, from ButterKnife.bind in onCreateView. It looks up
 * each of the 63 field views by id in source, casts it to the field's type and assigns it to
 * target. It then attaches debounced click listeners to five more views, each forwarding to one
 * handler on target. unbind, reached from ButterKnife.unbind in onDestroyView, nulls the same 63
 * fields and leaves the listeners in place.
 */
package com.ixritix.surpleplay.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * The bound on T lets the binder accept CollectionFragment or any subclass, so bind can assign
 * fields and call handlers without casting the target.
 */
public class CollectionFragment$$ViewBinder<T extends com.ixritix.surpleplay.fragments.CollectionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it. source is the inflated root
   * view from onCreateView, and finder hides how an id is resolved within it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only its value at the moment of each cast or
    // setOnClickListener matters.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text appears only in
    // that error message. Lookups run strictly in this order, so a failure partway through leaves
    // earlier fields of target already assigned and later ones untouched.
    view = finder.findRequiredView(source, R.id.ivSwitchPU, "field 'ivSwitchPU'");
    // castView converts the view to the declared field type, here ImageView. If the layout
    // declares a different widget class under this id, it throws with the same description, so
    // layout and field types must stay in step.
    target.ivSwitchPU = finder.castView(view, R.id.ivSwitchPU, "field 'ivSwitchPU'");
    view = finder.findRequiredView(source, R.id.tvSwitchCount, "field 'tvPowerUpSwitchCount'");
    target.tvPowerUpSwitchCount = finder.castView(view, R.id.tvSwitchCount, "field 'tvPowerUpSwitchCount'");
    view = finder.findRequiredView(source, R.id.ivSwitchLock, "field 'ivPowerUpSwitchLock'");
    target.ivPowerUpSwitchLock = finder.castView(view, R.id.ivSwitchLock, "field 'ivPowerUpSwitchLock'");
    // Every item follows the same triple of icon, count text and lock icon, in the fragment's
    // declaration order; the fragment's show methods always change all three of a triple together.
    view = finder.findRequiredView(source, R.id.ivDoublePlayPU, "field 'ivDoublePlayPU'");
    target.ivDoublePlayPU = finder.castView(view, R.id.ivDoublePlayPU, "field 'ivDoublePlayPU'");
    view = finder.findRequiredView(source, R.id.tvDoublePlayCount, "field 'tvPowerUpDoublePlayCount'");
    target.tvPowerUpDoublePlayCount = finder.castView(view, R.id.tvDoublePlayCount, "field 'tvPowerUpDoublePlayCount'");
    view = finder.findRequiredView(source, R.id.ivDoublePlayLock, "field 'ivPowerUpDoublePlayLock'");
    target.ivPowerUpDoublePlayLock = finder.castView(view, R.id.ivDoublePlayLock, "field 'ivPowerUpDoublePlayLock'");
    view = finder.findRequiredView(source, R.id.ivJumpPU, "field 'ivJumpPU'");
    target.ivJumpPU = finder.castView(view, R.id.ivJumpPU, "field 'ivJumpPU'");
    view = finder.findRequiredView(source, R.id.tvJumpCount, "field 'tvPowerUpJumpCount'");
    target.tvPowerUpJumpCount = finder.castView(view, R.id.tvJumpCount, "field 'tvPowerUpJumpCount'");
    view = finder.findRequiredView(source, R.id.ivJumpLock, "field 'ivPowerUpJumpLock'");
    target.ivPowerUpJumpLock = finder.castView(view, R.id.ivJumpLock, "field 'ivPowerUpJumpLock'");
    view = finder.findRequiredView(source, R.id.ivWipePU, "field 'ivWipePU'");
    target.ivWipePU = finder.castView(view, R.id.ivWipePU, "field 'ivWipePU'");
    view = finder.findRequiredView(source, R.id.tvWipeCount, "field 'tvPowerUpWipeCount'");
    target.tvPowerUpWipeCount = finder.castView(view, R.id.tvWipeCount, "field 'tvPowerUpWipeCount'");
    view = finder.findRequiredView(source, R.id.ivWipeLock, "field 'ivPowerUpWipeLock'");
    target.ivPowerUpWipeLock = finder.castView(view, R.id.ivWipeLock, "field 'ivPowerUpWipeLock'");
    view = finder.findRequiredView(source, R.id.iv12ME, "field 'iv12ME'");
    target.iv12ME = finder.castView(view, R.id.iv12ME, "field 'iv12ME'");
    // The description names the field tvME12Xcount while the id is tv12MECount. When an id is
    // missing, the error therefore names the field, not the layout id.
    view = finder.findRequiredView(source, R.id.tv12MECount, "field 'tvME12Xcount'");
    target.tvME12Xcount = finder.castView(view, R.id.tv12MECount, "field 'tvME12Xcount'");
    view = finder.findRequiredView(source, R.id.iv12MELock, "field 'ivME12XLock'");
    target.ivME12XLock = finder.castView(view, R.id.iv12MELock, "field 'ivME12XLock'");
    view = finder.findRequiredView(source, R.id.iv14ME, "field 'iv14ME'");
    target.iv14ME = finder.castView(view, R.id.iv14ME, "field 'iv14ME'");
    view = finder.findRequiredView(source, R.id.tv14MECount, "field 'tvME14Xcount'");
    target.tvME14Xcount = finder.castView(view, R.id.tv14MECount, "field 'tvME14Xcount'");
    view = finder.findRequiredView(source, R.id.iv14MELock, "field 'ivME14XLock'");
    target.ivME14XLock = finder.castView(view, R.id.iv14MELock, "field 'ivME14XLock'");
    view = finder.findRequiredView(source, R.id.iv16ME, "field 'iv16ME'");
    target.iv16ME = finder.castView(view, R.id.iv16ME, "field 'iv16ME'");
    view = finder.findRequiredView(source, R.id.tv16MECount, "field 'tvME16Xcount'");
    target.tvME16Xcount = finder.castView(view, R.id.tv16MECount, "field 'tvME16Xcount'");
    view = finder.findRequiredView(source, R.id.iv16MELock, "field 'ivME16XLock'");
    target.ivME16XLock = finder.castView(view, R.id.iv16MELock, "field 'ivME16XLock'");
    view = finder.findRequiredView(source, R.id.iv18ME, "field 'iv18ME'");
    target.iv18ME = finder.castView(view, R.id.iv18ME, "field 'iv18ME'");
    view = finder.findRequiredView(source, R.id.tv18MECount, "field 'tvME18Xcount'");
    target.tvME18Xcount = finder.castView(view, R.id.tv18MECount, "field 'tvME18Xcount'");
    view = finder.findRequiredView(source, R.id.iv18MELock, "field 'ivME18XLock'");
    target.ivME18XLock = finder.castView(view, R.id.iv18MELock, "field 'ivME18XLock'");
    // The id iv20ME goes into the field iv2ME, and the two lines after pair tv20MECount and
    // iv20MELock with tvME2Xcount and ivME2XLock. Renaming either side means editing both the
    // layout and the fragment's @Bind annotations.
    view = finder.findRequiredView(source, R.id.iv20ME, "field 'iv2ME'");
    target.iv2ME = finder.castView(view, R.id.iv20ME, "field 'iv2ME'");
    view = finder.findRequiredView(source, R.id.tv20MECount, "field 'tvME2Xcount'");
    target.tvME2Xcount = finder.castView(view, R.id.tv20MECount, "field 'tvME2Xcount'");
    view = finder.findRequiredView(source, R.id.iv20MELock, "field 'ivME2XLock'");
    target.ivME2XLock = finder.castView(view, R.id.iv20MELock, "field 'ivME2XLock'");
    view = finder.findRequiredView(source, R.id.iv2xGB, "field 'iv2xGB'");
    target.iv2xGB = finder.castView(view, R.id.iv2xGB, "field 'iv2xGB'");
    view = finder.findRequiredView(source, R.id.tv2xGBCount, "field 'tvMX2Count'");
    target.tvMX2Count = finder.castView(view, R.id.tv2xGBCount, "field 'tvMX2Count'");
    view = finder.findRequiredView(source, R.id.iv2xGBLock, "field 'ivMX2Lock'");
    target.ivMX2Lock = finder.castView(view, R.id.iv2xGBLock, "field 'ivMX2Lock'");
    view = finder.findRequiredView(source, R.id.iv4xGB, "field 'iv4xGB'");
    target.iv4xGB = finder.castView(view, R.id.iv4xGB, "field 'iv4xGB'");
    view = finder.findRequiredView(source, R.id.tv4xGBCount, "field 'tvMX4Count'");
    target.tvMX4Count = finder.castView(view, R.id.tv4xGBCount, "field 'tvMX4Count'");
    view = finder.findRequiredView(source, R.id.iv4xGBLock, "field 'ivMX4Lock'");
    target.ivMX4Lock = finder.castView(view, R.id.iv4xGBLock, "field 'ivMX4Lock'");
    view = finder.findRequiredView(source, R.id.iv6xGB, "field 'iv6xGB'");
    target.iv6xGB = finder.castView(view, R.id.iv6xGB, "field 'iv6xGB'");
    view = finder.findRequiredView(source, R.id.tv6xGBCount, "field 'tvMX6Count'");
    target.tvMX6Count = finder.castView(view, R.id.tv6xGBCount, "field 'tvMX6Count'");
    view = finder.findRequiredView(source, R.id.iv6xGBLock, "field 'ivMX6Lock'");
    target.ivMX6Lock = finder.castView(view, R.id.iv6xGBLock, "field 'ivMX6Lock'");
    view = finder.findRequiredView(source, R.id.iv8xGB, "field 'iv8xGB'");
    target.iv8xGB = finder.castView(view, R.id.iv8xGB, "field 'iv8xGB'");
    view = finder.findRequiredView(source, R.id.tv8xGBCount, "field 'tvMX8Count'");
    target.tvMX8Count = finder.castView(view, R.id.tv8xGBCount, "field 'tvMX8Count'");
    view = finder.findRequiredView(source, R.id.iv8xGBLock, "field 'ivMX8Lock'");
    target.ivMX8Lock = finder.castView(view, R.id.iv8xGBLock, "field 'ivMX8Lock'");
    view = finder.findRequiredView(source, R.id.iv10xGB, "field 'iv10xGB'");
    target.iv10xGB = finder.castView(view, R.id.iv10xGB, "field 'iv10xGB'");
    view = finder.findRequiredView(source, R.id.tv10xGBCount, "field 'tvMX10Count'");
    target.tvMX10Count = finder.castView(view, R.id.tv10xGBCount, "field 'tvMX10Count'");
    view = finder.findRequiredView(source, R.id.iv10xGBLock, "field 'ivMX10Lock'");
    target.ivMX10Lock = finder.castView(view, R.id.iv10xGBLock, "field 'ivMX10Lock'");
    view = finder.findRequiredView(source, R.id.iv15xGB, "field 'iv15xGB'");
    target.iv15xGB = finder.castView(view, R.id.iv15xGB, "field 'iv15xGB'");
    view = finder.findRequiredView(source, R.id.tv15xGBCount, "field 'tvMX15Count'");
    target.tvMX15Count = finder.castView(view, R.id.tv15xGBCount, "field 'tvMX15Count'");
    view = finder.findRequiredView(source, R.id.iv15xGBLock, "field 'ivMX15Lock'");
    target.ivMX15Lock = finder.castView(view, R.id.iv15xGBLock, "field 'ivMX15Lock'");
    view = finder.findRequiredView(source, R.id.iv5sTB, "field 'iv5sTB'");
    target.iv5sTB = finder.castView(view, R.id.iv5sTB, "field 'iv5sTB'");
    view = finder.findRequiredView(source, R.id.tv5sTBCount, "field 'tvTB5sCount'");
    target.tvTB5sCount = finder.castView(view, R.id.tv5sTBCount, "field 'tvTB5sCount'");
    view = finder.findRequiredView(source, R.id.iv5sTBLock, "field 'ivTB5sLock'");
    target.ivTB5sLock = finder.castView(view, R.id.iv5sTBLock, "field 'ivTB5sLock'");
    view = finder.findRequiredView(source, R.id.iv10sTB, "field 'iv10sTB'");
    target.iv10sTB = finder.castView(view, R.id.iv10sTB, "field 'iv10sTB'");
    view = finder.findRequiredView(source, R.id.tv10sTBCount, "field 'tvTB10sCount'");
    target.tvTB10sCount = finder.castView(view, R.id.tv10sTBCount, "field 'tvTB10sCount'");
    view = finder.findRequiredView(source, R.id.iv10sTBLock, "field 'ivTB10sLock'");
    target.ivTB10sLock = finder.castView(view, R.id.iv10sTBLock, "field 'ivTB10sLock'");
    view = finder.findRequiredView(source, R.id.iv15sTB, "field 'iv15sTB'");
    target.iv15sTB = finder.castView(view, R.id.iv15sTB, "field 'iv15sTB'");
    view = finder.findRequiredView(source, R.id.tv15sTBCount, "field 'tvTB15sCount'");
    target.tvTB15sCount = finder.castView(view, R.id.tv15sTBCount, "field 'tvTB15sCount'");
    view = finder.findRequiredView(source, R.id.iv15sTBLock, "field 'ivTB15sLock'");
    target.ivTB15sLock = finder.castView(view, R.id.iv15sTBLock, "field 'ivTB15sLock'");
    view = finder.findRequiredView(source, R.id.iv20sTB, "field 'iv20sTB'");
    target.iv20sTB = finder.castView(view, R.id.iv20sTB, "field 'iv20sTB'");
    view = finder.findRequiredView(source, R.id.tv20sTBCount, "field 'tvTB20sCount'");
    target.tvTB20sCount = finder.castView(view, R.id.tv20sTBCount, "field 'tvTB20sCount'");
    view = finder.findRequiredView(source, R.id.iv20sTBLock, "field 'ivTB20sLock'");
    target.ivTB20sLock = finder.castView(view, R.id.iv20sTBLock, "field 'ivTB20sLock'");
    view = finder.findRequiredView(source, R.id.iv25sTB, "field 'iv25sTB'");
    target.iv25sTB = finder.castView(view, R.id.iv25sTB, "field 'iv25sTB'");
    view = finder.findRequiredView(source, R.id.tv25sTBCount, "field 'tvTB25sCount'");
    target.tvTB25sCount = finder.castView(view, R.id.tv25sTBCount, "field 'tvTB25sCount'");
    view = finder.findRequiredView(source, R.id.iv25sTBLock, "field 'ivTB25sLock'");
    target.ivTB25sLock = finder.castView(view, R.id.iv25sTBLock, "field 'ivTB25sLock'");
    view = finder.findRequiredView(source, R.id.iv30sTB, "field 'iv30sTB'");
    target.iv30sTB = finder.castView(view, R.id.iv30sTB, "field 'iv30sTB'");
    view = finder.findRequiredView(source, R.id.tv30sTBCount, "field 'tvTB30sCount'");
    target.tvTB30sCount = finder.castView(view, R.id.tv30sTBCount, "field 'tvTB30sCount'");
    view = finder.findRequiredView(source, R.id.iv30sTBLock, "field 'ivTB30sLock'");
    target.ivTB30sLock = finder.castView(view, R.id.iv30sTBLock, "field 'ivTB30sLock'");
    // From here each lookup serves a click handler, not a field, so the description names the
    // method. These five views are not stored on target; only their listeners keep a reference to
    // it.
    view = finder.findRequiredView(source, R.id.ivPowerUpsInfo, "method 'onClickPowerUpsInfo'");
    // A click reaches doClick only while the listener's shared enabled flag is set. Each accepted
    // click clears the flag and posts a re-enable to the view, so a second tap before that runs is
    // dropped, whether on this view or another debounced one. This stops a double tap from opening
    // two dialogs or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is ignored because every handler on target takes no arguments.
      @Override public void doClick(View p0) {
        target.onClickPowerUpsInfo();
      }
    });
    // Same pattern as above; the handler opens the second information dialog.
    view = finder.findRequiredView(source, R.id.ivScoreBoostersInfo, "method 'onClickScoreBoostersInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickScoreBoostersInfo();
      }
    });
    // This and the next two handlers start other activities through the fragment's activity field,
    // which must already be set by onActivityCreated.
    view = finder.findRequiredView(source, R.id.ivAddPowerUp, "method 'onClickPowerUpPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPowerUpPlus();
      }
    });
    // Debouncing matters here too, since each accepted tap starts a new activity.
    view = finder.findRequiredView(source, R.id.ivAddScoreBooster, "method 'onClickScoreBooster'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickScoreBooster();
      }
    });
    // The last listener bound; any new handler must be added here and in the fragment with a
    // matching @OnClick.
    view = finder.findRequiredView(source, R.id.btnVisitSurpleStore, "method 'onClickVisitSurpleStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickVisitSurpleStore();
      }
    });
  }

  /**
   * Only the 63 field references are cleared. The click listeners set in bind stay on their views,
   * and so does their captured target, until the view hierarchy itself is released.
   */
  @Override public void unbind(T target) {
    // After this, any fragment code that touches these fields, such as a late network response,
    // would hit a NullPointerException. The fragment guards against that by checking getView()
    // before rendering.
    target.ivSwitchPU = null;
    target.tvPowerUpSwitchCount = null;
    target.ivPowerUpSwitchLock = null;
    target.ivDoublePlayPU = null;
    target.tvPowerUpDoublePlayCount = null;
    target.ivPowerUpDoublePlayLock = null;
    target.ivJumpPU = null;
    target.tvPowerUpJumpCount = null;
    target.ivPowerUpJumpLock = null;
    target.ivWipePU = null;
    target.tvPowerUpWipeCount = null;
    target.ivPowerUpWipeLock = null;
    target.iv12ME = null;
    target.tvME12Xcount = null;
    target.ivME12XLock = null;
    target.iv14ME = null;
    target.tvME14Xcount = null;
    target.ivME14XLock = null;
    target.iv16ME = null;
    target.tvME16Xcount = null;
    target.ivME16XLock = null;
    target.iv18ME = null;
    target.tvME18Xcount = null;
    target.ivME18XLock = null;
    target.iv2ME = null;
    target.tvME2Xcount = null;
    target.ivME2XLock = null;
    target.iv2xGB = null;
    target.tvMX2Count = null;
    target.ivMX2Lock = null;
    target.iv4xGB = null;
    target.tvMX4Count = null;
    target.ivMX4Lock = null;
    target.iv6xGB = null;
    target.tvMX6Count = null;
    target.ivMX6Lock = null;
    target.iv8xGB = null;
    target.tvMX8Count = null;
    target.ivMX8Lock = null;
    target.iv10xGB = null;
    target.tvMX10Count = null;
    target.ivMX10Lock = null;
    target.iv15xGB = null;
    target.tvMX15Count = null;
    target.ivMX15Lock = null;
    target.iv5sTB = null;
    target.tvTB5sCount = null;
    target.ivTB5sLock = null;
    target.iv10sTB = null;
    target.tvTB10sCount = null;
    target.ivTB10sLock = null;
    target.iv15sTB = null;
    target.tvTB15sCount = null;
    target.ivTB15sLock = null;
    target.iv20sTB = null;
    target.tvTB20sCount = null;
    target.ivTB20sLock = null;
    target.iv25sTB = null;
    target.tvTB25sCount = null;
    target.ivTB25sLock = null;
    target.iv30sTB = null;
    target.tvTB30sCount = null;
    target.ivTB30sLock = null;
  }
}
