/*
 * Binds ForgotPasswordActivity's email field and attaches debounced listeners that route the close
 * and submit buttons to its handlers. unbind clears only the email field reference.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.etEmailAddress, "field 'etEmailAddress'");
    target.etEmailAddress = (EditText) finder.castView(view, R.id.etEmailAddress, "field 'etEmailAddress'");
    view = (View) finder.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickClose();
      }
    });
    // The submit handler goes on the view with id btnRegister, so that button sends the reset
    // request.
    view = (View) finder.findRequiredView(source, R.id.btnRegister, "method 'onClickSubmitEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSubmitEmail();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etEmailAddress = null;
  }
}
