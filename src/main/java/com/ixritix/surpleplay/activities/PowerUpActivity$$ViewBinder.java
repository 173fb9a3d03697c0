/*
 * Connects the power-up screen's layout views to the activity's fields and routes its two buttons
 * to the activity's click handlers through ButterKnife. bind looks up each view by id and casts it
 * to the field's type, and unbind clears the same six fields.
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

public class PowerUpActivity$$ViewBinder<T extends PowerUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, and findRequiredView reports the quoted
    // field or method name if the id is not found in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = (LinearLayout) finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = (TextView) finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    // One lookup of btnAction serves both the ivAction field and its click listener.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = (ImageView) finder.castView(view, R.id.btnAction, "field 'ivAction'");
    // DebouncingOnClickListener ignores rapid repeat taps, so onClickAction runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.rvPowerUps, "field 'rvPowerUps'");
    target.rvPowerUps = (RecyclerView) finder.castView(view, R.id.rvPowerUps, "field 'rvPowerUps'");
    view = finder.findRequiredView(source, R.id.loader, "field 'requestLoader'");
    target.requestLoader = view;
    view = finder.findRequiredView(source, R.id.tvEmptyView, "field 'tvEmptyView'");
    target.tvEmptyView = (TextView) finder.castView(view, R.id.tvEmptyView, "field 'tvEmptyView'");
    // btnStatistics has no field, so unbind has nothing to clear for it.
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
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.ivAction = null;
    target.rvPowerUps = null;
    target.requestLoader = null;
    target.tvEmptyView = null;
  }
}
