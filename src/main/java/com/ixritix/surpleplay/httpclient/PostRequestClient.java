/*
 * Sends HTTP GET and POST requests through one shared static AsyncHttpClient, and puts a base URL
 * read from string resources in front of each relative path. The base URL is loaded into the
 * static field only when an instance is constructed, so a constructor call must come before any
 * static get or post. Each later construction overwrites the shared context and URL for every
 * caller.
 */
package com.ixritix.surpleplay.httpclient;

import android.content.Context;
import android.util.Log;

import com.ixritix.surpleplay.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class PostRequestClient {
    private static String BASE_URL;
    public static final String TAG = PostRequestClient.class.getSimpleName();
    private static AsyncHttpClient client = new AsyncHttpClient();
    private static PostRequestClient instance;
    private static Context mContext;
    private static RequestParams query;

    public PostRequestClient(Context mContext) {
        PostRequestClient.mContext = mContext;
        BASE_URL = mContext.getString(R.string.production_base_url);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(getAbsoluteUrl(url), params, responseHandler);
        query = params;
        Log.d(TAG, "post params: " + params.toString());
    }

    /**
     * Plain concatenation with no separator handling: a base ending in a slash plus "users" gives
     * base/users, so callers pass paths without a leading slash.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        Log.d(TAG, "response: " + BASE_URL + relativeUrl);
        return BASE_URL + relativeUrl;
    }
}
