/*
 * Looks up each view that VoyagerInfoActivity needs in the inflated layout, casts it to its
 * declared type and stores it in the activity's field. It also attaches click listeners that
 * forward taps to the activity's handler methods. bind must run before the activity reads any of
 * these fields, and unbind clears them again. The description strings name the field or method
 * involved, so an error about a missing view says which binding failed.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class VoyagerInfoActivity$$ViewBinder<T extends VoyagerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id containerLife fills the field containerLives, so the id and the field name
    // differ on purpose.
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = (LinearLayout) finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = (TextView) finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.tabAvatar, "field 'tabAvatar' and method 'onClickTabAvatar'");
    target.tabAvatar = (TextView) finder.castView(view, R.id.tabAvatar, "field 'tabAvatar'");
    // Each listener is a DebouncingOnClickListener, which drops taps that come in quick
    // succession, so one double tap cannot run a tab handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTabAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.tabStatistics, "field 'tabStatistics' and method 'onClickTabStatistics'");
    target.tabStatistics = (TextView) finder.castView(view, R.id.tabStatistics, "field 'tabStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTabStatistics();
      }
    });
    view = finder.findRequiredView(source, R.id.tabCollection, "field 'tabCollection' and method 'onClickTabCollection'");
    target.tabCollection = (TextView) finder.castView(view, R.id.tabCollection, "field 'tabCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTabCollection();
      }
    });
    // btnAction and btnStatistics are bound only to click methods and get no field, which is why
    // unbind does not touch them.
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickStatistics();
      }
    });
  }

  /**
   * Only the five view fields are set to null; the click listeners stay on the views and still
   * hold the target.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.tabAvatar = null;
    target.tabStatistics = null;
    target.tabCollection = null;
  }
}
