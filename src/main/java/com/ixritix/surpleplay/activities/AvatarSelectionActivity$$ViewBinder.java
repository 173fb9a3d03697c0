/*
 * Connects the activity's annotated fields and click handlers to views found in the given source
 * when the activity binds itself. For each id it finds the required view and casts it into the
 * matching field. Where a handler exists, it attaches a debouncing listener that forwards the tap
 * to the activity method. Unbind clears the view fields again.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class AvatarSelectionActivity$$ViewBinder<T extends com.ixritix.surpleplay.activities.AvatarSelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the library's error message when the view is absent or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.vpAvatar, "field 'vpAvatar'");
    target.vpAvatar = finder.castView(view, R.id.vpAvatar, "field 'vpAvatar'");
    view = finder.findRequiredView(source, R.id.vp_pager_indicator, "field 'mCircleIndicator'");
    target.mCircleIndicator = finder.castView(view, R.id.vp_pager_indicator, "field 'mCircleIndicator'");
    view = finder.findRequiredView(source, R.id.ivAvatarFirst, "field 'sivAvatarFirst' and method 'onClickFirstAvatar'");
    target.sivAvatarFirst = finder.castView(view, R.id.ivAvatarFirst, "field 'sivAvatarFirst'");
    // Debouncing drops rapid repeat clicks, so one tap calls onClickFirstAvatar once; the clicked
    // view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickFirstAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.ivAvatarSecond, "field 'sivAvatarSecond' and method 'onClickSecondAvatar'");
    target.sivAvatarSecond = finder.castView(view, R.id.ivAvatarSecond, "field 'sivAvatarSecond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickSecondAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.ivAvatarThird, "field 'sivAvatarThird' and method 'onClickThirdAvatar'");
    target.sivAvatarThird = finder.castView(view, R.id.ivAvatarThird, "field 'sivAvatarThird'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickThirdAvatar();
      }
    });
    // The save button is bound only for its click handler, so no field receives it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnSaveAvatar, "method 'setAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setAvatar();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vpAvatar = null;
    target.mCircleIndicator = null;
    target.sivAvatarFirst = null;
    target.sivAvatarSecond = null;
    target.sivAvatarThird = null;
  }
}
