/*
 * Binds the ruby-store views and click handlers onto a StoreRubyActivity once its layout is set,
 * and clears the view fields on unbind. bind looks up each id with findRequiredView, casts it to
 * the field's type and attaches debounced listeners that call onClickAction and onClickStatistics.
 * The description strings become part of the error ButterKnife raises when a required view is
 * missing or has the wrong type.
 */
package com.ixritix.surpleplay.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class StoreRubyActivity$$ViewBinder<T extends StoreRubyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    // One view is both stored in ivAction and wired to onClickAction, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = finder.castView(view, R.id.btnAction, "field 'ivAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.rvStoreRuby, "field 'rvRuby'");
    target.rvRuby = finder.castView(view, R.id.rvStoreRuby, "field 'rvRuby'");
    view = finder.findRequiredView(source, R.id.loader, "field 'requestLoader'");
    // requestLoader is declared as a plain View, so no cast is needed.
    target.requestLoader = view;
    view = finder.findRequiredView(source, R.id.tvEmptyView, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tvEmptyView, "field 'tvEmptyView'");
    // The statistics button has no field; it is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
  }

  /**
   * Only the six view fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.ivAction = null;
    target.rvRuby = null;
    target.requestLoader = null;
    target.tvEmptyView = null;
  }
}
