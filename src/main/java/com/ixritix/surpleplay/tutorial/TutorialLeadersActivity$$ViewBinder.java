/*
 * Connects TutorialLeadersActivity's layout to its fields and its action handler. bind looks up
 * each required view in source by id, casts it into the matching target field, and wires btnAction
 * to onClickAction through a debouncing click listener. unbind clears the three view fields again.
 * The fields stay null until bind has run.
 */
package com.ixritix.surpleplay.tutorial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

public class TutorialLeadersActivity$$ViewBinder<T extends TutorialLeadersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.rvWinners, "field 'rvWinners'");
    target.rvWinners = finder.castView(view, R.id.rvWinners, "field 'rvWinners'");
    view = finder.findRequiredView(source, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    target.vgWalkThrough = finder.castView(view, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    // btnAction is looked up only so its listener can be attached; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickAction();
      }
    });
  }

  /**
   * Only the field references are nulled; the listener set on btnAction in bind stays attached to
   * that view.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.rvWinners = null;
    target.vgWalkThrough = null;
  }
}
