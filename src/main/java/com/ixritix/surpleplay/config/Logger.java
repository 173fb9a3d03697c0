/*
 * Sends debug, info and error messages to the Android log under one fixed tag, each guarded by the
 * constant flag below.
 */
package com.ixritix.surpleplay.config;

import android.util.Log;

/**
 * Log wrapper with one tag. Nothing is written when logging is disabled.
 */
public class Logger {

    private static final String TAG = "SurplePlay";
    private static final boolean LOG_ENABLED = true;

    public static boolean isLogEnabled() {
        return LOG_ENABLED;
    }

    public static void debug(String message) {
        if (LOG_ENABLED) {
            // String.valueOf turns a null message into the text "null", so it still logs.
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void info(String message) {
        if (LOG_ENABLED) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void error(String message) {
        if (LOG_ENABLED) {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
