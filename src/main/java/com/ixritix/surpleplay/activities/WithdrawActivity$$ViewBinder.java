/*
 * Connects WithdrawActivity's layout to its fields and click handlers through ButterKnife. bind
 * looks up each required view by id in source, casts and stores the five view fields, and attaches
 * click listeners that call the activity's action, submit and statistics methods. The btnAction
 * view does double duty, becoming the ivAction field and also carrying the onClickAction listener.
 * unbind clears only the view fields.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class WithdrawActivity$$ViewBinder<T extends com.ixritix.surpleplay.activities
        .WithdrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, because a missing btnAction breaks
        // both bindings at once.
        view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method " +
                "'onClickAction'");
        // The btnAction view is cast to the field's ImageView type here, so the layout must
        // declare that id as an ImageView or a subclass.
        target.ivAction = finder.castView(view, R.id.btnAction, "field 'ivAction'");
        // The debouncing listener collapses rapid repeat taps into one call of onClickAction.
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
        view = finder.findRequiredView(source, R.id.etAmount, "field 'etAmount'");
        target.etAmount = finder.castView(view, R.id.etAmount, "field 'etAmount'");
        view = finder.findRequiredView(source, R.id.tvCash, "field 'tvCash'");
        target.tvCash = finder.castView(view, R.id.tvCash, "field 'tvCash'");
        // The submit and statistics buttons are not stored on the target; only their listeners
        // keep a path to the activity.
        view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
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
        target.ivAction = null;
        target.containerLives = null;
        target.tvNextLifeTime = null;
        target.etAmount = null;
        target.tvCash = null;
    }
}
