/*
 * Connects DashboardActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each required view by id in the given source, casts it to the field's
 * declared type and stores it on the target. It also wraps the two buttons' clicks in debouncing
 * listeners that call the target's handler methods. unbind later nulls the six view fields.
 */
package com.ixritix.surpleplay.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.views.CustomProgress.SurpleLoader;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

public class DashboardActivity$$ViewBinder<T extends DashboardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and the quoted description names the
   * field or method in that error. A layout missing any of these ids therefore fails at bind time
   * rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.rvStages, "field 'rvStages'");
    target.rvStages = finder.castView(view, R.id.rvStages, "field 'rvStages'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'vProgressBar'");
    target.vProgressBar = finder.castView(view, R.id.progressBar, "field 'vProgressBar'");
    view = finder.findRequiredView(source, R.id.tvStageName, "field 'tvStageName'");
    target.tvStageName = finder.castView(view, R.id.tvStageName, "field 'tvStageName'");
    view = finder.findRequiredView(source, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    target.vgWalkThrough = finder.castView(view, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on either button reaches the handler once.
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
  }

  /**
   * Clears only the view fields; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.rvStages = null;
    target.vProgressBar = null;
    target.tvStageName = null;
    target.vgWalkThrough = null;
  }
}
