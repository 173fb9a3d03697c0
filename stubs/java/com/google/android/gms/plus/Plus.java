/*
 * Stand-in for Google Play services (Google+ profile, part of Google sign-in): the API name only.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public final class Plus {

    public static final Api API = new Api("Plus.API");
}
