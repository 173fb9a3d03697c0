/*
 * Binds BankDetailsDialogFragment's 'do not save' text view to its field and connects three views,
 * the 'do not save' text, the close icon and the save button, to the fragment's click handlers. It
 * does this through debouncing listeners that ignore rapid repeated taps.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class BankDetailsDialogFragment$$ViewBinder<T extends BankDetailsDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDoNotSave, "field 'tvNo' and method 'onClickNo'");
    target.tvNo = finder.castView(view, R.id.tvDoNotSave, "field 'tvNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNo();
      }
    });
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSaveChanges, "method 'onClickSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only tvNo is stored on the target; the close and save views get listeners but no field, so
    // there is nothing else to clear.
    target.tvNo = null;
  }
}
