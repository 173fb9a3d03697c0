/*
 * Shows short messages to the user in two ways. The overloads that take a BaseActivity add an
 * AlertMessageDialogFragment to the activity's fragment manager; showNoConnectivity adds an
 * InternetConnectionDialogFragment instead. The overloads that take a View show a long Snackbar
 * anchored to that view. Every method is static synchronized, so concurrent calls are serialized
 * on the class lock. The activity overloads do nothing when the activity is null or finishing, or
 * when the message is empty or the resource id is 0.
 */
package com.ixritix.surpleplay.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.InternetConnectionDialogFragment;

public class SnackBarUtils {

    public static synchronized void showSnackBar(BaseActivity activity, String msg) {
        if (activity != null && !activity.isFinishing() && !StringUtils.isEmpty(msg)) {
            AlertMessageDialogFragment alertMessage = new AlertMessageDialogFragment();
            alertMessage.setMessage(msg);
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, where a plain commit would throw IllegalStateException; the dialog may
            // then be lost if the activity is restored.
            activity.getSupportFragmentManager().
                    beginTransaction().
                    add(alertMessage, null).commitAllowingStateLoss();
        }
    }

    public static synchronized void showSnackBar(BaseActivity activity, int stringResId) {
        if (activity != null && !activity.isFinishing() && stringResId != 0) {
            AlertMessageDialogFragment alertMessage = new AlertMessageDialogFragment();
            alertMessage.setMessage(activity.getString(stringResId));
            activity.getSupportFragmentManager().
                    beginTransaction().
                    add(alertMessage, null).commitAllowingStateLoss();
        }
    }

    public static synchronized void showSnackBar(BaseActivity activity, int stringResId, boolean needBoldText) {
        if (activity != null && !activity.isFinishing() && stringResId != 0) {
            AlertMessageDialogFragment alertMessage = new AlertMessageDialogFragment();
            alertMessage.setMessage(activity.getString(stringResId));
            alertMessage.setSetBoldTypeFace(needBoldText);
            activity.getSupportFragmentManager().
                    beginTransaction().
                    add(alertMessage, null).commitAllowingStateLoss();
        }
    }

    /**
     * Same as the resource overload, but the dialog carries the caller's callback.
     */
    public static synchronized void showSnackBar(BaseActivity activity, int stringResId, AlertMessageDialogFragment.Callback callback) {
        if (activity != null && !activity.isFinishing() && stringResId != 0) {
            AlertMessageDialogFragment alertMessage = new AlertMessageDialogFragment();
            alertMessage.setMessage(activity.getString(stringResId));
            alertMessage.setCallback(callback);
            // The dialog cannot be dismissed with back or an outside touch, so the user has to
            // close it through the dialog's own controls.
            alertMessage.setCancelable(false);
            activity.getSupportFragmentManager().
                    beginTransaction().
                    add(alertMessage, null).commitAllowingStateLoss();
        }
    }

    public static synchronized void showSnackBar(BaseActivity activity, String message, AlertMessageDialogFragment.Callback callback) {
        if (activity != null && !activity.isFinishing() && !StringUtils.isEmpty(message)) {
            AlertMessageDialogFragment alertMessage = new AlertMessageDialogFragment();
            alertMessage.setMessage(message);
            alertMessage.setCallback(callback);
            alertMessage.setCancelable(false);
            activity.getSupportFragmentManager().
                    beginTransaction().
                    add(alertMessage, null).commitAllowingStateLoss();
        }
    }

    public static synchronized void showSnackBar(View view, String msg) {
        // Only null is rejected here, so an empty string still shows an empty Snackbar.
        if (msg != null && view != null) {
            Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    public static synchronized void showSnackBar(View view, int stringResId) {
        if (view != null) {
            // The text is resolved with the anchor view's context; unlike the activity overloads,
            // a resource id of 0 is not screened out first.
            String msg = view.getContext().getString(stringResId);
            Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    public static synchronized void showNoConnectivity(BaseActivity activity, int stringResId) {
        if (activity != null && !activity.isFinishing() && stringResId != 0) {
            InternetConnectionDialogFragment internetConnectionDialogFragment = new InternetConnectionDialogFragment();
            // Not cancelable, so the dialog stays until its own controls close it.
            internetConnectionDialogFragment.setCancelable(false);
            activity.getSupportFragmentManager().
                    beginTransaction().
                    add(internetConnectionDialogFragment, null).commitAllowingStateLoss();
        }
    }
}
