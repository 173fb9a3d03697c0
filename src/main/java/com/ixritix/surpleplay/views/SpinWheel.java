/*
 * An ImageView that draws a wheel bitmap scaled to fit and centered, and spins it with a
 * RotateAnimation to a randomly chosen division. Callers set the image and the division count
 * before the view is first sized and before rotateWheel. The bitmap is scaled only on the first
 * size change, and setDivCount supplies the per-division angle that rotateWheel multiplies by a
 * random index. When the animation ends, the stop angle becomes the start angle of the next spin,
 * and a 1-based position is reported to the RotationListener.
 */
package com.ixritix.surpleplay.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import java.util.Random;

public class SpinWheel extends ImageView {

    /**
     * Default spin length in milliseconds.
     */
    public static final long DEFAULT_ROTATION_DURATION = 5000;
    private Context mContext;
    private Bitmap mImageBitmap;
    private RotationListener mRotationListener;
    private int mWheelHeight;
    private int mWheelWidth;
    private int mSelectedPosition;
    private int mDivCount;
    /**
     * Whole degrees per division; integer division truncates, so 7 divisions give 51.
     */
    private int mDivAngle;
    private long mRotationDuration;
    /**
     * Start angle for the next spin; setDivCount resets it to 0.
     */
    private float mTotalRotation;

    public SpinWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // MATRIX scale type is required for the translation passed to setImageMatrix to take
        // effect.
        setScaleType(ScaleType.MATRIX);

        mSelectedPosition = 0;
        mRotationDuration = DEFAULT_ROTATION_DURATION;
    }

    public void setWheelImage(int drawableId) {
        mImageBitmap = BitmapFactory.decodeResource(mContext.getResources(), drawableId);
    }

    public void setDivCount(int div_count) {
        this.mDivCount = div_count;
        // A div_count of 0 throws ArithmeticException; 8 divisions give 45 degrees each.
        this.mDivAngle = 360 / div_count;
        mTotalRotation = 0;
    }

    public void setmRotationDuration(long mRotationDuration) {
        this.mRotationDuration = mRotationDuration;
    }

    public void setAlternateTopDiv(int newTopDiv) {
        // Values outside 0..mDivCount-1 are ignored.
        if (newTopDiv >= 0 && newTopDiv < mDivCount) {
            this.mSelectedPosition = newTopDiv;
        }
    }

    public void setRotationListener(RotationListener mRotationListener) {
        this.mRotationListener = mRotationListener;
    }

    public int getmSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero size is used, so later size changes do not rescale. A bitmap set
        // after this first sizing is never displayed by this method.
        if (mWheelHeight == 0 || mWheelWidth == 0) {
            this.mWheelHeight = h;
            this.mWheelWidth = w;

            if (mImageBitmap != null) {
                Matrix resize = new Matrix();
                // Both axes scale to the smaller view side, so the result is square. For example,
                // a 600x800 view and a 1200x1000 bitmap give scales of 0.5 and 0.6, producing a
                // 600x600 image.
                resize.postScale((float) Math.min(mWheelWidth, mWheelHeight) / (float) mImageBitmap.getWidth(), (float) Math.min(mWheelWidth, mWheelHeight)
                        / (float) mImageBitmap.getHeight());
                // The decoded bitmap is replaced by its scaled copy.
                mImageBitmap = Bitmap.createBitmap(mImageBitmap, 0, 0, mImageBitmap.getWidth(), mImageBitmap.getHeight(), resize, false);

                // Step 2: calculate x an y for image placement
                float newImageX = ((float) mWheelWidth) / 2 - ((float) mImageBitmap.getWidth()) / 2;
                // Centers the image; in the 600x800 example the offset is (0, 100).
                float newImageY = ((float) mWheelHeight) / 2 - ((float) mImageBitmap.getHeight()) / 2;

                // Step 3: setting image position
                Matrix matrix = new Matrix();
                matrix.postTranslate(newImageX, newImageY);

                setImageBitmap(mImageBitmap);
                setImageMatrix(matrix);
            }

        }
    }

    public void rotateWheel() {
        final Random random = new Random();

        // Gives an index from 0 to mDivCount-1; mDivCount must be positive, or nextInt throws.
        final int position = random.nextInt(mDivCount);

        final int degree = mDivAngle * position;
        // Adds ten full turns. With 8 divisions and position 3, the angle is 135 + 3600 = 3735.
        float newRotation = degree + (360.0f * 10);

        // Pivots at the view's center, starting from the previous stop angle, which is below 3600,
        // so every spin runs forward.
        Animation rotateAnimation = new RotateAnimation(mTotalRotation, newRotation, mWheelWidth / 2.0f, mWheelHeight / 2.0f);
        rotateAnimation.setDuration(mRotationDuration);
        // Keeps the final rotation after the animation ends; 3735 degrees looks the same as 135.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Leave empty
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Leave empty
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Stores the angle without the extra turns, since the two are visually identical.
                mTotalRotation = degree;
                // update alternate stopping value
                mSelectedPosition = position + 1;
                if (mRotationListener != null) {
                    mRotationListener.onRotationsComplete(mSelectedPosition);
                }
            }

        });
        startAnimation(rotateAnimation);
    }

    public interface RotationListener {
        public void onRotationsComplete(int selectedPosition);
    }

}
