/*
 * Stand-in for Google Play services (Google sign-in, a sign-in service): a scope the sign-in asks for.
 */
package com.google.android.gms.common.api;

public final class Scope {

    public Scope(String uri) {
    }
}
