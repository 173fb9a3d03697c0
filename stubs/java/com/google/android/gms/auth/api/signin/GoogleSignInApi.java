/*
 * Stand-in for Google Play services (Google sign-in, a sign-in service): the sign-in screen's
 * Intent and the reading of its result. No such screen exists; whoever hosts the app delivers
 * the result Intent (extras EXTRA_EMAIL, EXTRA_DISPLAY_NAME).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.stub.SIGN_IN";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Nothing to sign out of: the stand-in keeps no signed-in account.
     */
    public void signOut(GoogleApiClient client) {
    }

    /**
     * A success with the account when the Intent carries EXTRA_EMAIL, otherwise a failure.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_EMAIL)) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME)));
    }
}
