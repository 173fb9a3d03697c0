/*
 * Binds TutorialGamesActivity's annotated fields to views in its layout and wires its click
 * handlers through ButterKnife's ViewBinder contract. bind must run before the activity touches
 * any of these fields. It looks each view up by id, casts it to the field's type and stores it,
 * while unbind nulls the eight view fields.
 */
package com.ixritix.surpleplay.tutorial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

public class TutorialGamesActivity$$ViewBinder<T extends TutorialGamesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing from the layout, so
   * every listed id must exist in the inflated view tree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.vgGame, "field 'vgGame' and method 'onClickGame'");
    target.vgGame = finder.castView(view, R.id.vgGame, "field 'vgGame'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // pending in the same frame, so a double tap calls onClickGame once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGame();
      }
    });
    view = finder.findRequiredView(source, R.id.vgSpinContainer, "field 'vgSpinContainer'");
    target.vgSpinContainer = finder.castView(view, R.id.vgSpinContainer, "field 'vgSpinContainer'");
    view = finder.findRequiredView(source, R.id.vgSpin, "field 'vgSpin' and method 'onClickSpin'");
    target.vgSpin = finder.castView(view, R.id.vgSpin, "field 'vgSpin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSpin();
      }
    });
    view = finder.findRequiredView(source, R.id.ivLock, "field 'ivLock' and method 'onClickLock'");
    target.ivLock = finder.castView(view, R.id.ivLock, "field 'ivLock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLock();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSessionNumber, "field 'tvSessionNumber'");
    target.tvSessionNumber = finder.castView(view, R.id.tvSessionNumber, "field 'tvSessionNumber'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    target.vgWalkThrough = finder.castView(view, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    // btnAction has no field, and only its click listener is attached, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  /**
   * Only the field references are nulled; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.vgGame = null;
    target.vgSpinContainer = null;
    target.vgSpin = null;
    target.ivLock = null;
    target.tvSessionNumber = null;
    target.tvScore = null;
    target.vgWalkThrough = null;
  }
}
