package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Binds the three score texts and routes close clicks to onClickClose. Every id must exist in
 * dialog_score_info.
 */
public class ScoreInfoDialogFragment$$ViewBinder<T extends ScoreInfoDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAnswerPoints, "field 'tvAnswerPoints'");
    target.tvAnswerPoints = finder.castView(view, R.id.tvAnswerPoints, "field 'tvAnswerPoints'");
    view = finder.findRequiredView(source, R.id.tvCoins, "field 'tvCoins'");
    target.tvCoins = finder.castView(view, R.id.tvCoins, "field 'tvCoins'");
    view = finder.findRequiredView(source, R.id.tvTimeSaved, "field 'tvTimeSaved'");
    target.tvTimeSaved = finder.castView(view, R.id.tvTimeSaved, "field 'tvTimeSaved'");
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
    // Only the fields are cleared; the close listener stays on its view.
    target.tvAnswerPoints = null;
    target.tvCoins = null;
    target.tvTimeSaved = null;
  }
}
