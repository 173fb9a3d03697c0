/*
 * Lays out one walk-through step over the screen: a FocusView overlay added in init and stretched
 * over the whole group, an info layout inflated from a resource id, and an optional rocket image.
 * walkThroughCount picks the step, and the same step numbers in onMeasure and onLayout place the
 * info view below, above or left of the focus rectangle and the rocket next to it. For steps 1 to
 * 11 both passes read mFocusRectF once an info view exists, so a focus rectangle has to be set
 * before the first layout after setInfoViewResId. setRocketResId should come before
 * setRocketEnabled, because the ImageView takes the resource id when it is created, and onLayout
 * later swaps in the rotated bitmap.
 */
package com.ixritix.surpleplay.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ixritix.surpleplay.R;

public class WalkThroughViewGroup extends ViewGroup {

    /**
     * This default is used only until setRocketResId is called; bitmapRocket stays null until
     * then, so the rocket is neither measured nor laid out.
     */
    private int rocketResId = R.mipmap.rocket_downwards;
    private int infoViewResId;
    private Bitmap bitmapRocket;
    private boolean isRocketEnabled;
    private Animation animationRocket;

    private RectF mFocusRectF;
    private FocusView vOverlay;
    private View vInfo;
    private ImageView ivRocket;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The step number is shared by onMeasure and onLayout; for values outside 1 to 11 the info
     * view is measured with zero specs and is not laid out.
     */
    private int walkThroughCount = 0;

    public WalkThroughViewGroup(Context context) {
        super(context);
        init(context);
    }

    public WalkThroughViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WalkThroughViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WalkThroughViewGroup(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * Pushes the rectangle to the overlay and redraws it, but requests no layout, so the info view
     * and rocket move only at the next layout pass.
     */
    public void setFocusRectF(RectF rectF){
        mFocusRectF = rectF;
        if(vOverlay != null){
            vOverlay.setFocusRectF(mFocusRectF);
            vOverlay.invalidate();
        }
    }

    /**
     * Replaces any earlier info view, so only one info child exists at a time.
     */
    public void setInfoViewResId(int infoViewResId){
        this.infoViewResId = infoViewResId;
        initInfoView();
    }

    /**
     * Every non-zero id decodes the same diagonal rocket image and rotates it only for the
     * downward (-135 degrees) or leftward (-45 degrees) ids; any other id keeps the diagonal
     * image. Zero clears the bitmap, which skips the rocket in both passes.
     */
    public void setRocketResId(int rocketResId){
        this.rocketResId = rocketResId;
        if(rocketResId == 0){
            bitmapRocket = null;
        } else {
            bitmapRocket = BitmapFactory.decodeResource(this.getResources(), R.mipmap.diagonal_rocket);
            if(rocketResId == R.mipmap.rocket_downwards){
                rotateRocket(-135f);
            } else if(rocketResId == R.mipmap.rocket_leftwards){
                rotateRocket(-45f);
            }
        }
    }

    /**
     * Replaces bitmapRocket with a rotated copy; for angles that are not multiples of 90 the
     * copy's size is the bounding box of the rotated image, and both layout passes size the rocket
     * from it.
     */
    private void rotateRocket(float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        bitmapRocket = Bitmap.createBitmap(bitmapRocket, 0, 0, bitmapRocket.getWidth(), bitmapRocket.getHeight(), matrix, false);
    }

    /**
     * Enabling builds the rocket view through initRocketView; disabling removes it from the group
     * but keeps the field set.
     */
    public void setRocketEnabled(boolean isRocketEnabled) {
        this.isRocketEnabled = isRocketEnabled;
        if(isRocketEnabled){
            initRocketView();
        } else {
            if(ivRocket != null) {
                removeView(ivRocket);
            }
        }
    }

    /**
     * Started on the rocket at the end of each layout pass while it is set.
     */
    public void setRocketAnimation(Animation animation){
        this.animationRocket = animation;
    }

    public void setWalkThroughCount(int walkThroughCount){
        this.walkThroughCount = walkThroughCount;
    }

    private void init(Context context){
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Added first, so it is drawn beneath the info view and rocket added later.
        vOverlay = new FocusView(mContext);
        addView(vOverlay);
    }

    private void initInfoView(){
        if(vInfo != null){
            removeView(vInfo);
        }
        vInfo = mLayoutInflater.inflate(infoViewResId, this, false);
        addView(vInfo);
    }

    private void initRocketView(){
        // Shows the resource image until the next layout replaces it with bitmapRocket.
        ivRocket = new ImageView(mContext);
        ivRocket.setImageResource(rocketResId);
        addView(ivRocket);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The overlay takes the group's own specs unchanged, matching its full-size layout.
        vOverlay.measure(widthMeasureSpec, heightMeasureSpec);

        int msInfoW, msInfoH;
        msInfoW = msInfoH = 0;
        // Each step fixes the info view's size to the space onLayout gives it: below the focus
        // (full width, from focus bottom to group bottom), above it (full width, down to focus
        // top) or left of it (up to focus left, full height). With a group 1920 high and a focus
        // bottom of 400, steps 2, 3, 10 and 11 give an info view 1520 high.
        if(vInfo != null){
            switch (walkThroughCount){
                case 2://hb
                case 3://hb
                case 10://hamburger
                case 11://surpleplay logo
                    // Sizes come from this view's own measured size, set by super.onMeasure above.
                    msInfoW = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
                    msInfoH = MeasureSpec.makeMeasureSpec((int) (getMeasuredHeight() - mFocusRectF.bottom), MeasureSpec.EXACTLY);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 9:
                    msInfoW = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
                    msInfoH = MeasureSpec.makeMeasureSpec((int) (mFocusRectF.top), MeasureSpec.EXACTLY);
                    break;
                case 1://onselect square
                case 8://isnoselect square
                    msInfoW = MeasureSpec.makeMeasureSpec((int) mFocusRectF.left, MeasureSpec.EXACTLY);
                    msInfoH = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
                    break;
            }

            vInfo.measure(msInfoW, msInfoH);
        }

        if(isRocketEnabled){
            if(ivRocket != null && bitmapRocket != null){
                // The rocket is sized exactly to the possibly rotated bitmap, so the rectangles in
                // onLayout match it.
                int msRocketW = MeasureSpec.makeMeasureSpec(bitmapRocket.getWidth(), MeasureSpec.EXACTLY);
                int msRocketH = MeasureSpec.makeMeasureSpec(bitmapRocket.getHeight(), MeasureSpec.EXACTLY);
                ivRocket.measure(msRocketW, msRocketH);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The rectangle is passed again here so the overlay matches the rectangle that the info
        // view and rocket are placed against.
        vOverlay.setFocusRectF(mFocusRectF);
        vOverlay.layout(0, 0, getWidth(), getHeight());

        int il, ir, it, ib;
        il = ir = it = ib = 0;

        // These bounds repeat the sizes measured in onMeasure; steps outside 1 to 11 leave the
        // info view unpositioned.
        if(vInfo != null){
            switch (walkThroughCount){
                case 2://hb
                case 3://hb
                case 10://hamburger
                case 11://surpleplay logo
                    l = 0;
                    t = (int) mFocusRectF.bottom;
                    r = getWidth();
                    b = getHeight();
                    vInfo.layout(l, t, r, b);
                    break;
                case 4://date thur jan
                case 5://time 1:30
                case 6://progress bar
                case 7://cs
                case 9://till end of
                    l = 0;
                    t = 0;
                    r = getWidth();
                    b = (int) mFocusRectF.top;
                    vInfo.layout(l, t, r, b);
                    break;
                case 1://onselect square
                case 8://isnoselect square
                    il = 0;
                    it = 0;
                    ir = (int) mFocusRectF.left;
                    ib = getHeight();
                    vInfo.layout(il, it, ir, ib);
                    break;
            }
        }

        int rl, rr, rt, rb;
        rl = rr = rt = rb = 0;
        if(isRocketEnabled){
            if (ivRocket != null && bitmapRocket != null){
                // Steps 1, 2, 4 and 11 read the bitmap size; without a bitmap (no or a zero rocket
                // id) the rocket is skipped, as in onMeasure. All other steps keep a zero-size
                // rectangle, which hides the rocket. For step 1, a focus rect of (100,300,300,400)
                // with an 80x60 bitmap gives (160,240,240,300).
                switch (walkThroughCount){
                    case 1://onselect square
                        rl = (int) (mFocusRectF.centerX() - bitmapRocket.getWidth()/2);
                        rr = (int) (mFocusRectF.centerX() + bitmapRocket.getWidth()/2);
                        rt = (int) (mFocusRectF.top - bitmapRocket.getHeight());
                        rb = (int) mFocusRectF.top;
                        break;
                    case 2://hb
                        // Step 2 puts the rocket right of the focus, centred on it vertically: a
                        // focus top of 100, a height of 80 and a bitmap 40 high give a top of 120.
                        rl = (int) mFocusRectF.right;
                        rr = rl+bitmapRocket.getWidth();
                        rt = (int) (mFocusRectF.top + mFocusRectF.height()/2 - bitmapRocket.getHeight()/2);
                        rb = rt + bitmapRocket.getHeight();
                        break;
                    case 3://hb
                        break;
                    case 4://date thur jan
                        // Step 4 puts it above the focus, aligned to the focus's left edge.
                        rl = (int) (mFocusRectF.left);
                        rr = rl + bitmapRocket.getWidth();
                        rt = (int) (mFocusRectF.top - bitmapRocket.getHeight());
                        rb = (int) mFocusRectF.top;
                        break;
                    case 5://time 1:30
                        break;
                    case 6://progress bar
                        break;
                    case 7://cs
                        break;
                    case 8://isnoselect square
                        break;
                    case 9://till end of
                        break;
                    case 10://hamburger
                        break;
                    case 11://surpleplay logo
                        // Step 11 puts it below and right of the focus, touching its bottom-right
                        // corner.
                        rl = (int) mFocusRectF.right;
                        rr = rl + bitmapRocket.getWidth();
                        rt = (int) mFocusRectF.bottom;
                        rb = rt + bitmapRocket.getHeight();
                        break;
                }

                ivRocket.layout(rl, rt, rr, rb);
                // Replaces the resource image set in initRocketView with the rotated bitmap on
                // every layout.
                ivRocket.setImageBitmap(bitmapRocket);

                if(animationRocket != null){
                    // Runs again from the start on each layout pass, so any relayout restarts the
                    // animation.
                    ivRocket.startAnimation(animationRocket);
                }
            }
        }
    }

}
