/*
 * Binds the leader board screen's views to the fields of a LeaderBoardActivity by resource id and
 * routes clicks on the action and statistics buttons to the activity's onClickAction and
 * onClickStatistics through debouncing listeners; unbind later clears those same fields.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class LeaderBoardActivity$$ViewBinder<T extends com.ixritix.surpleplay.activities.LeaderBoardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error, so a layout change that drops a view fails at bind time.
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    // The same view is both stored in ivAction and given the click listener, so both parts of the
    // description are reported if it is missing.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = finder.castView(view, R.id.btnAction, "field 'ivAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickAction();
        }
      });
    view = finder.findRequiredView(source, R.id.spStages, "field 'spStages'");
    target.spStages = finder.castView(view, R.id.spStages, "field 'spStages'");
    view = finder.findRequiredView(source, R.id.rvWinners, "field 'rvWinners'");
    target.rvWinners = finder.castView(view, R.id.rvWinners, "field 'rvWinners'");
    view = finder.findRequiredView(source, R.id.vProgressBar, "field 'vProgressBar'");
    // No cast is needed because the field is declared as a plain View.
    target.vProgressBar = view;
    view = finder.findRequiredView(source, R.id.tvEmptyView, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tvEmptyView, "field 'tvEmptyView'");
    // The statistics button is looked up only to attach a listener and is never stored on the
    // target.
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickStatistics();
        }
      });
  }

  /**
   * Only the stored fields are nulled; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.ivAction = null;
    target.spStages = null;
    target.rvWinners = null;
    target.vProgressBar = null;
    target.tvEmptyView = null;
  }
}
