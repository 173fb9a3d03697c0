/*
 * Binds TermsPolicyActivity's progress view, scroll container, title and terms text views from the
 * layout. Clicks on btnAction go to onClickBack through a debouncing listener. unbind clears the
 * four view fields; btnAction is never kept in a field.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class TermsPolicyActivity$$ViewBinder<T extends com.ixritix.surpleplay.activities.TermsPolicyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vProgressBar, "field 'vProgressBar'");
    // vProgressBar is declared as a plain View, so it is assigned directly without castView.
    target.vProgressBar = view;
    view = finder.findRequiredView(source, R.id.vgNestedScrollView, "field 'vgNestedScrollView'");
    target.vgNestedScrollView = finder.castView(view, R.id.vgNestedScrollView, "field 'vgNestedScrollView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTerms, "field 'tvTerms'");
    target.tvTerms = finder.castView(view, R.id.tvTerms, "field 'tvTerms'");
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vProgressBar = null;
    target.vgNestedScrollView = null;
    target.tvTitle = null;
    target.tvTerms = null;
  }
}
