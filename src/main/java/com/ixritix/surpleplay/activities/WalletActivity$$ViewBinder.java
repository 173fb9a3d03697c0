/*
 * Binds WalletActivity's action button, lives container, timer text and wallet list to its fields,
 * and wires the action and statistics buttons to their click handlers. bind must complete before
 * the activity uses these fields, and unbind releases the field references afterward.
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

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btnAction is both stored as ivAction, so the activity can change its icon, and wired to
    // onClickAction.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = (ImageView) finder.castView(view, R.id.btnAction, "field 'ivAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = (LinearLayout) finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = (TextView) finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    // The RecyclerView is stored without a click handler; taps on its rows reach the activity only
    // through the adapter's listener.
    view = finder.findRequiredView(source, R.id.rvWalletOptions, "field 'rvWalletOptions'");
    target.rvWalletOptions = (RecyclerView) finder.castView(view, R.id.rvWalletOptions, "field 'rvWalletOptions'");
    // btnStatistics gets a click handler but no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickStatistics();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivAction = null;
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.rvWalletOptions = null;
  }
}
