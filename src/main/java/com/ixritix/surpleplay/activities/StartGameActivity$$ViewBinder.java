/*
 * Wires the start button of a StartGameActivity: bind finds the required button view, stores it in
 * the activity's field and routes its debounced clicks to onClickStartGame, and unbind clears that
 * field.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class StartGameActivity$$ViewBinder<T extends StartGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onClickStartGame'");
    target.btnStart = finder.castView(view, R.id.btnStart, "field 'btnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStartGame();
      }
    });
  }

  @Override public void unbind(T target) {
    // The click listener set in bind is left on the view; only the activity's reference is
    // cleared.
    target.btnStart = null;
  }
}
