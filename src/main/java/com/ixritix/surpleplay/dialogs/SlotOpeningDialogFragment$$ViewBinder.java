/*
 * Attaches the slot-opening dialog's views to its target. bind looks up the message text and the
 * unlocked-items container by id and stores them in the target's fields, then sends close-icon
 * taps to onClickClose through a listener that ignores rapid repeated clicks. unbind clears the
 * two field references.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class SlotOpeningDialogFragment$$ViewBinder<T extends com.ixritix.surpleplay.dialogs.SlotOpeningDialogFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated view, and castView throws if
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.containerUnlockedItems, "field 'vgUnlockedItems'");
    target.vgUnlockedItems = finder.castView(view, R.id.containerUnlockedItems, "field 'vgUnlockedItems'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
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
    target.tvMessage = null;
    target.vgUnlockedItems = null;
  }
}
