/*
 * Connects a ChangePasswordActivity to its inflated views. bind looks up each required view by id
 * through the Finder, casts it into the matching target field, and attaches listeners that forward
 * text edits, the Done action and button clicks to the activity's handler methods. unbind clears
 * the same nine view fields; the listeners stay attached to the views. bind must run after the
 * activity's layout is set, because every lookup is required.
 */
package com.ixritix.surpleplay.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent, and its description string names the
   * field or method in that error. Each lookup is immediately followed by its cast, so the shared
   * local view always refers to the view just found.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = (LinearLayout) finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = (TextView) finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.etCurrentPassword, "field 'etCurrentPassword'");
    target.etCurrentPassword = (EditText) finder.castView(view, R.id.etCurrentPassword, "field 'etCurrentPassword'");
    // The new-password view is both stored and watched, so the cast field and the listener refer
    // to the same EditText.
    view = finder.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword' and method 'onNewPasswordTextChanged'");
    target.etNewPassword = (EditText) finder.castView(view, R.id.etNewPassword, "field 'etNewPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // This runs on every keystroke, including deletions and pasted text. It lets the activity
      // drop any earlier match result as soon as the new password changes.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNewPasswordTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The confirm field carries three bindings: the field itself, an editor-action listener and a
    // text watcher. All three are attached to this one view.
    view = finder.findRequiredView(source, R.id.etConfirmPassword, "field 'etConfirmPassword', method 'onConfirmPasswordEditorAction', and method 'onConfirmPasswordTextChanged'");
    target.etConfirmPassword = (EditText) finder.castView(view, R.id.etConfirmPassword, "field 'etConfirmPassword'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on. The boolean returned tells the TextView whether the
        // action was consumed, and the activity always returns false, so the default IME handling
        // still runs.
        return target.onConfirmPasswordEditorAction(p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onConfirmPasswordTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.containerConfirmStatus, "field 'vContainerConfirmStatus'");
    // The field is declared as a plain View, so it is assigned without a cast.
    target.vContainerConfirmStatus = view;
    view = finder.findRequiredView(source, R.id.ivConfirmStatus, "field 'ivConfirmStatus'");
    target.ivConfirmStatus = (ImageView) finder.castView(view, R.id.ivConfirmStatus, "field 'ivConfirmStatus'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.containerCurrentPassword, "field 'containerCurrentPassword'");
    target.containerCurrentPassword = (RelativeLayout) finder.castView(view, R.id.containerCurrentPassword, "field 'containerCurrentPassword'");
    // The four buttons are looked up only to attach clicks and are stored in no field, which is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.btnForgotPassword, "method 'onClickForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
  }

  /**
   * Only fields are nulled here. Listeners attached in bind are left on the views, which go away
   * with the activity's view tree.
   */
  @Override public void unbind(T target) {
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.vContainerConfirmStatus = null;
    target.ivConfirmStatus = null;
    target.tvTitle = null;
    target.containerCurrentPassword = null;
  }
}
