/*
 * Binds the memory-info dialog's five views to the target fields of the same names. Four are text
 * views: tvGame, tvFixedMultiplier, tvUsedMultiplier and tvTotalPoints. The fifth is the image
 * view ivGameMultiplier. ivClose gets a debouncing listener that calls onClickClose. All six ids
 * are required, and castView also checks each view's widget type, so a layout that swaps one of
 * these for another kind fails binding. unbind nulls all five fields so the fragment lets go of
 * them.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class MemoryInfoDialogFragment$$ViewBinder<T extends MemoryInfoDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvGame, "field 'tvGame'");
    target.tvGame = (TextView) finder.castView(view, R.id.tvGame, "field 'tvGame'");
    view = finder.findRequiredView(source, R.id.ivGameMultiplier, "field 'ivGameMultiplier'");
    target.ivGameMultiplier = (ImageView) finder.castView(view, R.id.ivGameMultiplier, "field 'ivGameMultiplier'");
    view = finder.findRequiredView(source, R.id.tvFixedMultiplier, "field 'tvFixedMultiplier'");
    target.tvFixedMultiplier = (TextView) finder.castView(view, R.id.tvFixedMultiplier, "field 'tvFixedMultiplier'");
    view = finder.findRequiredView(source, R.id.tvUsedMultiplier, "field 'tvUsedMultiplier'");
    target.tvUsedMultiplier = (TextView) finder.castView(view, R.id.tvUsedMultiplier, "field 'tvUsedMultiplier'");
    view = finder.findRequiredView(source, R.id.tvTotalPoints, "field 'tvTotalPoints'");
    target.tvTotalPoints = (TextView) finder.castView(view, R.id.tvTotalPoints, "field 'tvTotalPoints'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvGame = null;
    target.ivGameMultiplier = null;
    target.tvFixedMultiplier = null;
    target.tvUsedMultiplier = null;
    target.tvTotalPoints = null;
  }
}
