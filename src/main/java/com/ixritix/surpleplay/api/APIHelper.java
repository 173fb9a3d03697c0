/*
 * Builds one shared Retrofit service on top of OkHttp and exposes one wrapper per endpoint, each
 * creating a call and enqueuing it with an APICallback. init creates the single instance on its
 * first call, stores the App and then builds the client, so later calls return that instance and
 * ignore their argument. Every outgoing request passes a network interceptor that sets the apikey
 * header and, when the user info from App.getAppContext() holds a token, the authToken and
 * language headers, then forces a JSON content type unless the request is multipart. Gson writes
 * DTO or Map bodies and reads every response into a raw Map, and APICallback then handles the
 * result by status code.
 */
package com.ixritix.surpleplay.api;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dtos.EprsDthDTO;
import com.ixritix.surpleplay.dtos.EprsMobileDTO;
import com.ixritix.surpleplay.dtos.LoginDTO;
import com.ixritix.surpleplay.dtos.RegisterDTO;
import com.ixritix.surpleplay.dtos.ServiceProductsDTO;
import com.ixritix.surpleplay.dtos.TrackUserDTO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.Map;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * APIHelper : Singleton Class, to provide API service instance and service calling. Used for configuring retrofit or API service
 */
public class APIHelper {

    /**
     * Null until init runs and never reassigned afterwards, so the App and service from the first
     * init call stay in use for every later caller.
     */
    private static APIHelper instance;
    /**
     * Built once in initAPIService; every wrapper below goes through it, so wrappers rely on the
     * helper having come from init.
     */
    private APIService apiService;
    /**
     * Read while building Retrofit, for the base URL, and again on every request, for the apikey
     * string, so it has to be set before initAPIService runs.
     */
    private App app;

    /**
     * Static initializer for full singleton practice
     *
     * @return the shared instance
     */
    public static synchronized APIHelper init(App application) {
        // The method is synchronized on the class, so two threads calling init together still
        // create one instance; a later call with a different App gets the existing helper back
        // unchanged.
        if (null == instance) {
            instance = new APIHelper();
            // Must come before initAPIService, which reads app for the base URL and would
            // otherwise dereference a null field.
            instance.setApplication(application);
            instance.initAPIService();
        }
        return instance;
    }

    /**
     * A new App here changes the apikey lookup on later requests, but the base URL already built
     * into Retrofit is not rebuilt.
     */
    public void setApplication(App application) {
        this.app = application;
    }

    /**
     * Sets up the Retrofit client via OkHttp, adding the request headers from an interceptor
     */
    private void initAPIService() {

        OkHttpClient okHttpClient = new OkHttpClient();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full bodies are logged only when Logger reports logging enabled; with Level.NONE the
        // interceptor stays in the chain but passes requests through silently.
        loggingInterceptor.setLevel(Logger.isLogEnabled() ?
                HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE);

        // As an application interceptor it runs before the network interceptor below, so its
        // output lacks the apikey, authToken, language and forced Content-Type headers; the header
        // dump inside the network interceptor shows those.
        okHttpClient.interceptors().add(loggingInterceptor);
        // OkHttp calls network interceptors for each request actually sent, including follow-ups
        // such as redirects, so the headers are reapplied to each.
        okHttpClient.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                // header() replaces any existing value of the same name rather than adding a
                // second one.
                requestBuilder.header("apikey", app.getString(R.string.production_api_key));
                // With no user info or a null token only apikey and Content-Type are added; the
                // language header also needs a stored game language.
                if (App.getAppContext().getUserInfoDTO() != null &&
                        App.getAppContext().getUserInfoDTO().getAuthToken() != null) {
                    requestBuilder.header("authToken", App.getAppContext().getUserInfoDTO().getAuthToken());
                    String language = App.getPreferences().getGameLanguage();
                    if (language != null) {
                        requestBuilder.header("language", language);
                    }
                }
                // A value containing multipart, such as multipart/form-data with its boundary, is
                // left alone; a missing or any other value is replaced with plain
                // application/json, which also lands on bodiless GET requests.
                String contentType = request.header("Content-Type");
                if (null == contentType || !contentType.contains("multipart")) {
                    requestBuilder.header("Content-Type", "application/json");
                }

                requestBuilder.method(request.method(), request.body());
                request = requestBuilder.build();
                // Prints one value per header name, so a repeated header shows only one of its
                // values.
                if (Logger.isLogEnabled()) {
                    Logger.info("Request URL >> " + request.urlString());
                    Logger.info("Headers >> ");
                    for (String key : request.headers().names()) {
                        Logger.info(key + " : " + request.headers().get(key));
                    }
                }
                // Sends the rebuilt request on and returns the response untouched; status handling
                // happens later in APICallback.
                return chain.proceed(request);
            }
        });
        // serializeNulls writes null fields and null map values as JSON null, so a DTO whose only
        // field is null goes out as {"field": null} rather than {}.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        new OkHttpClient();
        // The relative paths declared on APIService resolve against this base URL, and the Gson
        // converter handles both request bodies and responses.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(app.getString(R.string.production_base_url))
                .build();

        // create returns a proxy that builds a new Call per method call; a Call runs once, so each
        // wrapper asks for a fresh one.
        apiService = retrofit.create(APIService.class);

    }

    /**
     * Handles login request
     * @param loginDTO
     * @param callback
     */
    public void userLogin(LoginDTO loginDTO, APICallback<Map> callback) {
        // enqueue returns at once and the result arrives on the callback later; APICallback stores
        // its status, so reusing one callback for two requests leaves only the later result in
        // getStatus and getStatusCode.
        apiService.userLogin(loginDTO).enqueue(callback);
    }

    /**
     * Handles register request
     * @param registerDTO
     * @param callback
     */
    public void userRegister(RegisterDTO registerDTO, APICallback<Map> callback) {
        // On 401 APICallback calls CommonUtils.sessionExpire instead of a failure message; on 422
        // and other codes it shows the error-body message unless onFailure(String) is overridden.
        apiService.userRegister(registerDTO).enqueue(callback);
    }

    /**
     * Map wrappers pass the map to Gson as is, so its keys become the JSON field names.
     */
    public void userEmailAvailable(Map requestMap ,APICallback<Map> callback) {
        apiService.userEmailAvailable(requestMap).enqueue(callback);
    }

    public void userNameAvailable(Map requestMap ,APICallback<Map> callback) {
        apiService.userNameAvailable(requestMap).enqueue(callback);
    }

    public void userAvatarSelection(Map requestMap ,APICallback<Map> callback) {
        apiService.userAvatarSelection(requestMap).enqueue(callback);
    }

    public void userForgotPassword(Map requestMap ,APICallback<Map> callback) {
        apiService.userForgotPassword(requestMap).enqueue(callback);
    }

    public void checkPasswordToken(Map requestMap ,APICallback<Map> callback) {
        apiService.checkPasswordToken(requestMap).enqueue(callback);
    }

    public void resetPassword(Map requestMap ,APICallback<Map> callback) {
        apiService.resetPassword(requestMap).enqueue(callback);
    }

    public void socialLogin(RegisterDTO registerDTO ,APICallback<Map> callback) {
        apiService.socialLogin(registerDTO).enqueue(callback);
    }

    public void requestUserInfo(Map requestMap ,APICallback<Map> callback) {
        apiService.requestUserInfo(requestMap).enqueue(callback);
    }

    public void requestBankPANDetails(Map requestMap ,APICallback<Map> callback) {
        apiService.requestBankPANDetails(requestMap).enqueue(callback);
    }

    public void verifyPassword(Map requestMap ,APICallback<Map> callback) {
        apiService.verifyPassword(requestMap).enqueue(callback);
    }

    public void updateBankAccountDetails(Map requestMap ,APICallback<Map> callback) {
        apiService.updateBankAccountDetails(requestMap).enqueue(callback);
    }

    public void updatePANDetails(Map requestMap ,APICallback<Map> callback) {
        // Although the path is an upload, the body is a Gson-written Map, so the interceptor
        // labels it application/json.
        apiService.updatePANDetails(requestMap).enqueue(callback);
    }

    public void requestVideo(Map videoRequestMap ,APICallback<Map> callback) {
        apiService.requestVideo(videoRequestMap).enqueue(callback);
    }

    public void requestSpinWheelBlocks(Map requestMap ,APICallback<Map> callback) {
        apiService.requestSpinWheelBlocks(requestMap).enqueue(callback);
    }

    public void requestQuiz(Map requestMap ,APICallback<Map> callback) {
        apiService.requestQuiz(requestMap).enqueue(callback);
    }

    public void requestFinishGame(Map requestMap ,APICallback<Map> callback) {
        apiService.requestFinishGame(requestMap).enqueue(callback);
    }

    public void requestQuestionSwap(Map requestMap ,APICallback<Map> callback) {
        apiService.requestQuestionSwap(requestMap).enqueue(callback);
    }

    public void requestLeaderBoard(Map requestMap ,APICallback<Map> callback) {
        apiService.requestLeaderboard(requestMap).enqueue(callback);
    }

    /**
     * Takes no request data; the service method declares no body for this POST.
     */
    public void requestStages(APICallback<Map> callback) {
        apiService.requestStages().enqueue(callback);
    }

    public void requestStoreForScoreBoosters(Map requestMap ,APICallback<Map> callback) {
        apiService.requestStoreForScoreBoosters(requestMap).enqueue(callback);
    }

    public void requestStoreForPowerUps(Map requestMap ,APICallback<Map> callback) {
        apiService.requestStoreForPowerUps(requestMap).enqueue(callback);
    }

    public void requestStoreForRuby(Map requestMap ,APICallback<Map> callback) {
        apiService.requestStoreForRuby(requestMap).enqueue(callback);
    }

    public void requestStoreForCoin(Map requestMap ,APICallback<Map> callback) {
        apiService.requestStoreForCoin(requestMap).enqueue(callback);
    }

    public void requestPowerUpTransaction(Map requestMap ,APICallback<Map> callback) {
        apiService.requestPowerUpTransaction(requestMap).enqueue(callback);
    }

    public void requestScoreBoosterTransaction(Map requestMap ,APICallback<Map> callback) {
        apiService.requestScoreBoosterTransaction(requestMap).enqueue(callback);
    }

    public void requestLifeTransaction(Map requestMap ,APICallback<Map> callback) {
        apiService.requestLifeTransaction(requestMap).enqueue(callback);
    }

    public void requestCoinsTransaction(Map requestMap ,APICallback<Map> callback) {
        apiService.requestCoinsTransaction(requestMap).enqueue(callback);
    }

    public void requestRubyTransaction(Map requestMap ,APICallback<Map> callback) {
        apiService.requestRubyTransaction(requestMap).enqueue(callback);
    }

    public void requestStoreForLife(Map requestMap ,APICallback<Map> callback) {
        apiService.requestStoreForLife(requestMap).enqueue(callback);
    }

    public void requestStationGames(Map requestMap ,APICallback<Map> callback) {
        apiService.requestStationGames(requestMap).enqueue(callback);
    }

    public void requestStationGameScores(Map requestMap ,APICallback<Map> callback) {
        apiService.requestStationGameScores(requestMap).enqueue(callback);
    }

    public void requestStageMap(Map requestMap ,APICallback<Map> callback) {
        apiService.requestStageMap(requestMap).enqueue(callback);
    }

    public void requestBoosterInfo(Map requestMap ,APICallback<Map> callback) {
        apiService.requestBoosterInfo(requestMap).enqueue(callback);
    }

    /**
     * This and the next two wrappers are the GET endpoints and send no body, yet still receive
     * every interceptor header.
     */
    public void requestFaq(APICallback<Map> callback) {
        apiService.requestFaq().enqueue(callback);
    }

    public void requestTerms(APICallback<Map> callback) {
        apiService.requestTerms().enqueue(callback);
    }

    public void requestPrivacyPolicy(APICallback<Map> callback) {
        apiService.requestPrivacyPolicy().enqueue(callback);
    }

    public void requestVerifyOTP(Map requestMap ,APICallback<Map> callback) {
        apiService.requestVerifyOTP(requestMap).enqueue(callback);
    }

    public void requestOTP(Map requestMap ,APICallback<Map> callback) {
        apiService.requestOTP(requestMap).enqueue(callback);
    }

    public void requestCheckReferral(Map requestMap ,APICallback<Map> callback) {
        apiService.requestCheckReferral(requestMap).enqueue(callback);
    }

    public void requestUpdatePhoneNumber(Map requestMap ,APICallback<Map> callback) {
        apiService.requestUpdatePhoneNumber(requestMap).enqueue(callback);
    }

    public void requestSaveSpinBlocks(Map requestMap ,APICallback<Map> callback) {
        apiService.requestSaveSpinBlocks(requestMap).enqueue(callback);
    }

    public void requestChangePassword(Map requestMap ,APICallback<Map> callback) {
        apiService.requestChangePassword(requestMap).enqueue(callback);
    }

    public void updateSettingsUserInfo(Map requestMap ,APICallback<Map> callback) {
        apiService.updateSettingsUserInfo(requestMap).enqueue(callback);
    }

    public void requestSettingsUserInfo(Map requestMap ,APICallback<Map> callback) {
        apiService.requestSettingsUserInfo(requestMap).enqueue(callback);
    }

    public void requestCommentTypes(Map requestMap ,APICallback<Map> callback) {
        apiService.requestCommentTypes(requestMap).enqueue(callback);
    }

    public void postComment(Map requestMap ,APICallback<Map> callback) {
        apiService.postComment(requestMap).enqueue(callback);
    }

    public void requestTransactions(Map requestMap ,APICallback<Map> callback) {
        apiService.requestTransactions(requestMap).enqueue(callback);
    }

    /**
     * The body is a RegisterDTO despite the parameter name, written with all its null fields.
     */
    public void requestSetUserName(RegisterDTO requestMap ,APICallback<Map> callback) {
        apiService.requestSetUserName(requestMap).enqueue(callback);
    }

    public void requestReferrals(Map requestMap ,APICallback<Map> callback) {
        apiService.requestReferrals(requestMap).enqueue(callback);
    }

    public void requestAppVersion(Map requestMap ,APICallback<Map> callback) {
        apiService.requestAppVersion(requestMap).enqueue(callback);
    }

    public void requestWithdraw(Map requestMap ,APICallback<Map> callback) {
        apiService.requestWithdraw(requestMap).enqueue(callback);
    }

    public void requestStatistics(Map requestMap ,APICallback<Map> callback) {
        apiService.requestStatistics(requestMap).enqueue(callback);
    }

    public void requestAddAddress(Map requestMap ,APICallback<Map> callback) {
        apiService.requestAddAddress(requestMap).enqueue(callback);
    }

    public void requestTutorialVideo(Map requestMap ,APICallback<Map> callback) {
        apiService.requestTutorialVideo(requestMap).enqueue(callback);
    }

    public void requestTutorialQuestions(Map requestMap ,APICallback<Map> callback) {
        apiService.requestTutorialQuestions(requestMap).enqueue(callback);
    }

    public void requestTutorialEnd(Map requestMap ,APICallback<Map> callback) {
        apiService.requestTutorialEnd(requestMap).enqueue(callback);
    }

    public void requestMessageTutorialCompleteShown(Map requestMap ,APICallback<Map> callback) {
        apiService.requestMessageTutorialCompleteShown(requestMap).enqueue(callback);
    }

    public void requestSkipTutorial(Map requestMap ,APICallback<Map> callback) {
        apiService.requestSkipTutorial(requestMap).enqueue(callback);
    }

    public void requestSetTutorialNextStep(Map requestMap ,APICallback<Map> callback) {
        apiService.requestSetTutorialNextStep(requestMap).enqueue(callback);
    }

    /***************************************************************************
     *                           EPRS Services
     *********************************************************************************/

    /**
     * Handles request for EPRS Mobile Recharge
     * @param eprsMobileDTO
     * @param callback
     */
    public void eprsMobileDTO(EprsMobileDTO eprsMobileDTO, APICallback<Map> callback) {
        // Sends the EprsMobileDTO to eprs/MobileRecharge and enqueues it like the other wrappers.
        apiService.requestEprsMobileRecharge(eprsMobileDTO).enqueue(callback);
    }

    /**
     * Handles request for DTH Service Recharges
     * @param dthDTO
     * @param callback
     */
    public void eprsDthDTO(EprsDthDTO dthDTO, APICallback<Map> callback) {
        // Sends the EprsDthDTO to eprs/DTHRecharge.
        apiService.requestEprsDTHRecharge(dthDTO).enqueue(callback);
    }


    /**************************************************************************
     *                          Service Products
     **************************************************************************/
    /**
     * Handles request for fetching active products
     * @param productsDTO
     * @param callback
     */
    public void serviceActiveProducts(ServiceProductsDTO productsDTO, APICallback<Map> callback) {
        apiService.requestServiceProducts(productsDTO).enqueue(callback);
    }

    /**************************************************************************
     *                          Tracking User Details
     **************************************************************************/
    /**
     * Handles request for tracking user details
     * @param trackUserDTO
     * @param callback
     */
    public void trackUserDetails(TrackUserDTO trackUserDTO, APICallback<Map> callback) {
        // The result goes through the same APICallback handling, so a failed tracking call shows a
        // snackbar unless onFailure(String) is overridden.
        apiService.requestTrackUserDetails(trackUserDTO).enqueue(callback);
    }

}
