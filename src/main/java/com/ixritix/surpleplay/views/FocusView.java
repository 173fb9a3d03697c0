package com.ixritix.surpleplay.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the whole view except the focus rect. Taps inside the rect go through to the views below;
 * taps elsewhere are consumed. With no rect nothing is drawn and every tap goes through.
 */
public class FocusView extends View {

    private static final int DIM_COLOR = 0xB3000000;

    private RectF mFocusRectF;
    private Paint mPaint;
    private Path mPath;

    public FocusView(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(DIM_COLOR);
        mPath = new Path();
        mPath.setFillType(Path.FillType.EVEN_ODD);
    }

    /**
     * In this view's coordinates. Does not redraw.
     */
    public void setFocusRectF(RectF focusRectF) {
        mFocusRectF = focusRectF;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocusRectF == null) {
            return;
        }
        // Even-odd fill leaves the inner rect, the hole, undrawn.
        mPath.reset();
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addRect(mFocusRectF, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mFocusRectF != null && !mFocusRectF.contains(event.getX(), event.getY());
    }
}
