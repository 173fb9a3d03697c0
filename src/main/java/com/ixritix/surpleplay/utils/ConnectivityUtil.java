package com.ixritix.surpleplay.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixritix.surpleplay.config.App;

/**
 * Network state checks. Neither form shows anything to the user.
 */
public class ConnectivityUtil {

    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Same as isConnected(); the context is not used to show a message when offline.
     */
    public static boolean isConnected(Context context) {
        return isConnected();
    }
}
