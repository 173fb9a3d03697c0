/*
 * Connects GameSelectionActivity's layout views to its fields and hooks the action and statistics
 * buttons to its click methods. bind resolves every id through the Finder, which fails on a
 * missing view, and casts each result to the field's declared type. vProgressBar is stored uncast
 * as a plain View. Both listeners are debounced, so quick repeated taps run a handler once. unbind
 * resets the seven view fields to null.
 */
package com.ixritix.surpleplay.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class GameSelectionActivity$$ViewBinder<T extends GameSelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = (LinearLayout) finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = (View) finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = (TextView) finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = (View) finder.findRequiredView(source, R.id.vProgressBar, "field 'vProgressBar'");
    target.vProgressBar = view;
    view = (View) finder.findRequiredView(source, R.id.tvEmptyView, "field 'tvEmptyView'");
    target.tvEmptyView = (TextView) finder.castView(view, R.id.tvEmptyView, "field 'tvEmptyView'");
    view = (View) finder.findRequiredView(source, R.id.rvGames, "field 'rvGames'");
    target.rvGames = (RecyclerView) finder.castView(view, R.id.rvGames, "field 'rvGames'");
    view = (View) finder.findRequiredView(source, R.id.vgTotalScore, "field 'vgTotalScore'");
    // The cast requires the layout element with this id to be a ViewGroup, or castView fails.
    target.vgTotalScore = (ViewGroup) finder.castView(view, R.id.vgTotalScore, "field 'vgTotalScore'");
    view = (View) finder.findRequiredView(source, R.id.tvTotalScore, "field 'tvTotalScore'");
    target.tvTotalScore = (TextView) finder.castView(view, R.id.tvTotalScore, "field 'tvTotalScore'");
    // On this screen btnAction runs onClickAction, which opens the dashboard.
    view = (View) finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickAction();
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
    target.vProgressBar = null;
    target.tvEmptyView = null;
    target.rvGames = null;
    target.vgTotalScore = null;
    target.tvTotalScore = null;
  }
}
