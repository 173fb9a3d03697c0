package com.ixritix.surpleplay.api;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Callback : Retrofit Call back to handle response for API
 */
public abstract class APICallback<T> implements Callback<T> {

    private static final int NEGATIVE_RESPONSE = 422;
    private static final int POSITIVE_RESPONSE = 200;
    private static final int UNAUTHORIZED = 401;
    private BaseActivity mActivity;
    private int mStatusCode;
    private Status mStatus;

    public Status getStatus() {
        return mStatus;
    }

    /**
     * Reports the code from the retrofit response
     *
     * @return the response code, or -1 if the call failed without a response
     */
    public int getStatusCode() {
        return mStatusCode;
    }


    /**
     * Basic constructor, sets the activity for further reference
     *
     * @param activity activity context for callback
     */
    public APICallback(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Dispatches on the status returned from server,
     * keeps state in status variable, this can be analysed rather than checking
     * the status code per activity
     *
     * @param response
     * @param retrofit
     */
    @Override
    public void onResponse(Response<T> response, Retrofit retrofit) {
        // Recorded before dispatching, so a subclass can read getStatusCode() inside its own
        // onResponse or onFailure.
        mStatusCode = response.code();
        // Only exactly 200 counts as success. Other 2xx codes such as 201 or 204 fall through to
        // the generic FAILURE branch.
        if (POSITIVE_RESPONSE == response.code()) {
            mStatus = Status.SUCCESS;
            onResponse(response.body());
        } else if (UNAUTHORIZED == response.code()) {
            mStatus = Status.UNAUTHORIZED;
            // On 401 neither onResponse nor onFailure runs; session expiry is the only reaction.
            CommonUtils.sessionExpire(mActivity);
        } else if (NEGATIVE_RESPONSE == response.code()) {
            mStatus = Status.NEGATIVE;
            onFailure(JsonHelper.getErrorMessage(response.errorBody()));
        } else {
            mStatus = Status.FAILURE;
            onFailure(JsonHelper.getErrorMessage(response.errorBody()));
        }
    }

    /**
     * Invoked when the call fails without a response from server.
     */
    @Override
    public void onFailure(Throwable t) {
        // -1 marks that no HTTP response arrived at all.
        mStatusCode = -1;
        mStatus = Status.FAILURE;
        onFailure(mActivity.getString(R.string.error_server_communication));
    }

    /**
     * to enable custom message call
     *
     * @param message
     */
    public void onFailure(String message) {
        SnackBarUtils.showSnackBar(mActivity, message);
    }

    /**
     * Triggered on SUCCESS only with the response body
     *
     * @param response, typecast response
     */
    public abstract void onResponse(T response);

    /**
     * getStatus() returns null until the first callback has run.
     */
    public enum Status {
        SUCCESS, NEGATIVE, FAILURE, UNAUTHORIZED
    }

}
