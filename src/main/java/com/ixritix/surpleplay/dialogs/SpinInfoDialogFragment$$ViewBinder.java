/*
 * Connects the spin-info dialog to its layout. Four views are stored in the target's fields, and
 * two click handlers are hooked up: one on the next-session button and one on the close icon. Both
 * go through DebouncingOnClickListener, which ignores rapid repeated clicks. unbind clears the
 * four view fields.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class SpinInfoDialogFragment$$ViewBinder<T extends com.ixritix.surpleplay.dialogs.SpinInfoDialogFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvRewards, "field 'rvRewards'");
    target.rvRewards = finder.castView(view, R.id.rvRewards, "field 'rvRewards'");
    // The same view fills btnNextSession and also receives the listener below, so that listener
    // sits on the button itself.
    view = finder.findRequiredView(source, R.id.btnNextSession, "field 'btnNextSession' and method 'onClickNextSession'");
    target.btnNextSession = finder.castView(view, R.id.btnNextSession, "field 'btnNextSession'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickNextSession();
        }
      });
    view = finder.findRequiredView(source, R.id.tvCash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tvCash, "field 'tvCash'");
    // The cashRewards layout id is stored in the field named cashDetails.
    view = finder.findRequiredView(source, R.id.cashRewards, "field 'cashDetails'");
    target.cashDetails = finder.castView(view, R.id.cashRewards, "field 'cashDetails'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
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
    // Only field references are cleared; the click listeners set in bind stay on their views.
    target.rvRewards = null;
    target.btnNextSession = null;
    target.tvCash = null;
    target.cashDetails = null;
  }
}
