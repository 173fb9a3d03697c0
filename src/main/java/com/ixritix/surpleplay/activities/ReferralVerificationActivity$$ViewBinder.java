/*
 * Connects the referral screen's input field, progress view and container to the activity, and
 * routes the submit and skip buttons to their click handlers with debounced listeners. unbind
 * clears only the three bound fields; the buttons have no fields to clear.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class ReferralVerificationActivity$$ViewBinder<T extends ReferralVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etReferral, "field 'etReferral'");
    target.etReferral = (EditText) finder.castView(view, R.id.etReferral, "field 'etReferral'");
    view = finder.findRequiredView(source, R.id.vProgressBar, "field 'vProgressBar'");
    // The progress view needs no cast because its field is a plain View.
    target.vProgressBar = view;
    view = finder.findRequiredView(source, R.id.vgReferralContainer, "field 'vgReferralContainer'");
    target.vgReferralContainer = (ViewGroup) finder.castView(view, R.id.vgReferralContainer, "field 'vgReferralContainer'");
    // Submit and skip are wired for clicks only, each through its own lookup.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmitReferral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitReferral();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSkip, "method 'onClickSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etReferral = null;
    target.vProgressBar = null;
    target.vgReferralContainer = null;
  }
}
