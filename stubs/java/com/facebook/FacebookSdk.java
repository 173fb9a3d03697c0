/*
 * Stand-in for the Facebook login SDK (sign-in service): only the members the app calls.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    /**
     * Nothing to set up: the stand-in keeps its state in memory.
     */
    public static void sdkInitialize(Context context) {
    }
}
