/*
 * Binds the referral screen's views to a MyReferralActivity. bind finds each required view in the
 * source, casts the typed ones and stores them on the target, and hooks the action and statistics
 * buttons to the activity through debounced click listeners; unbind nulls the five view fields.
 */
package com.ixritix.surpleplay.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class MyReferralActivity$$ViewBinder<T extends MyReferralActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
        target.containerLives = (LinearLayout) finder.castView(view, R.id.containerLife, "field 'containerLives'");
        view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
        target.tvNextLifeTime = (TextView) finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
        view = finder.findRequiredView(source, R.id.rvReferrals, "field 'rvReferrals'");
        target.rvReferrals = (RecyclerView) finder.castView(view, R.id.rvReferrals, "field 'rvReferrals'");
        view = finder.findRequiredView(source, R.id.loader, "field 'requestLoader'");
        // The loader field is a plain View, so it is stored without a castView check.
        target.requestLoader = view;
        view = finder.findRequiredView(source, R.id.tvEmptyView, "field 'tvEmptyView'");
        target.tvEmptyView = (TextView) finder.castView(view, R.id.tvEmptyView, "field 'tvEmptyView'");
        // A layout without btnAction or btnStatistics makes findRequiredView fail here, since both
        // handlers are bound as required.
        view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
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
    }

    @Override
    public void unbind(T target) {
        // Listeners attached in bind are not removed; only the field references are dropped.
        target.containerLives = null;
        target.tvNextLifeTime = null;
        target.rvReferrals = null;
        target.requestLoader = null;
        target.tvEmptyView = null;
    }

}
