/*
 * Wires a DTHRechargeActivity to its layout. bind looks up each required view in the source, casts
 * the five view fields into the activity, and attaches click listeners that forward the proceed,
 * back and statistics buttons to the activity's handlers. unbind clears the five view fields.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class DTHRechargeActivity$$ViewBinder<T extends DTHRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so every view listed here must exist in the recharge layout.
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.etRegMobileno, "field 'etRegMobNumber'");
    target.etRegMobNumber = finder.castView(view, R.id.etRegMobileno, "field 'etRegMobNumber'");
    view = finder.findRequiredView(source, R.id.etDTHAmount, "field 'etDTHAmount'");
    target.etDTHAmount = finder.castView(view, R.id.etDTHAmount, "field 'etDTHAmount'");
    view = finder.findRequiredView(source, R.id.spinnerCustomDTH, "field 'spinnerCustomDTH'");
    target.spinnerCustomDTH = finder.castView(view, R.id.spinnerCustomDTH, "field 'spinnerCustomDTH'");
    view = finder.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap on proceed
    // starts one recharge request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceed();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind remain on their
   * views.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.etRegMobNumber = null;
    target.etDTHAmount = null;
    target.spinnerCustomDTH = null;
  }
}
