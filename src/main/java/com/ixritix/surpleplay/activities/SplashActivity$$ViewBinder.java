/*
 * Binds SplashActivity's logo image and loader view from the source, raising an error with the
 * quoted name if either id is missing. unbind clears both fields.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.loader, "field 'loader'");
    target.loader = view;
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.loader = null;
  }
}
