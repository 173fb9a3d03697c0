package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Routes Yes and No clicks through debounced listeners. Both ids must exist in
 * dialog_skip_tutorial_confirmation.
 */
public class SkipTutorialConfirmationDialogFragment$$ViewBinder<T extends SkipTutorialConfirmationDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnYes, "method 'onClickYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYes();
      }
    });
    view = finder.findRequiredView(source, R.id.btnNo, "method 'onClickNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // No fields are bound; the listeners stay on their views.
  }
}
