/*
 * Connects MenuActivity's layout to its fields and click handlers. bind looks up each view by
 * resource id in the given source, stores the text and image views into the target's fields, and
 * attaches a debounced click listener that forwards to the matching target method. bind must run
 * before the target reads those fields. unbind clears the fields afterwards, but the listeners
 * stay attached to the views.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Generic over T so the same binder serves MenuActivity and any subclass of it; the binder keeps
 * no state of its own between bind and unbind.
 */
public class MenuActivity$$ViewBinder<T extends MenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the id is not
    // found in the source, so every id here must exist in the inflated layout. The same view is
    // then cast into the field and given the listener.
    view = finder.findRequiredView(source, R.id.tvFaq, "field 'tvFAQ' and method 'onClickFAQ'");
    target.tvFAQ = finder.castView(view, R.id.tvFaq, "field 'tvFAQ'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens a screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFAQ();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTermsOfUse, "field 'tvTermsOfUse' and method 'onClickTermsOfUse'");
    target.tvTermsOfUse = finder.castView(view, R.id.tvTermsOfUse, "field 'tvTermsOfUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTermsOfUse();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'onClickPrivacyPolicy'");
    target.tvPrivacyPolicy = finder.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPrivacyPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.tvContactUs, "field 'tvContactUs' and method 'onClickContactUs'");
    target.tvContactUs = finder.castView(view, R.id.tvContactUs, "field 'tvContactUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickContactUs();
      }
    });
    // ivUserInfo is stored but gets no listener. The views from here on get listeners but are kept
    // in no field.
    view = finder.findRequiredView(source, R.id.ivUserInfo, "field 'ivUserInfo'");
    target.ivUserInfo = finder.castView(view, R.id.ivUserInfo, "field 'ivUserInfo'");
    view = finder.findRequiredView(source, R.id.ivSettings, "method 'onClickSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.btnPlay, "method 'onClickPlayGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPlayGame();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMissionLeaders, "method 'onClickLeaderBoard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeaderBoard();
      }
    });
    view = finder.findRequiredView(source, R.id.btnUserInfo, "method 'onClickUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMissionRewards, "method 'onClickWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWallet();
      }
    });
    view = finder.findRequiredView(source, R.id.btnStore, "method 'onClickStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStore();
      }
    });
    view = finder.findRequiredView(source, R.id.ivShare, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * Nulls only the five stored fields so the target holds no view references; the click listeners
   * set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.tvFAQ = null;
    target.tvTermsOfUse = null;
    target.tvPrivacyPolicy = null;
    target.tvContactUs = null;
    target.ivUserInfo = null;
  }
}
