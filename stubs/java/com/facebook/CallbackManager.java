/*
 * Stand-in for the Facebook login SDK (sign-in service): turns the sign-in screen's result
 * into a call of the registered callback.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManager {

    private FacebookCallback<LoginResult> loginCallback;

    /**
     * Binds the callback the next sign-in result goes to (see LoginManager.registerCallback).
     */
    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    /**
     * RESULT_CANCELED gives onCancel; a result Intent gives onSuccess with its account
     * (extras LoginManager.EXTRA_ID, EXTRA_NAME, EXTRA_EMAIL); no Intent gives onError.
     *
     * @return true when the request code is the sign-in screen's
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE) {
            return false;
        }
        if (loginCallback == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
        } else if (data == null) {
            loginCallback.onError(new FacebookException("No sign-in result"));
        } else {
            AccessToken token = new AccessToken(data.getStringExtra(LoginManager.EXTRA_ID),
                    data.getStringExtra(LoginManager.EXTRA_NAME), data.getStringExtra(LoginManager.EXTRA_EMAIL));
            AccessToken.setCurrentAccessToken(token);
            loginCallback.onSuccess(new LoginResult(token));
        }
        return true;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
