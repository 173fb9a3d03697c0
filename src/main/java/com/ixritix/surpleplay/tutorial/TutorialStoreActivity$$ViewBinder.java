/*
 * Binds the store screen's life container and option list to a TutorialStoreActivity and sends
 * clicks on the action button to onClickAction. The click goes through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeated clicks.
 */
package com.ixritix.surpleplay.tutorial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class TutorialStoreActivity$$ViewBinder<T extends com.ixritix.surpleplay.tutorial.TutorialStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.<LinearLayout>castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.rvStoreOptions, "field 'rvStoreOptions'");
    target.rvStoreOptions = finder.<RecyclerView>castView(view, R.id.rvStoreOptions, "field 'rvStoreOptions'");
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
   * Only the two fields are cleared; the click listener set on the action button stays on that
   * view.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.rvStoreOptions = null;
  }
}
