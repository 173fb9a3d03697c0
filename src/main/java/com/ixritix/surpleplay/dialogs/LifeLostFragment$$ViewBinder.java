/*
 * Binds the life-lost dialog. The text view with id tvTimeMessage becomes the target's tvNextLife
 * field, and the btnOkay view calls onClickStore through a debouncing listener. Both views are
 * required, and unbind clears tvNextLife so the fragment stops holding the released view.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class LifeLostFragment$$ViewBinder<T extends LifeLostFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTimeMessage, "field 'tvNextLife'");
    target.tvNextLife = (TextView) finder.castView(view, R.id.tvTimeMessage, "field 'tvNextLife'");
    view = finder.findRequiredView(source, R.id.btnOkay, "method 'onClickStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStore();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvNextLife = null;
  }
}
