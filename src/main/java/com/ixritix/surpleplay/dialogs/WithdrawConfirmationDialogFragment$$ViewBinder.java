/*
 * Connects a WithdrawConfirmationDialogFragment to its layout. bind fetches the required
 * account-details text view into tvDetails and routes clicks on the confirm button and the close
 * icon to onClickConfirm and onClickClose. unbind clears tvDetails.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class WithdrawConfirmationDialogFragment$$ViewBinder<T extends WithdrawConfirmationDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id tvAccountDetails is stored in the field tvDetails, and findRequiredView throws
    // if that view is missing.
    view = finder.findRequiredView(source, R.id.tvAccountDetails, "field 'tvDetails'");
    target.tvDetails = finder.castView(view, R.id.tvAccountDetails, "field 'tvDetails'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'onClickConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickConfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickClose();
        }
      });
  }

  /**
   * Only the bound field is cleared; the click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.tvDetails = null;
  }
}
