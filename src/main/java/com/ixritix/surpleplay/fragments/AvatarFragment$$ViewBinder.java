/*
 * Connects AvatarFragment's view fields and click handlers to its inflated layout for ButterKnife.
 * bind looks up each required view by id, casts it and stores it in the fragment's field. It also
 * attaches a debouncing click listener that forwards to the matching fragment method, for the
 * three avatar thumbnails and for the save button. unbind clears the stored fields. bind must run
 * before the fragment reads any of these fields, and the fields are null again after unbind.
 */
package com.ixritix.surpleplay.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.views.SquareImageView;

import me.relex.circleindicator.CircleIndicator;

/**
 * T is bounded to AvatarFragment so the binder can assign the fragment's package-private fields
 * directly from the same package.
 */
public class AvatarFragment$$ViewBinder<T extends com.ixritix.surpleplay.fragments.AvatarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout; the description string names the
    // field or method so that failure points at the right binding.
    view = finder.findRequiredView(source, R.id.tvAvatarName, "field 'tvAvatarName'");
    target.tvAvatarName = finder.castView(view, R.id.tvAvatarName, "field 'tvAvatarName'");
    view = finder.findRequiredView(source, R.id.vpAvatar, "field 'vpAvatar'");
    target.vpAvatar = finder.castView(view, R.id.vpAvatar, "field 'vpAvatar'");
    view = finder.findRequiredView(source, R.id.vPagerIndicator, "field 'mCircleIndicator'");
    target.mCircleIndicator = finder.castView(view, R.id.vPagerIndicator, "field 'mCircleIndicator'");
    view = finder.findRequiredView(source, R.id.ivAvatarFirst, "field 'sivAvatarFirst' and method 'onClickFirstAvatar'");
    target.sivAvatarFirst = finder.castView(view, R.id.ivAvatarFirst, "field 'sivAvatarFirst'");
    // The debouncing listener filters rapid repeat clicks before calling doClick, which forwards
    // to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFirstAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.ivAvatarSecond, "field 'sivAvatarSecond' and method 'onClickSecondAvatar'");
    target.sivAvatarSecond = finder.castView(view, R.id.ivAvatarSecond, "field 'sivAvatarSecond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSecondAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.ivAvatarThird, "field 'sivAvatarThird' and method 'onClickThirdAvatar'");
    target.sivAvatarThird = finder.castView(view, R.id.ivAvatarThird, "field 'sivAvatarThird'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickThirdAvatar();
      }
    });
    // The save button is not stored in any field; it is looked up only to attach the setAvatar
    // click handler.
    view = finder.findRequiredView(source, R.id.btnSaveAvatar, "method 'setAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setAvatar();
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners stay on the views, which are discarded along
   * with the layout.
   */
  @Override public void unbind(T target) {
    target.tvAvatarName = null;
    target.vpAvatar = null;
    target.mCircleIndicator = null;
    target.sivAvatarFirst = null;
    target.sivAvatarSecond = null;
    target.sivAvatarThird = null;
  }
}
