/*
 * Binds CompleteTutorialFragment's avatar image view to its field and sends debounced taps on the
 * okay button to onClickGo. Unbind clears only the avatar, because the button is never stored on
 * the target.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class CompleteTutorialFragment$$ViewBinder<T extends CompleteTutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.btnOkay, "method 'onClickGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
  }
}
