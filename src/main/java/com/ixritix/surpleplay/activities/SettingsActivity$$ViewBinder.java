/*
 * Binds SettingsActivity's view fields and click handlers from a layout, using the ButterKnife
 * Finder, and clears those fields again on unbind. bind looks up each required view by resource id
 * and casts it into the matching target field. For clickable ids it also wraps the target's
 * handler in a DebouncingOnClickListener. The target's content view must already be set, since
 * every lookup is required. unbind only nulls the ten fields, and the click listeners stay
 * attached to their views.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is not in the layout, so a
    // layout missing any of these ids stops binding at that point. The quoted text is what the
    // failure message reports.
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.spVideoQuality, "field 'spVideoQuality'");
    target.spVideoQuality = finder.castView(view, R.id.spVideoQuality, "field 'spVideoQuality'");
    view = finder.findRequiredView(source, R.id.spLanguage, "field 'spLanguage'");
    target.spLanguage = finder.castView(view, R.id.spLanguage, "field 'spLanguage'");
    // A single lookup serves both the ivAction field and the onClickAction handler, which is why
    // the description names both.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = finder.castView(view, R.id.btnAction, "field 'ivAction'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has finished
    // dispatching, so a double tap on close does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.ivSound, "field 'ivSound'");
    target.ivSound = finder.castView(view, R.id.ivSound, "field 'ivSound'");
    view = finder.findRequiredView(source, R.id.tvSoundMessage, "field 'tvSoundMessage'");
    target.tvSoundMessage = finder.castView(view, R.id.tvSoundMessage, "field 'tvSoundMessage'");
    view = finder.findRequiredView(source, R.id.tvChangePasswordSettings, "field 'tvChangePassword'");
    target.tvChangePassword = finder.castView(view, R.id.tvChangePasswordSettings, "field 'tvChangePassword'");
    view = finder.findRequiredView(source, R.id.sbMusic, "field 'sbMusic'");
    target.sbMusic = finder.castView(view, R.id.sbMusic, "field 'sbMusic'");
    view = finder.findRequiredView(source, R.id.sbSound, "field 'sbSound'");
    target.sbSound = finder.castView(view, R.id.sbSound, "field 'sbSound'");
    // Views from here on are bound only for their click methods and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSound, "method 'onClickSound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSound();
      }
    });
    view = finder.findRequiredView(source, R.id.containerChangePassword, "method 'onClickChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.btnEditUserInfo, "method 'onClickEditUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMyReferrals, "method 'onClickMyReferrals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyReferrals();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSignOut, "method 'onClickSignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignOut();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's references to the views after unbinding; any code
    // that reads these fields later will get null.
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.spVideoQuality = null;
    target.spLanguage = null;
    target.ivAction = null;
    target.ivSound = null;
    target.tvSoundMessage = null;
    target.tvChangePassword = null;
    target.sbMusic = null;
    target.sbSound = null;
  }
}
