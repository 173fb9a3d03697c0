/*
 * Lays out one stage of a map. The stage background bitmap is scaled to the view's width, and one
 * inflated session point per SessionDTO is placed at the DTO's coordinates, scaled by the same
 * factor. A marker pin is placed above the first active session. setStageData inflates children in
 * session order, so child i matches session i. onMeasure scales the bitmaps and creates the marker
 * views only while mHeight is 0, and onLayout positions everything. When the marker pokes above
 * this stage, its overflow is written to DataCache, and a StageViewGroup measured later draws the
 * rest as a split marker at its own bottom.
 */
package com.ixritix.surpleplay.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.SessionDTO;
import com.ixritix.surpleplay.dtos.StageDTO;
import com.ixritix.surpleplay.utils.DataCache;

import java.util.List;

public class StageViewGroup extends ViewGroup {

    private int mHeight;
    private StageDTO stageDTO;
    private Bitmap mStageBitmap;
    private Bitmap mSessionBitmap;
    /**
     * 0 means no marker resource, so no marker is shown above an active session.
     */
    private int mMarkerResId = 0;
    private BitmapDrawable mStageDrawable;
    private BitmapDrawable mMarkerDrawable;
    private BitmapDrawable mSessionDrawable;
    private Callback mCallback;
    private View vMarker;
    private View vSplitMarker;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Ratio of the view's width to the stage bitmap's width; it also scales session coordinates
     * and the session bitmap.
     */
    private float mScaleFactor = 1.0f;
    /**
     * Side length, in pixels, of each square session view.
     */
    private int mSessionSize;

    public StageViewGroup(Context context) {
        super(context);
        init(context);
    }

    public StageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StageViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StageViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public View getMarkerView() {
        return vMarker;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is taken from the parent; the height comes from the bitmap's aspect
        // ratio.
        int w = MeasureSpec.getSize(widthMeasureSpec);

        // mHeight of 0 means setup is needed, and setStageData resets it. Without a stage bitmap
        // nothing is set up, and the height stays 0.
        if (mHeight == 0 && mStageBitmap != null) {
            // For example, width 1080 and a 720x2000 bitmap give a factor of 1.5 and a height of
            // 3000.
            mScaleFactor = (float) w / mStageBitmap.getWidth();
            mHeight = Math.round(mStageBitmap.getHeight() * mScaleFactor);
            if (mStageBitmap != null && mStageDrawable == null) {
                mStageBitmap = Bitmap.createScaledBitmap(mStageBitmap, w, mHeight, true);
                mStageDrawable = new BitmapDrawable(getResources(), mStageBitmap);
                mStageDrawable.setGravity(Gravity.CENTER);
                System.gc();
            }
            if (mSessionBitmap != null && mSessionDrawable == null) {
                // The session bitmap's width sets both sides; for example, 80 px at 1.5 gives 120.
                mSessionSize = Math.round(mSessionBitmap.getWidth() * mScaleFactor);
                mSessionBitmap = Bitmap.createScaledBitmap(mSessionBitmap, mSessionSize, mSessionSize, true);
                mSessionDrawable = new BitmapDrawable(getResources(), mSessionBitmap);
                mSessionDrawable.setGravity(Gravity.CENTER);
                System.gc();
            }
            setBackground(mStageDrawable);

            // The loop below attaches the marker to the first active session that can get one.
            vMarker = null;
            if (stageDTO != null && stageDTO.getSessionList() != null && stageDTO.getSessionList().size() > 0) {
                List<SessionDTO> sessionDTOs = stageDTO.getSessionList();
                int i, l = sessionDTOs.size();
                for (i = 0; i < l; i++) {
                    SessionDTO sessionDTO = sessionDTOs.get(i);

                    // This relies on setStageData adding session views first, in list order;
                    // marker views are added after them, so the indexes still line up.
                    View view = getChildAt(i);
                    int ms = MeasureSpec.makeMeasureSpec(mSessionSize, MeasureSpec.EXACTLY);
                    view.measure(ms, ms);
                    view.setBackground(mSessionDrawable);

                    if (sessionDTO.isActive()) {
                        // Only the first active session gets a marker, and only when a marker
                        // resource is set.
                        if (vMarker == null && mMarkerResId != 0) {
                            if (mMarkerDrawable == null) {
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mMarkerResId);
                                if (bitmap != null) {
                                    mMarkerDrawable = new BitmapDrawable(getResources(), bitmap);
                                    mMarkerDrawable.setGravity(Gravity.CENTER);
                                }
                            }
                            if (mMarkerDrawable != null) {
                                vMarker = new View(mContext);
                                // The marker is measured at its bitmap's pixel size, not scaled by
                                // mScaleFactor.
                                int wm = MeasureSpec.makeMeasureSpec(mMarkerDrawable.getBitmap().getWidth(), MeasureSpec.EXACTLY);
                                int hm = MeasureSpec.makeMeasureSpec(mMarkerDrawable.getBitmap().getHeight(), MeasureSpec.EXACTLY);
                                vMarker.measure(wm, hm);
                                // onLayout reads this tag to find the session the marker points
                                // at.
                                vMarker.setTag(sessionDTO);
                                vMarker.setBackground(mMarkerDrawable);
                                addView(vMarker);
                            }
                        }
                    }
                }
            }

            // A non-zero split height together with a markerLeft other than -1 means an earlier
            // stage recorded a marker overflow.
            if (DataCache.markerSplitHeight != 0 && -1 != DataCache.markerLeft) {
                if (mMarkerDrawable == null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mMarkerResId);
                    if (bitmap != null) {
                        mMarkerDrawable = new BitmapDrawable(getResources(), bitmap);
                        mMarkerDrawable.setGravity(Gravity.CENTER);
                    }
                }
                if (mMarkerDrawable != null) {
                    vSplitMarker = new View(mContext);
                    int wm = MeasureSpec.makeMeasureSpec(mMarkerDrawable.getBitmap().getWidth(), MeasureSpec.EXACTLY);
                    int hm = MeasureSpec.makeMeasureSpec(mMarkerDrawable.getBitmap().getHeight(), MeasureSpec.EXACTLY);
                    vSplitMarker.measure(wm, hm);
                    vSplitMarker.setBackground(mMarkerDrawable);
                    addView(vSplitMarker);
                }
            }
        }
        System.gc();
        // View's default measuring gives AT_MOST the full spec size, so the view measures w by
        // mHeight.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.AT_MOST));
    }

    @SuppressLint({"DrawAllocation", "NewApi"})
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (stageDTO != null && stageDTO.getSessionList() != null && stageDTO.getSessionList().size() > 0) {
            // One listener is shared by all session views; it reads the session from the clicked
            // view's tag.
            View.OnClickListener onClickListener = null;
            if (mCallback != null) {
                onClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onSessionClick((SessionDTO) v.getTag());
                    }
                };
            }
            List<SessionDTO> sessionDTOs = stageDTO.getSessionList();
            int i, l1, bcx, bcy, ml, mt, sl, st;
            for (i = 0, l1 = sessionDTOs.size(); i < l1; i++) {
                SessionDTO sessionDTO = sessionDTOs.get(i);

                // DTO coordinates are in stage-bitmap pixels and give the session's top-left
                // corner; x 100 at factor 1.5 becomes 150.
                sl = (int) (sessionDTO.getxAxis() * mScaleFactor);
                st = (int) (sessionDTO.getyAxis() * mScaleFactor);
                View view = getChildAt(i);
                view.setTag(sessionDTO);
                view.layout(sl, st, sl + mSessionSize, st + mSessionSize);

                if (onClickListener != null) {
                    view.setOnClickListener(onClickListener);
                }
            }
            if (vMarker != null) {
                SessionDTO sessionDTO = (SessionDTO) vMarker.getTag();
                sl = (int) (sessionDTO.getxAxis() * mScaleFactor);
                st = (int) (sessionDTO.getyAxis() * mScaleFactor);
                // Horizontal center of the session view.
                bcx = sl + (mSessionSize / 2);
                // marker tip sits a quarter of the session height below its top
                bcy = st + (mSessionSize / 4);
                // The marker is centered over the session, with its bottom at bcy. For a session
                // at (150, 60) of size 120, bcx is 210 and bcy is 90; an 80x140 marker then gets
                // ml=170 and mt=-50.
                ml = bcx - (vMarker.getMeasuredWidth() / 2);
                mt = bcy - vMarker.getMeasuredHeight();
                vMarker.layout(ml, mt, ml + vMarker.getMeasuredWidth(), bcy);

                // marker overflows the top of this stage; remember it so the next stage can draw the rest
                if (mt < 0) {
                    // The stored value is negative: how far the marker rises above this view, for
                    // example -50.
                    DataCache.markerSplitHeight = mt;
                    DataCache.markerLeft = ml;
                }
            }
        }
        if (vSplitMarker != null) {

            // The top is placed that far above this view's bottom. With mHeight 3000 and -50, the
            // marker spans 2950 to 3090, so with default child clipping only its top 50 px show
            // here.
            int ml1 = mHeight + DataCache.markerSplitHeight;
            int mr = DataCache.markerLeft + vSplitMarker.getMeasuredWidth();
            int mb = ml1 + vSplitMarker.getMeasuredHeight();

            vSplitMarker.layout(DataCache.markerLeft, ml1, mr, mb);
        }
    }

    private void init(Context context) {
        mContext = context;
        // The inflater is used by setStageData to create the session views.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setStageBitmap(Bitmap stageBitmap) {
        mStageBitmap = stageBitmap;
        // The bitmap is rescaled only in a measure pass where mHeight is 0, which means after
        // setStageData receives different data.
        mStageDrawable = null;
    }

    public void setSessionBitmap(Bitmap sessionBitmap) {
        mSessionBitmap = sessionBitmap;
        mSessionDrawable = null;
    }

    public void setMarkerResId(int markerResId) {
        mMarkerResId = markerResId;
        // Forces the marker view and its drawable to be rebuilt in the next setup pass.
        vMarker = null;
        mMarkerDrawable = null;
    }

    public void setStageData(StageDTO stageDTO) {
        // Passing the same instance again does nothing, even if its contents have changed.
        if (this.stageDTO != stageDTO) {
            // Makes the next onMeasure redo scaling and marker setup.
            mHeight = 0;
            this.stageDTO = stageDTO;
            if (stageDTO != null && stageDTO.getSessionList() != null) {
                int i = getChildCount(), l, j = 0;
                // Any existing children are removed and inserting starts at index 0.
                if (i > 0) {
                    // Clears the old children so that child indexes match session indexes again.
                    removeAllViews();
                    i = 0;
                }

                int activeSessionIndex = -1;
                for (l = stageDTO.getSessionList().size(); j < l; j++) {
                    SessionDTO sessionDTO = stageDTO.getSessionList().get(j);
                    // Inflated without attaching, then inserted at index i so the order follows
                    // the session list.
                    View view = mInflater.inflate(R.layout.item_session_point, this, false);
                    TextView tv = ButterKnife.findById(view, R.id.tvSessionNumber);
                    tv.setText(String.valueOf(sessionDTO.getSession()));
                    final View vSessionLock = ButterKnife.findById(view, R.id.ivSessionLock);

                    // There are three states: active sessions show their number; sessions numbered
                    // below DataCache.currentStation show their number and are marked played; all
                    // others show the lock.
                    if (sessionDTO.isActive()) {
                        if (activeSessionIndex == -1){
                            activeSessionIndex=j;
                        }
                        tv.setVisibility(VISIBLE);
                        vSessionLock.setVisibility(GONE);
                    } else if (sessionDTO.getSession() < DataCache.currentStation) {
                        tv.setVisibility(VISIBLE);
                        vSessionLock.setVisibility(GONE);
                        sessionDTO.setPlayed(true);
                    } else {
                        tv.setVisibility(GONE);
                        vSessionLock.setVisibility(VISIBLE);
                    }
                    addView(view, i);
                    i++;
                }

                // Every session before the first active one is unlocked and marked played,
                // whatever currentStation says; an active index of 3 affects indexes 0 to 2.
                if (activeSessionIndex>-1){
                    for (j = 0; j < activeSessionIndex; j++) {
                        SessionDTO sessionDTO = stageDTO.getSessionList().get(j);
                        sessionDTO.setPlayed(true);
                        View view = getChildAt(j);
                        ButterKnife.findById(view, R.id.tvSessionNumber).setVisibility(VISIBLE);
                        ButterKnife.findById(view, R.id.ivSessionLock).setVisibility(GONE);
                    }
                }
            }
        }
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public View getvMarker() {
        return vMarker;
    }

    public interface Callback {

        void onSessionClick(SessionDTO session);
    }
}
