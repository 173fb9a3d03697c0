package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Routes btnSpin clicks to onClickSpin through a debounced listener.
 * The id must exist in dialog_tutorial_spin.
 */
public class SpinDialogFragment$$ViewBinder<T extends SpinDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnSpin, "method 'onClickSpin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpin();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // No fields are bound; the listener stays on its view.
  }
}
