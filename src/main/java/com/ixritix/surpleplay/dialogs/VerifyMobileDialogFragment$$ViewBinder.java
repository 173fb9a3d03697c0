/*
 * Connects the phone verification dialog's two containers and its input field to views in a given
 * source, and routes clicks on the close and verify buttons to the dialog's handlers.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class VerifyMobileDialogFragment$$ViewBinder<T extends VerifyMobileDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vgDataContainer, "field 'vgDataContainer'");
    target.vgDataContainer = finder.castView(view, R.id.vgDataContainer, "field 'vgDataContainer'");
    view = finder.findRequiredView(source, R.id.vgProgressContainer, "field 'vgProgressContainer'");
    target.vgProgressContainer = finder.castView(view, R.id.vgProgressContainer, "field 'vgProgressContainer'");
    // The phone number field is looked up by the etPassword id, so the layout must hold an
    // EditText with that id.
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.etPassword, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // Each click listener is debounced, so a fast double tap on verify sends one request.
    view = finder.findRequiredView(source, R.id.btnVerify, "method 'onClicVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicVerify();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves both click listeners attached to their views.
    target.vgDataContainer = null;
    target.vgProgressContainer = null;
    target.etPhoneNumber = null;
  }
}
