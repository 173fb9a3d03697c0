/*
 * Binds the purchase confirmation dialog. The note label and payment icon go into the target's
 * fields, and the confirm button and close icon forward debounced taps to onClickConfirm and
 * onClickClose; unbind clears the two fields.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class PurchaseConfirmationDialogFragment$$ViewBinder<T extends PurchaseConfirmationDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named tvDetails is filled from the view with id tvNote; the description strings
    // use the field name.
    view = finder.findRequiredView(source, R.id.tvNote, "field 'tvDetails'");
    target.tvDetails = finder.castView(view, R.id.tvNote, "field 'tvDetails'");
    view = finder.findRequiredView(source, R.id.ivPurchaseBy, "field 'ivPurchaseBy'");
    target.ivPurchaseBy = finder.castView(view, R.id.ivPurchaseBy, "field 'ivPurchaseBy'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvDetails = null;
    target.ivPurchaseBy = null;
  }
}
