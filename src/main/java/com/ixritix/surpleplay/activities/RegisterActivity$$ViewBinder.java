/*
 * Connects a RegisterActivity's views to its fields and handler methods. bind looks up each
 * required view by id in the source through the finder and casts it where the field type needs it.
 * It stores the view in the target and attaches anonymous listeners that pass focus, text and
 * click events on to the target's methods. unbind later clears the same twelve fields, but the
 * listeners set in bind stay attached to the views.
 */
package com.ixritix.surpleplay.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * The binder is generic over T, so it serves RegisterActivity and any subclass. It keeps no state
 * of its own, and every result is written into the target passed in.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each listener is attached right after its
   * own lookup, before view is reassigned. Each description string names the field and methods
   * that depend on that id, so a missing view is reported in those terms.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etEmailAddress, "field 'etEmailAddress', method 'onEmailFocusChange', and method 'onEmailTextChanged'");
    target.etEmailAddress = finder.castView(view, R.id.etEmailAddress, "field 'etEmailAddress'");
    // Only the new focus state is passed on; the view argument is dropped because
    // onEmailFocusChange reads etEmailAddress itself.
    view.setOnFocusChangeListener(new  View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailFocusChange(p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged passes the event on, and it passes no text, since the target rereads
      // the field when it needs the value. The other two TextWatcher callbacks are required by the
      // interface and left empty.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The loader and tick fields are typed as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.pdEmailLoader, "field 'pdEmailLoader'");
    target.pdEmailLoader = view;
    view = finder.findRequiredView(source, R.id.ivEmailCorrect, "field 'ivEmailCorrect'");
    target.ivEmailCorrect = view;
    view = finder.findRequiredView(source, R.id.etFullName, "field 'etFullName'");
    target.etFullName = finder.castView(view, R.id.etFullName, "field 'etFullName'");
    // The view with id etPinCode is stored in the etPhoneNumber field, and the description string
    // uses that field name.
    view = finder.findRequiredView(source, R.id.etPinCode, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.etPinCode, "field 'etPhoneNumber'");
    // The username field gets the same focus and text handling as email, aimed at the username
    // handlers.
    view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername', method 'onUsernameFocusChange', and method 'onUsernameTextChanged'");
    target.etUsername = finder.castView(view, R.id.etUsername, "field 'etUsername'");
    view.setOnFocusChangeListener(new  View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onUsernameFocusChange(p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onUsernameTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.pdUserName, "field 'pdUsername'");
    target.pdUsername = view;
    view = finder.findRequiredView(source, R.id.ivUserName, "field 'ivUsername'");
    target.ivUsername = view;
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.ivShowPassword, "field 'ivShowPassword' and method 'onClickShowPassword'");
    target.ivShowPassword = finder.castView(view, R.id.ivShowPassword, "field 'ivShowPassword'");
    // ButterKnife's DebouncingOnClickListener suppresses a click that arrives before the previous
    // one has been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.cbTerms, "field 'cbTerms'");
    target.cbTerms = finder.castView(view, R.id.cbTerms, "field 'cbTerms'");
    view = finder.findRequiredView(source, R.id.tvTermsOfUse, "field 'tvTermsOfUse' and method 'onClickTermsConditions'");
    target.tvTermsOfUse = finder.castView(view, R.id.tvTermsOfUse, "field 'tvTermsOfUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsConditions();
      }
    });
    // The close, register, container and privacy-policy views get no field, only a click handler,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegister, "method 'onClickRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.vgTnCContainer, "method 'onClickTnCContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTnCContainer();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'onClickPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacyPolicy();
      }
    });
  }

  /**
   * This nulls exactly the twelve fields assigned in bind, so the target no longer references
   * those views. The listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.etEmailAddress = null;
    target.pdEmailLoader = null;
    target.ivEmailCorrect = null;
    target.etFullName = null;
    target.etPhoneNumber = null;
    target.etUsername = null;
    target.pdUsername = null;
    target.ivUsername = null;
    target.etPassword = null;
    target.ivShowPassword = null;
    target.cbTerms = null;
    target.tvTermsOfUse = null;
  }
}
