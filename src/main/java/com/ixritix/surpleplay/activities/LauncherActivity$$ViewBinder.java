/*
 * Connects four buttons in a LauncherActivity layout to the activity's click handlers: email
 * registration, sign-in, Facebook login and Google login. Each button is looked up in the source
 * view and given a DebouncingOnClickListener, so ButterKnife drops rapid repeat clicks before they
 * reach the target method.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the handler method if the layout has no view
    // with this id, so every id must exist in the layout.
    view = finder.findRequiredView(source, R.id.btnRegisterViaEmail, "method 'onClickRegisterViaEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegisterViaEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSignIn, "method 'onClickSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignIn();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFacebook, "method 'onClickFacebookLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebookLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.btnGooglePlus, "method 'onClickGooglePlusLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGooglePlusLogin();
      }
    });
  }

  /**
   * Nothing to release, because bind stores no view references on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
