/*
 * Wires FaqActivity's layout views into its fields and hooks two buttons to its click methods,
 * then clears those fields again on unbind. bind looks up each view by resource id through the
 * Finder and casts it to the field's declared type. It wraps each button handler in a debouncing
 * listener. unbind nulls only the view fields and leaves the listeners set on the views.
 */
package com.ixritix.surpleplay.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class FaqActivity$$ViewBinder<T extends FaqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout; the
    // quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = (LinearLayout) finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = (View) finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = (TextView) finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = (View) finder.findRequiredView(source, R.id.rvFAQ, "field 'rvFAQ'");
    target.rvFAQ = (RecyclerView) finder.castView(view, R.id.rvFAQ, "field 'rvFAQ'");
    view = (View) finder.findRequiredView(source, R.id.vProgressBar, "field 'vProgressBar'");
    // No castView call is needed here because vProgressBar is declared as a plain View.
    target.vProgressBar = view;
    view = (View) finder.findRequiredView(source, R.id.tvEmptyView, "field 'tvEmptyView'");
    target.tvEmptyView = (TextView) finder.castView(view, R.id.tvEmptyView, "field 'tvEmptyView'");
    view = (View) finder.findRequiredView(source, R.id.btnAction, "method 'onClickBack'");
    // DebouncingOnClickListener ignores further clicks until its reset runs, so a quick double tap
    // calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBack();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickStatistics();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.rvFAQ = null;
    target.vProgressBar = null;
    target.tvEmptyView = null;
  }
}
