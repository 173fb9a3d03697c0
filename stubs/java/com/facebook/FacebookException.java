/*
 * Stand-in for the Facebook login SDK (sign-in service): the error a sign-in ends with.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
