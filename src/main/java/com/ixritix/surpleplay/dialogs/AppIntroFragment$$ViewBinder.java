/*
 * Wires AppIntroFragment's page indicator and intro pager to the views with the matching ids in
 * the inflated layout, failing with an exception that names the field when either id is absent.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;

public class AppIntroFragment$$ViewBinder<T extends AppIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_pager_indicator, "field 'mCircleIndicator'");
    target.mCircleIndicator = finder.castView(view, R.id.vp_pager_indicator, "field 'mCircleIndicator'");
    view = finder.findRequiredView(source, R.id.vpAvatar, "field 'vpAppIntro'");
    target.vpAppIntro = finder.castView(view, R.id.vpAvatar, "field 'vpAppIntro'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the fragment's references to the view tree once it is unbound.
    target.mCircleIndicator = null;
    target.vpAppIntro = null;
  }
}
