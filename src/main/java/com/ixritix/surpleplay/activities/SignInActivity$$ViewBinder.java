/*
 * Wires a SignInActivity to its layout. bind looks up each required view in the given source
 * through the ButterKnife finder, stores the two text fields on the target, and attaches click
 * listeners that forward to the target's five click handlers. unbind clears only the two stored
 * fields, and the listeners stay attached to their views.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error if an id is missing from the source, and the quoted text
   * names the field or method in that error. target is final so the anonymous listeners can call
   * back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.etUsername, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    // DebouncingOnClickListener drops repeat clicks that arrive in the same short window, so a
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.btnForgotPassword, "method 'onClickForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSignIn, "method 'onClickSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSignIn();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFacebookLogin, "method 'onClickFacebookLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFacebookLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.btnGoogleLogin, "method 'onClickGoogleLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoogleLogin();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etUsername = null;
    target.etPassword = null;
  }
}
