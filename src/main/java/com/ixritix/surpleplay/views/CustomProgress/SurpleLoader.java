package com.ixritix.surpleplay.views.CustomProgress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Loader the screens show while they wait for data: an indeterminate spinner. Shown and hidden
 * through its visibility.
 */
public class SurpleLoader extends ProgressBar {

    public SurpleLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
