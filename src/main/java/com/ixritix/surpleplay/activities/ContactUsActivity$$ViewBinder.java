/*
 * Wires a ContactUsActivity to its layout. bind looks up each required view in the source and
 * casts it into the activity's view fields, and it attaches click listeners that forward the
 * submit, back, statistics and feedback buttons to the activity's handler methods. unbind clears
 * only the four view fields.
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

public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.spContactUS, "field 'spContactUs'");
    target.spContactUs = finder.castView(view, R.id.spContactUS, "field 'spContactUs'");
    view = finder.findRequiredView(source, R.id.etQuery, "field 'etQuery'");
    target.etQuery = finder.castView(view, R.id.etQuery, "field 'etQuery'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap on
    // submit calls onClickSubmit once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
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
    view = finder.findRequiredView(source, R.id.btnFeedback, "method 'onClickFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.spContactUs = null;
    target.etQuery = null;
  }
}
