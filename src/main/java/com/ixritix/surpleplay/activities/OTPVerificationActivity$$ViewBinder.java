/*
 * Connects OTPVerificationActivity's fields and click handlers to its layout views. bind looks up
 * each view by id and casts it into the matching field. It wires the verify, resend and
 * wrong-number buttons to their methods through debounced listeners, which ignore rapid repeat
 * clicks. unbind clears the same four fields so the activity no longer holds those views.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class OTPVerificationActivity$$ViewBinder<T extends OTPVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a missing view is reported at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.etOTP, "field 'etOtp'");
    target.etOtp = finder.castView(view, R.id.etOTP, "field 'etOtp'");
    view = finder.findRequiredView(source, R.id.btnResendOTP, "field 'tvResend' and method 'requestOTP'");
    target.tvResend = finder.castView(view, R.id.btnResendOTP, "field 'tvResend'");
    // The resend view serves as both the tvResend field and the requestOTP trigger, so one lookup
    // covers both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestOTP();
      }
    });
    view = finder.findRequiredView(source, R.id.loader, "field 'pLoader'");
    target.pLoader = view;
    view = finder.findRequiredView(source, R.id.tvInstruction, "field 'tvAutoSmsText'");
    target.tvAutoSmsText = finder.castView(view, R.id.tvInstruction, "field 'tvAutoSmsText'");
    view = finder.findRequiredView(source, R.id.btnVerify, "method 'onClickSubmitOTP'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitOTP();
      }
    });
    view = finder.findRequiredView(source, R.id.btnWrongNumber, "method 'onClickWrongNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWrongNumber();
      }
    });
  }

  /**
   * Only the bound fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.etOtp = null;
    target.tvResend = null;
    target.pLoader = null;
    target.tvAutoSmsText = null;
  }
}
