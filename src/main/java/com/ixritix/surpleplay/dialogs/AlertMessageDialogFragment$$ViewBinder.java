/*
 * Connects an AlertMessageDialogFragment to its layout: bind stores the message TextView in the
 * target and makes the OK button call onClickOk through a debouncing listener; unbind clears the
 * field.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Binds the message text and the OK tap. findRequiredView throws if either id is missing.
 */
public class AlertMessageDialogFragment$$ViewBinder<T extends com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.btnOk, "method 'onClickOk'");
    // Taps that come close together reach onClickOk once, so the callback does not run twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickOk();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The OK listener stays on the button; only the field is cleared.
    target.tvMessage = null;
  }
}
