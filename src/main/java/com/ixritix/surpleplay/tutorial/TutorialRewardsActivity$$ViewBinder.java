/*
 * Connects TutorialRewardsActivity's layout to its fields and its action handler. bind finds each
 * required view in source by id, casts it into the target's field, and attaches a debouncing
 * listener to btnAction that calls onClickAction. unbind resets the three view fields to null.
 * Those fields are unusable until bind has run.
 */
package com.ixritix.surpleplay.tutorial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

public class TutorialRewardsActivity$$ViewBinder<T extends TutorialRewardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.rvWalletOptions, "field 'rvWalletOptions'");
    target.rvWalletOptions = finder.castView(view, R.id.rvWalletOptions, "field 'rvWalletOptions'");
    view = finder.findRequiredView(source, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    target.vgWalkThrough = finder.castView(view, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    // btnAction is not stored in any field; it is used only to attach the listener, so unbind has
    // nothing to clear for it.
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
   * Only the field references are nulled; the listener on btnAction is left attached to that view.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.rvWalletOptions = null;
    target.vgWalkThrough = null;
  }
}
