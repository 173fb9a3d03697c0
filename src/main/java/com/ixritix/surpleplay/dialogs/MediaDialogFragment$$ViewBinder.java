/*
 * Binds the media-source dialog. tvHeader and tvMessage become the target's fields of the same
 * names. Three views get debouncing click listeners: ivClose calls onClickClose, tvGallery calls
 * onClickGallery and tvCamera calls onClickCamera. Every id is required, so a layout lacking any
 * of them fails at bind time, and the error names the quoted field or method. unbind clears the
 * two text fields but leaves the listeners on the views.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class MediaDialogFragment$$ViewBinder<T extends MediaDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvHeader, "field 'tvHeader'");
    target.tvHeader = (TextView) finder.castView(view, R.id.tvHeader, "field 'tvHeader'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = (TextView) finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGallery, "method 'onClickGallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGallery();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCamera, "method 'onClickCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvHeader = null;
    target.tvMessage = null;
  }
}
