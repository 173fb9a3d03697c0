/*
 * Connects an AdvancedVorounaInstructionFragment to its layout: bind finds each id in source and
 * stores it in the matching target field, then wires the close image to the dialog's close
 * handler; unbind clears the three fields.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Binds the title, the message, the image and the close tap. findRequiredView throws if any id is
 * missing.
 */
public class AdvancedVorounaInstructionFragment$$ViewBinder<T extends com.ixritix.surpleplay.dialogs.AdvancedVorounaInstructionFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    // The image must be an ImageView, or castView throws with the quoted field name.
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    // The debouncing listener lets only the first of several near-simultaneous taps reach
    // onClickClose.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickClose();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The close listener is not removed, only the field references.
    target.tvTitle = null;
    target.tvMessage = null;
    target.ivImage = null;
  }
}
