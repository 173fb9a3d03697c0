/*
 * Stand-in for the Facebook login SDK (sign-in service): starts the sign-in screen for a result.
 * No such screen exists; whoever hosts the app delivers the result Intent (action ACTION_SIGN_IN,
 * request code REQUEST_CODE, extras EXTRA_ID, EXTRA_NAME, EXTRA_EMAIL).
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    public static final String ACTION_SIGN_IN = "com.facebook.stub.SIGN_IN";
    public static final int REQUEST_CODE = 4101;
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN), REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
