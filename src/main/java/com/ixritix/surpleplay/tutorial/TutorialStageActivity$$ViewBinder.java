/*
 * Binds the four views of the tutorial stage screen to the matching fields of a
 * TutorialStageActivity, then clears them again. bind looks up each view by id in source, casts it
 * to the field's type and stores it, passing each call a text naming the field, which ButterKnife
 * puts in the error it raises when the view is absent or of another type. unbind sets the same
 * four fields back to null.
 */
package com.ixritix.surpleplay.tutorial;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.views.StageViewGroup;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

public class TutorialStageActivity$$ViewBinder<T extends com.ixritix.surpleplay.tutorial.TutorialStageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.<LinearLayout>castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.vgNestedScrollView, "field 'vgNestedScrollView'");
    target.vgNestedScrollView = finder.<NestedScrollView>castView(view, R.id.vgNestedScrollView, "field 'vgNestedScrollView'");
    view = finder.findRequiredView(source, R.id.svg, "field 'svg'");
    target.svg = finder.<StageViewGroup>castView(view, R.id.svg, "field 'svg'");
    view = finder.findRequiredView(source, R.id.vgWalkThrough, "field 'vgWalkThrough'");
    target.vgWalkThrough = finder.<WalkThroughViewGroup>castView(view, R.id.vgWalkThrough, "field 'vgWalkThrough'");
  }

  /**
   * Every field assigned in bind is nulled here, so a field added to bind must be cleared here as
   * well.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.vgNestedScrollView = null;
    target.svg = null;
    target.vgWalkThrough = null;
  }
}
