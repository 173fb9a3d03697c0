/*
 * Wires the recharge screen's views and clicks. bind looks up each required view in the given
 * source, casts it to the field's type and stores it on the target activity. It then attaches
 * debounced click listeners that forward the proceed, back and statistics buttons to the
 * activity's handlers, and unbind clears the five view fields again.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class MobileRechargeActivity$$ViewBinder<T extends MobileRechargeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, and castView fails the same way when the view is not of the field's type, so a
        // layout change shows up here at bind time.
        view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
        target.containerLives = (LinearLayout) finder.castView(view, R.id.containerLife, "field 'containerLives'");
        view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
        target.tvNextLifeTime = (TextView) finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
        view = finder.findRequiredView(source, R.id.etMobileno, "field 'etMobileNumber'");
        target.etMobileNumber = (EditText) finder.castView(view, R.id.etMobileno, "field 'etMobileNumber'");
        view = finder.findRequiredView(source, R.id.etAmount, "field 'etRechargeAmount'");
        target.etRechargeAmount = (EditText) finder.castView(view, R.id.etAmount, "field 'etRechargeAmount'");
        view = finder.findRequiredView(source, R.id.spinnerCustom, "field 'spinnerCustom'");
        target.spinnerCustom = (Spinner) finder.castView(view, R.id.spinnerCustom, "field 'spinnerCustom'");
        view = finder.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread's next frame,
        // so a quick double tap on proceed runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProceed();
            }
        });
        view = finder.findRequiredView(source, R.id.btnAction, "method 'onClickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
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
        // Only the view fields are cleared; the click listeners set in bind stay on the views and
        // still point at the target.
        target.containerLives = null;
        target.tvNextLifeTime = null;
        target.etMobileNumber = null;
        target.etRechargeAmount = null;
        target.spinnerCustom = null;
    }

}
