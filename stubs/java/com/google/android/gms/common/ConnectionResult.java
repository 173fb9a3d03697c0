/*
 * Stand-in for Google Play services (Google sign-in, a sign-in service): why a connection failed.
 * The stand-in client never fails, so nothing makes one.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    private final String errorMessage;

    public ConnectionResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
