/*
 * Connects the btnAddAvatar view in the activity's layout to
 * SuccessRegistrationActivity.onClickAddAvatar through a debouncing click listener. unbind has
 * nothing to clear, because no view is stored in a field.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class SuccessRegistrationActivity$$ViewBinder<T extends com.ixritix.surpleplay.activities.SuccessRegistrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when btnAddAvatar is absent, so bind must run after the layout has
    // been set.
    view = finder.findRequiredView(source, R.id.btnAddAvatar, "method 'onClickAddAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddAvatar();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
