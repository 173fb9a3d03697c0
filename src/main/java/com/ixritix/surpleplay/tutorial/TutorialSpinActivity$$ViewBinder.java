/*
 * Builds the spin-wheel tutorial screen's view bindings. bind looks up each required view by id in
 * the source, casts it into the matching target field, and wires debounced taps on btnSpin and
 * btnAction to onClickSpin and onClickAction. unbind clears the same fields.
 */
package com.ixritix.surpleplay.tutorial;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class TutorialSpinActivity$$ViewBinder<T extends TutorialSpinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted text only names the
    // member in that error message.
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
    // btnSpin needs both a field and a listener, so the view is looked up once and used for both.
    view = finder.findRequiredView(source, R.id.btnSpin, "field 'btnSpin' and method 'onClickSpin'");
    target.btnSpin = finder.castView(view, R.id.btnSpin, "field 'btnSpin'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onClickSpin only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpin();
      }
    });
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    // btnAction has no field on the target. It is only located so a listener can be attached,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  /**
   * Nulling the fields lets the target release its views. No listener is removed here.
   */
  @Override
  public void unbind(T target) {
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
    target.containerLives = null;
  }
}
