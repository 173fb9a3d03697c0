/*
 * Stand-in for the Facebook login SDK (sign-in service): the token of a signed-in account.
 * It carries the account (id, name, email) that the sign-in screen returned.
 */
package com.facebook;

public class AccessToken {

    private static AccessToken currentAccessToken;

    final String userId;
    final String name;
    final String email;

    AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
