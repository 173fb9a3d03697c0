/*
 * Looks up each required view of a TutorialVideoActivity by resource id and casts it into the
 * matching field, then attaches a debounced click handler that calls onClickPlayPause. unbind
 * nulls the same six fields. bind must run before the activity touches any bound view; the
 * activity calls ButterKnife.bind at the start of init.
 */
package com.ixritix.surpleplay.tutorial;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class TutorialVideoActivity$$ViewBinder<T extends com.ixritix.surpleplay.tutorial.TutorialVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vVideo, "field 'vVideo'");
    target.vVideo = finder.castView(view, R.id.vVideo, "field 'vVideo'");
    view = finder.findRequiredView(source, R.id.vgPlay, "field 'vgPlay'");
    target.vgPlay = finder.castView(view, R.id.vgPlay, "field 'vgPlay'");
    view = finder.findRequiredView(source, R.id.tvWaitLabel, "field 'tvWaitLabel'");
    target.tvWaitLabel = finder.castView(view, R.id.tvWaitLabel, "field 'tvWaitLabel'");
    view = finder.findRequiredView(source, R.id.ivWaterMark, "field 'ivWaterMark'");
    target.ivWaterMark = finder.castView(view, R.id.ivWaterMark, "field 'ivWaterMark'");
    view = finder.findRequiredView(source, R.id.containerTip, "field 'containerTip'");
    target.containerTip = finder.castView(view, R.id.containerTip, "field 'containerTip'");
    // The containerWarning field is filled from the containerSound id, the same id named in that
    // field's @Bind annotation.
    view = finder.findRequiredView(source, R.id.containerSound, "field 'containerWarning'");
    target.containerWarning = finder.castView(view, R.id.containerSound, "field 'containerWarning'");
    // vgPlayPause is looked up only to attach the listener and is not stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.vgPlayPause, "method 'onClickPlayPause'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickPlayPause();
        }
      });
  }

  @Override public void unbind(T target) {
    target.vVideo = null;
    target.vgPlay = null;
    target.tvWaitLabel = null;
    target.ivWaterMark = null;
    target.containerTip = null;
    target.containerWarning = null;
  }
}
