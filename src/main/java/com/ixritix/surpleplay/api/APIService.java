/*
 * Declares every server endpoint as a Retrofit method that binds an HTTP verb and relative path to
 * a Call, which APIHelper turns into a proxy and enqueues. Most methods POST a body, either a
 * typed DTO or a raw Map, that the Gson converter writes as JSON, while three GET methods and one
 * POST take no body. Every response is read into a raw Map, so the JSON object arrives as nested
 * maps and lists that callers pick apart by key.
 */
package com.ixritix.surpleplay.api;

import com.ixritix.surpleplay.dtos.EprsDthDTO;
import com.ixritix.surpleplay.dtos.EprsMobileDTO;
import com.ixritix.surpleplay.dtos.EprsProductsDTO;
import com.ixritix.surpleplay.dtos.LoginDTO;
import com.ixritix.surpleplay.dtos.RegisterDTO;
import com.ixritix.surpleplay.dtos.ServiceProductsDTO;
import com.ixritix.surpleplay.dtos.TrackUserDTO;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * API Service : to map all the services as per retrofit request as post or get, with url and base request format
 */
public interface APIService {

    /**
     * Login service, used for login
     * @param loginDTO
     * @return
     */
    @POST("user/login")
    public Call<Map> userLogin(@Body LoginDTO loginDTO);

    /**
     * Register service, used for registration
     * @param registerDTO
     * @return
     */
    @POST("user/register")
    public Call<Map> userRegister(@Body RegisterDTO registerDTO);

    /**
     * Paths are relative to the base URL set in APIHelper and are sent exactly as written, so
     * changing their letter case, as in question/gamestart beside Question/GameEnd, changes the
     * URL requested.
     */
    @POST("user/IsUserEmailAvailable")
    public Call<Map> userEmailAvailable(@Body Map requestMap);

    /**
     * Gson fills a raw Map with its default object handling, so a JSON number such as 1 arrives as
     * the Double 1.0 and nested objects arrive as maps.
     */
    @POST("user/IsUserNameAvailable")
    public Call<Map> userNameAvailable(@Body Map requestMap);

    @POST("user/setAvatar")
    public Call<Map> userAvatarSelection(@Body Map requestMap);

    @POST("user/ForgotPassword")
    public Call<Map> userForgotPassword(@Body Map requestMap);

    @POST("user/isValidForgotPasswordToken")
    public Call<Map> checkPasswordToken(@Body Map requestMap);

    @POST("user/SetPassword")
    public Call<Map> resetPassword(@Body Map requestMap);

    @POST("user/SocialSignIn")
    public Call<Map> socialLogin(@Body RegisterDTO registerDTO);

    @POST("user/GetUserInfoById")
    public Call<Map> requestUserInfo(@Body Map requestMap);

    @POST("user/GetBankPANInfo")
    public Call<Map> requestBankPANDetails(@Body Map requestMap);

    @POST("user/VerifyPassword")
    public Call<Map> verifyPassword(@Body Map requestMap);

    @POST("user/UpdateBankAccountByUser")
    public Call<Map> updateBankAccountDetails(@Body Map requestMap);

    /**
     * Despite the upload path this takes a JSON map body, not a multipart part, so the interceptor
     * labels it application/json.
     */
    @POST("upload/UploadPAN")
    public Call<Map> updatePANDetails(@Body Map requestMap);

    @POST("video/GetVideo")
    public Call<Map> requestVideo(@Body Map requestMap);

    @POST("SpinWheel/GetBlocks")
    public Call<Map> requestSpinWheelBlocks(@Body Map requestMap);

    @POST("question/gamestart")
    public Call<Map> requestQuiz(@Body Map requestMap);

    @POST("Question/GameEnd")
    public Call<Map> requestFinishGame(@Body Map requestMap);

    @POST("Question/QuestionSwap")
    public Call<Map> requestQuestionSwap(@Body Map requestMap);

    @POST("Leaderboard/LeaderboardInfo")
    public Call<Map> requestLeaderboard(@Body Map requestMap);

    @POST("gamestage/LeaderBoardGameStages")
    public Call<Map> requestStages();

    @POST("store/GetStoreInfoByScoreBooster")
    public Call<Map> requestStoreForScoreBoosters(@Body Map requestMap);

    @POST("store/GetStoreInfoByPowerUps")
    public Call<Map> requestStoreForPowerUps(@Body Map requestMap);

    @POST("store/GetStoreInfoForRuby")
    public Call<Map> requestStoreForRuby(@Body Map requestMap);

    @POST("store/GetStoreInfoForCoins")
    public Call<Map> requestStoreForCoin(@Body Map requestMap);

    @POST("store/PostPowerUpsTransaction")
    public Call<Map> requestPowerUpTransaction(@Body Map requestMap);

    @POST("store/PostLifeTransaction")
    public Call<Map> requestLifeTransaction(@Body Map requestMap);

    @POST("store/PostScoreBoosterTransaction")
    public Call<Map> requestScoreBoosterTransaction(@Body Map requestMap);

    @POST("store/PostCoinsTransaction")
    public Call<Map> requestCoinsTransaction(@Body Map requestMap);

    @POST("store/PostRubyTransaction")
    public Call<Map> requestRubyTransaction(@Body Map requestMap);

    @POST("store/GetStoreInfoForLife")
    public Call<Map> requestStoreForLife(@Body Map requestMap);

    @POST("GameStage/SessionInfoByUser")
    public Call<Map> requestStationGames(@Body Map requestMap);

    @POST("GameStage/SessionScoresByUser")
    public Call<Map> requestStationGameScores(@Body Map requestMap);

    @POST("GameStage/DashboardInfo")
    public Call<Map> requestStageMap(@Body Map requestMap);

    @POST("user/GetUserBoosterInfo")
    public Call<Map> requestBoosterInfo(@Body Map requestMap);

    /**
     * The three help endpoints use GET with no parameters and still pass through the interceptor,
     * so they carry apikey, any authToken and a forced application/json Content-Type.
     */
    @GET("help/GetReferralFAQ")
    public Call<Map> requestFaq();

    @GET("help/GetDisclaimer")
    public Call<Map> requestTerms();

    @GET("help/GetPrivacyPolicy")
    public Call<Map> requestPrivacyPolicy();

    @POST("otp/VerifyPhoneVerificationOtp")
    public Call<Map> requestVerifyOTP(@Body Map requestMap);

    @POST("otp/GeneratePhoneVerificationOtp")
    public Call<Map> requestOTP(@Body Map requestMap);

    /**
     * Reached through APIHelper.requestCheckReferral, which enqueues this path.
     */
    @POST("user/AddReferrer")
    public Call<Map> requestCheckReferral(@Body Map requestMap);

    @POST("user/SavePhoneNumberByUser")
    public Call<Map> requestUpdatePhoneNumber(@Body Map requestMap);

    @POST("SpinWheel/SaveBlocks")
    public Call<Map> requestSaveSpinBlocks(@Body Map requestMap);

    @POST("User/ChangePassword")
    public Call<Map> requestChangePassword(@Body Map requestMap);

    @POST("Settings/EditUserInfoSave")
    public Call<Map> updateSettingsUserInfo(@Body Map requestMap);

    @POST("Settings/EditUserInfoDetails")
    public Call<Map> requestSettingsUserInfo(@Body Map requestMap);

    @POST("Help/LoadCommentTypes")
    public Call<Map> requestCommentTypes(@Body Map requestMap);

    @POST("Help/SaveComment")
    public Call<Map> postComment(@Body Map requestMap);

    @POST("StoreHistory/CashTransactionHistory")
    public Call<Map> requestTransactions(@Body Map requestMap);

    /**
     * Takes a RegisterDTO rather than a Map; each of its fields, null or not, is written into the
     * body.
     */
    @POST("user/SetUserNamePassword")
    public Call<Map> requestSetUserName(@Body RegisterDTO requestMap);

    @POST("user/ReferralInfo")
    public Call<Map> requestReferrals(@Body Map requestMap);

    @POST("Settings/AppVersion")
    public Call<Map> requestAppVersion(@Body Map requestMap);

    @POST("Account/WithdrawCash")
    public Call<Map> requestWithdraw(@Body Map requestMap);

    @POST("User/UserStat")
    public Call<Map> requestStatistics(@Body Map requestMap);

    /**
     * Reached through APIHelper.requestAddAddress, which enqueues this path.
     */
    @POST("Settings/EditUserBankInfoSave")
    public Call<Map> requestAddAddress(@Body Map requestMap);

    @POST("video/TutorialVideo")
    public Call<Map> requestTutorialVideo(@Body Map requestMap);

    @POST("question/TutorialQuestions")
    public Call<Map> requestTutorialQuestions(@Body Map requestMap);

    @POST("question/EndTutorial")
    public Call<Map> requestTutorialEnd(@Body Map requestMap);

    /**
     * Reached through APIHelper.requestMessageTutorialCompleteShown.
     */
    @POST("user/UpdateTutorialCompletionStatus")
    public Call<Map> requestMessageTutorialCompleteShown(@Body Map requestMap);

    @POST("Tutorial/Skip")
    public Call<Map> requestSkipTutorial(@Body Map requestMap);

    @POST("question/SetTutorialNextStep")
    public Call<Map> requestSetTutorialNextStep(@Body Map requestMap);

    /*********************************************************
     *                      EPRS Services
     *********************************************************/
    @POST("eprs/MobileRecharge")
    public Call<Map> requestEprsMobileRecharge(@Body EprsMobileDTO eprsMobileDTO);

    /**
     * The recharge calls take typed DTOs whose fields, nulls included, form the JSON body;
     * APIHelper.eprsMobileDTO and eprsDthDTO enqueue them.
     */
    @POST("eprs/DTHRecharge")
    public Call<Map> requestEprsDTHRecharge(@Body EprsDthDTO eprsDthDTO);

    /**
     * Posts an EprsProductsDTO to eprs/activeproducts, and its result is read into a raw Map like
     * the others.
     */
    @POST("eprs/activeproducts")
    public Call<Map> requestEprsProducts(@Body EprsProductsDTO eprsProductsDTO);


    /*********************************************************
     *                    Service Products
     *********************************************************/
    @POST("service/ActiveProducts")
    public Call<Map> requestServiceProducts(@Body ServiceProductsDTO serviceProductsDTO);


    /*********************************************************
     *                    Track User Details
     *********************************************************/
    @POST("Tracking/TrackUserDetails")
    public Call<Map> requestTrackUserDetails(@Body TrackUserDTO trackUserDTO);

}
