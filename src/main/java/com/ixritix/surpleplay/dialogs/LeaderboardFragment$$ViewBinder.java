package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Routes btnMissionLeaders clicks to onClickMissionLeaders through a debounced listener.
 * The id must exist in dialog_tutorial_leaderboard.
 */
public class LeaderboardFragment$$ViewBinder<T extends LeaderboardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnMissionLeaders, "method 'onClickMissionLeaders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMissionLeaders();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // No fields are bound; the listener stays on its view.
  }
}
