/*
 * Binds VideoActivity's views for ButterKnife. bind looks up each required view by id, casts it to
 * the field's type and assigns it, then wires the vgPlayPause view to onClickPlayPause; unbind
 * clears the six fields again.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and the quoted
        // description names the field in that error.
        view = finder.findRequiredView(source, R.id.vVideo, "field 'vVideo'");
        target.vVideo = finder.castView(view, R.id.vVideo, "field 'vVideo'");
        view = finder.findRequiredView(source, R.id.vgPlay, "field 'vgPlay'");
        target.vgPlay = finder.castView(view, R.id.vgPlay, "field 'vgPlay'");
        view = finder.findRequiredView(source, R.id.tvWaitLabel, "field 'tvWaitLabel'");
        target.tvWaitLabel = finder.castView(view, R.id.tvWaitLabel, "field 'tvWaitLabel'");
        view = finder.findRequiredView(source, R.id.ivWaterMark, "field 'ivWaterMark'");
        target.ivWaterMark = finder.castView(view, R.id.ivWaterMark, "field 'ivWaterMark'");
        view = finder.findRequiredView(source, R.id.tvGameTip, "field 'tvGameTip'");
        target.tvGameTip = finder.castView(view, R.id.tvGameTip, "field 'tvGameTip'");
        view = finder.findRequiredView(source, R.id.containerTip, "field 'containerTip'");
        target.containerTip = finder.castView(view, R.id.containerTip, "field 'containerTip'");
        // The click target is looked up only to attach the listener; it is not kept in a field, so
        // unbind leaves it untouched.
        view = finder.findRequiredView(source, R.id.vgPlayPause, "method 'onClickPlayPause'");
        // DebouncingOnClickListener ignores repeat clicks arriving too close to one already
        // handled, so rapid taps do not toggle play and pause twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClickPlayPause();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be released; a later bind assigns them again.
        target.vVideo = null;
        target.vgPlay = null;
        target.tvWaitLabel = null;
        target.ivWaterMark = null;
        target.tvGameTip = null;
        target.containerTip = null;
    }
}
