/*
 * Binds the views of SpinWheelActivity's layout onto its fields and hooks three buttons to its
 * click methods. bind looks up each view by resource id and casts it to the field's type. unbind
 * clears those fields so the activity no longer holds view references. The quoted text passed to
 * each finder call names the field or method, for use in the error raised when a view is missing.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class SpinWheelActivity$$ViewBinder<T extends SpinWheelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when an id is absent from the inflated
   * layout, so every id listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.vfRO1, "field 'vfRO1'");
    target.vfRO1 = finder.castView(view, R.id.vfRO1, "field 'vfRO1'");
    view = finder.findRequiredView(source, R.id.vfRO2, "field 'vfRO2'");
    target.vfRO2 = finder.castView(view, R.id.vfRO2, "field 'vfRO2'");
    view = finder.findRequiredView(source, R.id.vfRO3, "field 'vfRO3'");
    target.vfRO3 = finder.castView(view, R.id.vfRO3, "field 'vfRO3'");
    view = finder.findRequiredView(source, R.id.vfRT1, "field 'vfRT1'");
    target.vfRT1 = finder.castView(view, R.id.vfRT1, "field 'vfRT1'");
    view = finder.findRequiredView(source, R.id.vfRT2, "field 'vfRT2'");
    target.vfRT2 = finder.castView(view, R.id.vfRT2, "field 'vfRT2'");
    view = finder.findRequiredView(source, R.id.vfRT3, "field 'vfRT3'");
    target.vfRT3 = finder.castView(view, R.id.vfRT3, "field 'vfRT3'");
    view = finder.findRequiredView(source, R.id.vfRTH1, "field 'vfRTH1'");
    target.vfRTH1 = finder.castView(view, R.id.vfRTH1, "field 'vfRTH1'");
    view = finder.findRequiredView(source, R.id.vfRTH2, "field 'vfRTH2'");
    target.vfRTH2 = finder.castView(view, R.id.vfRTH2, "field 'vfRTH2'");
    view = finder.findRequiredView(source, R.id.vfRTH3, "field 'vfRTH3'");
    target.vfRTH3 = finder.castView(view, R.id.vfRTH3, "field 'vfRTH3'");
    // btnSpin serves as both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.btnSpin, "field 'btnSpin' and method 'onClickFlipper'");
    target.btnSpin = finder.castView(view, R.id.btnSpin, "field 'btnSpin'");
    // DebouncingOnClickListener drops a click that arrives right after another one, which keeps a
    // quick double tap from calling onClickFlipper twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFlipper();
      }
    });
    view = finder.findRequiredView(source, R.id.tvInstruction, "field 'tvInstruction'");
    target.tvInstruction = finder.castView(view, R.id.tvInstruction, "field 'tvInstruction'");
    // The view with id tvWelcomeText is stored in the field tvTitle, so the id and the field name
    // differ on purpose.
    view = finder.findRequiredView(source, R.id.tvWelcomeText, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvWelcomeText, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvSpinType, "field 'tvSpinType'");
    target.tvSpinType = finder.castView(view, R.id.tvSpinType, "field 'tvSpinType'");
    // btnStatistics and btnAction get only listeners and are not kept as fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.vfRO1 = null;
    target.vfRO2 = null;
    target.vfRO3 = null;
    target.vfRT1 = null;
    target.vfRT2 = null;
    target.vfRT3 = null;
    target.vfRTH1 = null;
    target.vfRTH2 = null;
    target.vfRTH3 = null;
    target.btnSpin = null;
    target.tvInstruction = null;
    target.tvTitle = null;
    target.tvSpinType = null;
  }
}
