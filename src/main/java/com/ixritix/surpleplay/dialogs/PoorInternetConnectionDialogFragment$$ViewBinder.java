/*
 * Links btnClose in a created PoorInternetConnectionDialogFragment view to its onClickClose,
 * through ButterKnife's debouncing listener, which drops repeat taps made before the first is
 * handled.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Binds the close tap only. findRequiredView throws if the id is missing.
 */
public class PoorInternetConnectionDialogFragment$$ViewBinder<T extends com.ixritix.surpleplay.dialogs.PoorInternetConnectionDialogFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the exception raised when btnClose is not in the
    // view.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickClose();
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
