/*
 * ImageView measured square: the normal measuring runs, then the height is set to the width.
 */
package com.ixritix.surpleplay.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height always equals its measured width.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Whatever height the layout asked for is dropped.
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }
}
