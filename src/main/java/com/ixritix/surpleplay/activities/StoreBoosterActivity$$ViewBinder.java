/*
 * Binds the StoreBoosterActivity layout to the activity's fields. Each required view is found by
 * id, cast where the field has a concrete widget type, and stored. The action and statistics
 * buttons get debounced click listeners that call onClickAction and onClickStatistics. unbind
 * nulls the six stored fields.
 */
package com.ixritix.surpleplay.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class StoreBoosterActivity$$ViewBinder<T extends StoreBoosterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    // The btnAction view is stored in the ivAction field, so the id and field names differ, and
    // the same view also receives the click listener.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = finder.castView(view, R.id.btnAction, "field 'ivAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.rvScoreBooster, "field 'rvScoreBooster'");
    target.rvScoreBooster = finder.castView(view, R.id.rvScoreBooster, "field 'rvScoreBooster'");
    view = finder.findRequiredView(source, R.id.loader, "field 'requestLoader'");
    // requestLoader is declared as a plain View, so the found view is assigned without a cast.
    target.requestLoader = view;
    view = finder.findRequiredView(source, R.id.tvEmptyView, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tvEmptyView, "field 'tvEmptyView'");
    // The statistics button is looked up only to attach its listener; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
  }

  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.ivAction = null;
    target.rvScoreBooster = null;
    target.requestLoader = null;
    target.tvEmptyView = null;
  }
}
