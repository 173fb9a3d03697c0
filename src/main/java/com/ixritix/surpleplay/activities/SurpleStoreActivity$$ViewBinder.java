/*
 * Binds SurpleStoreActivity's lives container, next-life timer text, action button and store
 * options list from the layout. Clicks on the action and statistics buttons go to onClickAction
 * and onClickStatistics through debouncing listeners. unbind nulls the four stored view fields;
 * the statistics button gets a listener but no field.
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

public class SurpleStoreActivity$$ViewBinder<T extends com.ixritix.surpleplay.activities.SurpleStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    // One lookup serves both the ivAction field and the click listener below, so both refer to the
    // same btnAction view.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = finder.castView(view, R.id.btnAction, "field 'ivAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.rvStoreOptions, "field 'rvStoreOptions'");
    target.rvStoreOptions = finder.castView(view, R.id.rvStoreOptions, "field 'rvStoreOptions'");
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this runs the fields are null, which is why the purchase callback in
    // SurpleStoreActivity checks containerLives for null before using it.
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.ivAction = null;
    target.rvStoreOptions = null;
  }
}
