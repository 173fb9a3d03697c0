/*
 * Connects the layout's views to a BankAccountDetailsActivity: bind looks up each required view by
 * id, casts it into the matching target field, and attaches debouncing click listeners that
 * forward taps to the activity's action, save and statistics handlers. unbind later clears the
 * same view fields so the target stops holding them. The statistics button gets a listener but no
 * field, so unbind has nothing to clear for it.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class BankAccountDetailsActivity$$ViewBinder<T extends BankAccountDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method the id was meant for, so a missing view
    // can be reported against what needed it.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = finder.castView(view, R.id.btnAction, "field 'ivAction'");
    // The listener is attached to this view before the shared view variable is reassigned by the
    // next lookup, so each listener sits on its own button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etAccountNumber, "field 'etAccountNumber'");
    target.etAccountNumber = finder.castView(view, R.id.etAccountNumber, "field 'etAccountNumber'");
    view = finder.findRequiredView(source, R.id.etIfscCode, "field 'etIfscCode'");
    target.etIfscCode = finder.castView(view, R.id.etIfscCode, "field 'etIfscCode'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickSaveDetails'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSaveDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
  }

  /**
   * Only the fields are set to null here; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivAction = null;
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.tvMessage = null;
    target.etName = null;
    target.etAccountNumber = null;
    target.etIfscCode = null;
    target.btnSave = null;
  }
}
