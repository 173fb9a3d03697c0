/*
 * Connects a ChangeUsernameActivity to its views. bind fills five fields by id and forwards focus
 * changes and text edits of the username field, the password eye icon's clicks and the submit
 * button's clicks to the activity. The eye icon lives under R.id.ivCurrentPassword but is stored
 * as ivShowPassword. unbind clears the same five fields.
 */
package com.ixritix.surpleplay.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class ChangeUsernameActivity$$ViewBinder<T extends ChangeUsernameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername', method 'onUsernameFocusChange', and method 'onUsernameTextChanged'");
    target.etUsername = (EditText) finder.castView(view, R.id.etUsername, "field 'etUsername'");
    // Only the new focus state is passed on, so the activity learns that focus was lost but not
    // where it went.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onUsernameFocusChange(p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onUsernameTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.pdUserName, "field 'pdUsername'");
    // The progress and status indicators are stored as plain Views without a cast, so their layout
    // type does not matter here.
    target.pdUsername = view;
    view = finder.findRequiredView(source, R.id.ivUserName, "field 'ivUsername'");
    target.ivUsername = view;
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.etPassword, "field 'etPassword'");
    // This one id supplies both the ivShowPassword field and the click handler that toggles
    // password visibility.
    view = finder.findRequiredView(source, R.id.ivCurrentPassword, "field 'ivShowPassword' and method 'onClickShowPassword'");
    target.ivShowPassword = (ImageView) finder.castView(view, R.id.ivCurrentPassword, "field 'ivShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShowPassword();
      }
    });
    // The submit button is bound only for its click and is stored in no field.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etUsername = null;
    target.pdUsername = null;
    target.ivUsername = null;
    target.etPassword = null;
    target.ivShowPassword = null;
  }
}
