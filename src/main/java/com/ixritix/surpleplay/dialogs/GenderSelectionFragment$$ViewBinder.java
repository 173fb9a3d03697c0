/*
 * Connects the gender dialog's two images to its click handlers: the view with id ivMale calls
 * onClickMale and ivFemale calls onClickFeMale, each through a debouncing listener so rapid repeat
 * taps collapse into one.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class GenderSelectionFragment$$ViewBinder<T extends GenderSelectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivMale, "method 'onClickMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMale();
      }
    });
    view = finder.findRequiredView(source, R.id.ivFemale, "method 'onClickFeMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeMale();
      }
    });
  }

  /**
   * Nothing to clear, since bind stores no view in the target and only sets listeners.
   */
  @Override
  public void unbind(T target) {
  }
}
