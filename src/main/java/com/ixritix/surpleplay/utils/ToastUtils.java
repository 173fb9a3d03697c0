/*
 * Shows toasts in three ways. Plain long toasts take a string or a string resource. The
 * "OnUiThread" variants post the same toast to the main looper, so they can be requested from any
 * thread. Short "tip" toasts are placed at a view's position in its window. The tip variants read
 * the view's window coordinates, log them and pass them as the toast's gravity offsets, with
 * either top-left gravity or gravity the caller supplies. The tip variants build the toast from
 * the application context, not from the view's context.
 */
package com.ixritix.surpleplay.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;

public class ToastUtils {

    /**
     * Toast.makeText needs a thread with a Looper, so these two plain variants belong on the main
     * thread.
     */
    public static void showToast(@NonNull Context context, @StringRes int messageResId) {
        Toast.makeText(context, context.getString(messageResId), Toast.LENGTH_LONG).show();
    }

    public static void showToast(@NonNull Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastOnUiThread(@NonNull final Context context,
                                           @StringRes final int messageResId) {
        // A new Handler bound to the main looper runs the toast later on the UI thread; the
        // captured context is held until then.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, context.getString(messageResId), Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void showToastOnUiThread(@NonNull final Context context,
                                           final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void showToastTip(View view, int message) {
        // getLocationInWindow fills index 0 with x and index 1 with y, in pixels, relative to the
        // view's window.
        int[] viewLocationOnWindow = new int[2];
        view.getLocationInWindow(viewLocationOnWindow);

        // The coordinates are logged at error level on every call.
        Logger.error("getLocationInWindow X:" + viewLocationOnWindow[0] + " Y: " +
                viewLocationOnWindow[1]);

        Toast toast = Toast.makeText(App.getAppContext(), App.getAppContext().getString(message),
                Toast.LENGTH_SHORT);
        // With top-left gravity the offsets count from the top-left corner, so a view at window
        // (120, 480) gives offsets x=120 and y=480.
        toast.setGravity(Gravity.TOP | Gravity.LEFT, viewLocationOnWindow[0],
                viewLocationOnWindow[1]);
        toast.show();
    }

    public static void showToastTip(View view, String message) {
        int[] viewLocationOnWindow = new int[2];
        view.getLocationInWindow(viewLocationOnWindow);

        Logger.error("getLocationInWindow X:" + viewLocationOnWindow[0] + " Y: " +
                viewLocationOnWindow[1]);

        // Same placement as the resource variant, with literal text.
        Toast toast = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.LEFT, viewLocationOnWindow[0],
                viewLocationOnWindow[1]);
        toast.show();
    }

    public static void showToastTip(View view, int gravity,int message) {
        int[] viewLocationOnWindow = new int[2];
        view.getLocationInWindow(viewLocationOnWindow);

        Logger.error("getLocationInWindow X:" + viewLocationOnWindow[0] + " Y: " +
                viewLocationOnWindow[1]);

        Toast toast = Toast.makeText(App.getAppContext(), App.getAppContext().getString(message),
                Toast.LENGTH_SHORT);
        // The caller's gravity picks the edges the offsets count from; with Gravity.BOTTOM |
        // Gravity.RIGHT, an x of 120 moves the toast 120 px in from the right edge.
        toast.setGravity(gravity, viewLocationOnWindow[0],
                viewLocationOnWindow[1]);
        toast.show();
    }
    public static void showToastTip(View view, int gravity,String message) {
        int[] viewLocationOnWindow = new int[2];
        view.getLocationInWindow(viewLocationOnWindow);

        Logger.error("getLocationInWindow X:" + viewLocationOnWindow[0] + " Y: " +
                viewLocationOnWindow[1]);

        Toast toast = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT);
        // Same as above, with a literal string.
        toast.setGravity(gravity, viewLocationOnWindow[0],
                viewLocationOnWindow[1]);
        toast.show();
    }
}
