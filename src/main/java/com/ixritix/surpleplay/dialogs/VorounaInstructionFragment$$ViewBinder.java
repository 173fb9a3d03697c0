/*
 * Connects a VorounaInstructionFragment to its inflated layout. bind looks up each required view
 * in the source, casts it into the matching fragment field and attaches click listeners that
 * forward to the fragment's close handlers. unbind clears the view fields again.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class VorounaInstructionFragment$$ViewBinder<T extends VorounaInstructionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so every field assigned here
    // is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.ivVorouna, "field 'ivVorouna'");
    target.ivVorouna = finder.castView(view, R.id.ivVorouna, "field 'ivVorouna'");
    // The layout id tvVorouna is stored in the field tvGuideName, and the description string names
    // that field so a failed lookup reports it.
    view = finder.findRequiredView(source, R.id.tvVorouna, "field 'tvGuideName'");
    target.tvGuideName = finder.castView(view, R.id.tvVorouna, "field 'tvGuideName'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    // A DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap calls onClickClose once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickClose();
        }
      });
    view = finder.findRequiredView(source, R.id.vgMainContainer, "method 'onClickMainContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickMainContainer();
        }
      });
  }

  /**
   * Only the four view fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvMessage = null;
    target.ivVorouna = null;
    target.tvGuideName = null;
    target.tvTitle = null;
  }
}
