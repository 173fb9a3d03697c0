/*
 * Connects WalletHistoryActivity's layout to its fields and click handlers through ButterKnife.
 * bind looks up each required view by resource id in source, casts it to the field's type and
 * stores it on the target. It then gives the four buttons click listeners that call the matching
 * activity method. unbind clears only the five view fields; the click listeners stay attached to
 * their views.
 */
package com.ixritix.surpleplay.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class WalletHistoryActivity$$ViewBinder<T extends com.ixritix.surpleplay.activities
        .WalletHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
        target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
        view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
        target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
        view = finder.findRequiredView(source, R.id.tvWithdrawNote, "field 'tvNote'");
        target.tvNote = finder.castView(view, R.id.tvWithdrawNote, "field 'tvNote'");
        // The transaction list field is filled from the view with id rvReferrals, so that id must
        // exist in the wallet history layout.
        view = finder.findRequiredView(source, R.id.rvReferrals, "field 'rvTransaction'");
        target.rvTransaction = finder.castView(view, R.id.rvReferrals, "field 'rvTransaction'");
        view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
        // DebouncingOnClickListener ignores a burst of rapid taps after the first, so a double tap
        // on a button runs the activity method once. These buttons are not stored on the target;
        // only their listeners reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction();
            }
        });
        view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStatistics();
            }
        });
        view = finder.findRequiredView(source, R.id.btnPrevious, "method 'onClickPrevious'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrevious();
            }
        });
        view = finder.findRequiredView(source, R.id.btnNext, "method 'onClickNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNext();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.containerLives = null;
        target.tvNextLifeTime = null;
        target.tvNote = null;
        target.rvTransaction = null;
        target.tvMonth = null;
    }
}
