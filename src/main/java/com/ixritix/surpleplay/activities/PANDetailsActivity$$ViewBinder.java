/*
 * Connects the PAN details screen's views to the activity's fields and click handlers. bind looks
 * up each view by id in the source through the Finder, casts it into the matching field on the
 * target, and for four of the views attaches a click listener that calls a method on the target.
 * unbind clears the nine view fields so the activity no longer refers to the views.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class PANDetailsActivity$$ViewBinder<T extends PANDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error the Finder reports if this required view is
    // absent, and it names both the field and the handler tied to this one view.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = finder.castView(view, R.id.btnAction, "field 'ivAction'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched
    // and the main loop has run again, so one quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.etPAN, "field 'etPAN'");
    target.etPAN = finder.castView(view, R.id.etPAN, "field 'etPAN'");
    view = finder.findRequiredView(source, R.id.tvUploadPAN, "field 'tvUploadPAN' and method 'onClickUploadPan'");
    target.tvUploadPAN = finder.castView(view, R.id.tvUploadPAN, "field 'tvUploadPAN'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadPan();
      }
    });
    view = finder.findRequiredView(source, R.id.ivUploadPAN, "field 'ivUploadPAN'");
    target.ivUploadPAN = finder.castView(view, R.id.ivUploadPAN, "field 'ivUploadPAN'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickSaveDetails'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    // btnStatistics gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any code on the target that reads these fields gets null, so it must not touch
    // the views.
    target.ivAction = null;
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.tvMessage = null;
    target.etPAN = null;
    target.tvUploadPAN = null;
    target.ivUploadPAN = null;
    target.btnSave = null;
    target.etName = null;
  }
}
