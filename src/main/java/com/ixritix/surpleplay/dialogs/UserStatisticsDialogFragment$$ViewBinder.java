/*
 * Connects the statistics dialog's fields to views found in a given source and wires its close
 * button to onClickClose. bind must run before the fields are used, and unbind clears them again.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class UserStatisticsDialogFragment$$ViewBinder<T extends UserStatisticsDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source.
    // castView fails if the view is not of the field's type, so a layout lacking any of these ids
    // cannot be bound.
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvUsername, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tvUsername, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvCashWon, "field 'tvCashWon'");
    target.tvCashWon = finder.castView(view, R.id.tvCashWon, "field 'tvCashWon'");
    view = finder.findRequiredView(source, R.id.tvAnswerPercentage, "field 'tvAnswerPercentage'");
    target.tvAnswerPercentage = finder.castView(view, R.id.tvAnswerPercentage, "field 'tvAnswerPercentage'");
    view = finder.findRequiredView(source, R.id.tvPlayingSince, "field 'tvPlayingSince'");
    target.tvPlayingSince = finder.castView(view, R.id.tvPlayingSince, "field 'tvPlayingSince'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a double tap calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the close listener stays attached to its view.
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvLevel = null;
    target.tvCashWon = null;
    target.tvAnswerPercentage = null;
    target.tvPlayingSince = null;
  }
}
