/*
 * Connects the password dialog's containers, message text, password field and visibility toggle to
 * views in a given source, and routes clicks on the toggle, close and verify buttons to the
 * dialog's handlers.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class VerifyPasswordDialogFragment$$ViewBinder<T extends VerifyPasswordDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vgDataContainer, "field 'vgDataContainer'");
    target.vgDataContainer = finder.castView(view, R.id.vgDataContainer, "field 'vgDataContainer'");
    view = finder.findRequiredView(source, R.id.vgProgressContainer, "field 'vgProgressContainer'");
    target.vgProgressContainer = finder.castView(view, R.id.vgProgressContainer, "field 'vgProgressContainer'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    // The toggle view is both a field and a click target, so one lookup fills the field and also
    // receives the listener. The description names both uses, so a missing view reports each of
    // them.
    view = finder.findRequiredView(source, R.id.ivShowPassword, "field 'ivShowPassword' and method 'onClickShowPassword'");
    target.ivShowPassword = finder.castView(view, R.id.ivShowPassword, "field 'ivShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowPassword();
      }
    });
    // Debounced listeners ignore a second click while the first is still pending, which keeps a
    // double tap on verify from sending two requests.
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.btnVerify, "method 'onClickVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are cleared; all three click listeners stay on their views.
    target.vgDataContainer = null;
    target.vgProgressContainer = null;
    target.tvMessage = null;
    target.etPassword = null;
    target.ivShowPassword = null;
  }
}
