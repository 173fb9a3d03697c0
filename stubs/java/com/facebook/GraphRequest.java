/*
 * Stand-in for the Facebook login SDK (sign-in service): the "me" request. It answers with the
 * account the token carries, posted on the main Looper like an async answer; no network.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
    }

    /**
     * Answers the callback with the account as a JSONObject (keys id, name, email; a key is
     * left out when the account has no value for it), or null when there is no token.
     */
    public void executeAsync() {
        final JSONObject object = toJson(accessToken);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(object, new GraphResponse());
            }
        });
    }

    private static JSONObject toJson(AccessToken token) {
        if (token == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.putOpt("id", token.userId);
            object.putOpt("name", token.name);
            object.putOpt("email", token.email);
        } catch (JSONException e) {
            return null;
        }
        return object;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
