/*
 * Stand-in for Google Play services (Google sign-in, a sign-in service): the result of a sign-in,
 * a success when it holds an account.
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public String getStatus() {
        return isSuccess() ? "SUCCESS" : "FAILED";
    }
}
