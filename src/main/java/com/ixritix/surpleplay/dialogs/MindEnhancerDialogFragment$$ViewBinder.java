/*
 * Connects the mind enhancer dialog's layout to its fields and click handlers. bind looks up each
 * required view by id in the given source and casts it into the matching field of the target. For
 * the five multiplier tiles and the skip and close controls, it also installs listeners that
 * forward taps to the target's methods. unbind clears the same view fields afterwards, so bind
 * must run after the layout is inflated and before any field is read.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * Generic over T so a subclass of the dialog can reuse this binder; every field it writes is
 * package-visible on the fragment.
 */
public class MindEnhancerDialogFragment$$ViewBinder<T extends MindEnhancerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the quoted description when the id is absent
    // from source, so a layout missing any of these ids breaks binding instead of leaving a null
    // field; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv12ME, "field 'iv12ME'");
    target.iv12ME = finder.castView(view, R.id.iv12ME, "field 'iv12ME'");
    view = finder.findRequiredView(source, R.id.tv12MECount, "field 'tv12MECount'");
    target.tv12MECount = finder.castView(view, R.id.tv12MECount, "field 'tv12MECount'");
    view = finder.findRequiredView(source, R.id.iv12MELock, "field 'iv12MELock'");
    target.iv12MELock = finder.castView(view, R.id.iv12MELock, "field 'iv12MELock'");
    view = finder.findRequiredView(source, R.id.iv14ME, "field 'iv14ME'");
    target.iv14ME = finder.castView(view, R.id.iv14ME, "field 'iv14ME'");
    view = finder.findRequiredView(source, R.id.tv14MECount, "field 'tv14MECount'");
    target.tv14MECount = finder.castView(view, R.id.tv14MECount, "field 'tv14MECount'");
    view = finder.findRequiredView(source, R.id.iv14MELock, "field 'iv14MELock'");
    target.iv14MELock = finder.castView(view, R.id.iv14MELock, "field 'iv14MELock'");
    view = finder.findRequiredView(source, R.id.iv16ME, "field 'iv16ME'");
    target.iv16ME = finder.castView(view, R.id.iv16ME, "field 'iv16ME'");
    view = finder.findRequiredView(source, R.id.tv16MECount, "field 'tv16MECount'");
    target.tv16MECount = finder.castView(view, R.id.tv16MECount, "field 'tv16MECount'");
    view = finder.findRequiredView(source, R.id.iv16MELock, "field 'iv16MELock'");
    target.iv16MELock = finder.castView(view, R.id.iv16MELock, "field 'iv16MELock'");
    view = finder.findRequiredView(source, R.id.iv18ME, "field 'iv18ME'");
    target.iv18ME = finder.castView(view, R.id.iv18ME, "field 'iv18ME'");
    view = finder.findRequiredView(source, R.id.tv18MECount, "field 'tv18MECount'");
    target.tv18MECount = finder.castView(view, R.id.tv18MECount, "field 'tv18MECount'");
    view = finder.findRequiredView(source, R.id.iv18MELock, "field 'iv18MELock'");
    target.iv18MELock = finder.castView(view, R.id.iv18MELock, "field 'iv18MELock'");
    view = finder.findRequiredView(source, R.id.iv20ME, "field 'iv20ME'");
    target.iv20ME = finder.castView(view, R.id.iv20ME, "field 'iv20ME'");
    view = finder.findRequiredView(source, R.id.tv20MECount, "field 'tv20MECount'");
    target.tv20MECount = finder.castView(view, R.id.tv20MECount, "field 'tv20MECount'");
    view = finder.findRequiredView(source, R.id.iv20MELock, "field 'iv20MELock'");
    target.iv20MELock = finder.castView(view, R.id.iv20MELock, "field 'iv20MELock'");
    // The tile containers are both stored as fields and wired for clicks, which is why their
    // descriptions name a field and a method together.
    view = finder.findRequiredView(source, R.id.vg12ME, "field 'vg12ME' and method 'onClick12ME'");
    target.vg12ME = finder.castView(view, R.id.vg12ME, "field 'vg12ME'");
    // DebouncingOnClickListener drops further clicks on any view bound this way until the main
    // thread has handled the current one, so a fast double tap fires onClick12ME once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick12ME();
      }
    });
    view = finder.findRequiredView(source, R.id.vg14ME, "field 'vg14ME' and method 'onClick14ME'");
    target.vg14ME = finder.castView(view, R.id.vg14ME, "field 'vg14ME'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick14ME();
      }
    });
    view = finder.findRequiredView(source, R.id.vg16ME, "field 'vg16ME' and method 'onClick16ME'");
    target.vg16ME = finder.castView(view, R.id.vg16ME, "field 'vg16ME'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick16ME();
      }
    });
    view = finder.findRequiredView(source, R.id.vg18ME, "field 'vg18ME' and method 'onClick18ME'");
    target.vg18ME = finder.castView(view, R.id.vg18ME, "field 'vg18ME'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick18ME();
      }
    });
    view = finder.findRequiredView(source, R.id.vg20ME, "field 'vg20ME' and method 'onClick20ME'");
    target.vg20ME = finder.castView(view, R.id.vg20ME, "field 'vg20ME'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Only this handler passes the tapped view on, because onClick20ME is declared with a View
        // parameter; the fragment does not use it.
        target.onClick20ME(p0);
      }
    });
    // Skip and close are wired only for clicks; no field keeps these views, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tvSkip, "method 'onSkipClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  /**
   * Clears exactly the twenty fields set in bind; the click listeners stay on the views and still
   * point to target.
   */
  @Override public void unbind(T target) {
    target.iv12ME = null;
    target.tv12MECount = null;
    target.iv12MELock = null;
    target.iv14ME = null;
    target.tv14MECount = null;
    target.iv14MELock = null;
    target.iv16ME = null;
    target.tv16MECount = null;
    target.iv16MELock = null;
    target.iv18ME = null;
    target.tv18MECount = null;
    target.iv18MELock = null;
    target.iv20ME = null;
    target.tv20MECount = null;
    target.iv20MELock = null;
    target.vg12ME = null;
    target.vg14ME = null;
    target.vg16ME = null;
    target.vg18ME = null;
    target.vg20ME = null;
  }
}
