/*
 * Connects an AddLifeDialogFragment to its layout: bind finds each id in source, casts it into the
 * target's field and wires the close and add views to the dialog's handlers; unbind clears the
 * fields.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Binds the three info lines and the close and add taps. findRequiredView throws if any id is
 * missing.
 */
public class AddLifeDialogFragment$$ViewBinder<T extends com.ixritix.surpleplay.dialogs.AddLifeDialogFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLives, "field 'tvLives'");
    // castView throws if the view found is not of the field's type; the quoted text names the
    // member in that error.
    target.tvLives = finder.castView(view, R.id.tvLives, "field 'tvLives'");
    view = finder.findRequiredView(source, R.id.tvLifeCost, "field 'tvLifeCost'");
    target.tvLifeCost = finder.castView(view, R.id.tvLifeCost, "field 'tvLifeCost'");
    view = finder.findRequiredView(source, R.id.tvStarRocks, "field 'tvStarRocks'");
    target.tvStarRocks = finder.castView(view, R.id.tvStarRocks, "field 'tvStarRocks'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    // DebouncingOnClickListener ignores further taps until the main thread runs the re-enable it
    // posts, so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickClose();
        }
      });
    view = finder.findRequiredView(source, R.id.btnAdd, "method 'onClickAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickAdd();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and still refer to the
    // target.
    target.tvLives = null;
    target.tvLifeCost = null;
    target.tvStarRocks = null;
  }
}
