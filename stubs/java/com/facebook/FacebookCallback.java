/*
 * Stand-in for the Facebook login SDK (sign-in service): the callback a sign-in answers.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
