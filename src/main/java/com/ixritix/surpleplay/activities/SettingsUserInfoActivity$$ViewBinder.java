/*
 * Binds the views of SettingsUserInfoActivity to its annotated fields and wires the click handlers
 * it declares. bind looks up each view by resource id in source, casts it to the field's type and
 * stores it on target. For tvDob, btnAction, btnStatistics and btnSave it also attaches a listener
 * that forwards a click to the matching activity method. unbind clears the same fields again, so
 * bind must run before the fields are read and unbind only after the screen is done with them.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class SettingsUserInfoActivity$$ViewBinder<T extends SettingsUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is missing from the layout, and the quoted
    // text names the field or method in that error. Some ids differ from the field names they
    // fill, such as containerLife, etPinCode and tvTip, so renaming one side does not rename the
    // other.
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.tvUsername, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tvUsername, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.etFullName, "field 'etFullName'");
    target.etFullName = finder.castView(view, R.id.etFullName, "field 'etFullName'");
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    // The tvDob view is both stored in a field and given a click listener, which is why its
    // description string names the field and the method together.
    view = finder.findRequiredView(source, R.id.tvDob, "field 'tvDob' and method 'showDatePickerDialog'");
    target.tvDob = finder.castView(view, R.id.tvDob, "field 'tvDob'");
    // The debouncing listener ignores clicks that come in quick succession, so a double tap opens
    // the date picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDatePickerDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.spGender, "field 'spGender'");
    target.spGender = finder.castView(view, R.id.spGender, "field 'spGender'");
    view = finder.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = finder.castView(view, R.id.btnAction, "field 'btnAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.btnStatistics, "field 'btnStatistics' and method 'onClickStatistics'");
    target.btnStatistics = finder.castView(view, R.id.btnStatistics, "field 'btnStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
    view = finder.findRequiredView(source, R.id.etCity, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.etCity, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.etPinCode, "field 'etPincode'");
    target.etPincode = finder.castView(view, R.id.etPinCode, "field 'etPincode'");
    view = finder.findRequiredView(source, R.id.tvEmailAddress, "field 'tvEmailAddress'");
    target.tvEmailAddress = finder.castView(view, R.id.tvEmailAddress, "field 'tvEmailAddress'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvWithdrawTip'");
    target.tvWithdrawTip = finder.castView(view, R.id.tvTip, "field 'tvWithdrawTip'");
    // btnSave has no field on the activity, only a click handler, so the view is not cast or
    // stored and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnSave, "method 'onClickSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  /**
   * Only the fields filled in bind are reset here. The click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.tvUsername = null;
    target.etFullName = null;
    target.etMobile = null;
    target.etAddress = null;
    target.tvDob = null;
    target.spGender = null;
    target.btnAction = null;
    target.btnStatistics = null;
    target.etCity = null;
    target.etPincode = null;
    target.tvEmailAddress = null;
    target.tvWithdrawTip = null;
  }
}
