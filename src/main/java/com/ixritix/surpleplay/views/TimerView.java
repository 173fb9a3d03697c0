/*
 * Draws a vertical progress gauge: a filled rectangle grows up from the bottom edge in proportion
 * to mProgress over mMax, tinted by assignProgressColor from the percentage, with a thumb bitmap
 * drawn centred above the fill edge. setProgress redraws at once, while setMax only stores the
 * value, so a new maximum shows at the next redraw.
 */
package com.ixritix.surpleplay.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ixritix.surpleplay.R;

public class TimerView extends View {

    /**
     * While this is zero, onDraw draws nothing, which also keeps it from dividing by zero.
     */
    private long mMax = 0;
    private long mProgress = 0;
    private int mThumbResId = R.mipmap.ic_timer_sparkle;

    private Context mContext;
    private Bitmap mThumbBitmap;
    private float mClipRadius;
    private Paint mProgressPaint;
    /**
     * Taken straight from the measure spec sizes in onMeasure, not from the measured dimensions
     * the superclass sets.
     */
    private int mWidth, mHeight;

    public TimerView(Context context) {
        super(context);
        init(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TimerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    public void setMax(long max) {
        mMax = max;
    }

    public long getMax() {
        return mMax;
    }

    public void setProgress(long progress) {
        mProgress = progress;
        invalidate();
    }



    private void init(Context context){
        mContext = context;

        mThumbBitmap = BitmapFactory.decodeResource(mContext.getResources(), mThumbResId);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setDither(true);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mMax != 0){
            // The percentage truncates, so progress 45 of max 60 gives 75.
            assignProgressColor((int) (mProgress * 100 / mMax));

            int progressCircleRadius = mWidth/2;
            // Long arithmetic divides before the float conversion: progress 30 of max 60 in a
            // height of 400 gives a fill 200 tall, drawn from y=200 to 400.
            float progressStroke = mProgress*mHeight/mMax;
            canvas.drawRect(0,mHeight - progressStroke,mWidth,mHeight,mProgressPaint);
            // The thumb is centred horizontally, and its top sits half the view width above the
            // fill edge; with a width of 100 in that example it is drawn at y=150.
            canvas.drawBitmap(mThumbBitmap,progressCircleRadius - mThumbBitmap.getWidth()/2,mHeight-(progressStroke+progressCircleRadius),null);
        }
    }

    /**
     * Maps a percentage to an opaque colour in three bands: below 30 a fixed 235,77,44; from 30 to
     * 60 a ramp where 60 gives 255,152,87; above 60 red stays 255 while green and blue rise, so 80
     * gives 255,180,70 and 100 gives 255,209,75.
     */
    private void assignProgressColor(int progress) {

        int red, green, blue, delta;
        if (progress > 60) {
            red = 255;
            delta = (int) (100 - progress);
            green = 209 - (int) (delta * 1.475f);
            blue = 75 - (int) (delta * 0.275);
        } else if (progress < 30) {
            red = 235;
            green = 77;
            blue = 44;
        } else {
            delta = progress - 29;
            red = 235 + (int) (delta * 0.666f);
            green = 77 + (int) (delta * 2.430);
            blue = 44 + (int) (delta * 1.400);
        }
        mProgressPaint.setARGB(255, red, green, blue);
    }

    public long getProgress() {
        return this.mProgress;
    }
}
