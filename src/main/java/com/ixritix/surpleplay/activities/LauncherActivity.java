/*
 * Runs the entry screen, which offers email registration, email sign-in, Facebook login and Google
 * login. Each social flow first shows an acceptance dialog and then runs the provider's login. The
 * provider's profile is turned into a RegisterDTO and sent to socialLogin. On success, socialLogin
 * stores the user info and preferences and starts the next screen in a fresh task. Results from
 * the sign-in screen (request code 1) and from Google (request code 2) arrive in onActivityResult,
 * which also forwards every result to Facebook's callback manager. The Google client connects in
 * onStart and disconnects in onStop.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dialogs.AcceptInstructionFragment;
import com.ixritix.surpleplay.dtos.RegisterDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.tutorial.TutorialStageActivity;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public class LauncherActivity extends BaseActivity {

    /**
     * Created in initFacebookCallback. onActivityResult dereferences it without a null check, so
     * it must exist before any result arrives.
     */
    private CallbackManager mCallbackManager;
    /**
     * Built once in onCreate with enableAutoManage. onStart and onStop also connect and disconnect
     * it explicitly.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // Must follow setContentView, because binding looks up the four buttons in the inflated
        // layout and fails if any of them is missing.
        ButterKnife.bind(this);

        // Both clients are set up before any click handler or activity result can use them.
        initFacebookCallback();
        initGoogleClient();

        checkDbStatus();

        // Any message passed under the TOKEN_EXPIRED extra is shown to the user as a snackbar.
        if (getIntent().hasExtra("TOKEN_EXPIRED")) {
            SnackBarUtils.showSnackBar(activity, getIntent().getStringExtra("TOKEN_EXPIRED"));
        }
    }

    private void initFacebookCallback() {
        // The SDK is initialised before the callback manager is created and before LoginManager is
        // used.
        FacebookSdk.sdkInitialize(activity);
        mCallbackManager = CallbackManager.Factory.create();
    }

    private void initGoogleClient() {
        // Asks for the email address and profile scopes, so the returned account carries the email
        // and display name that getRegisterData reads.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                .requestScopes(new Scope("profile"))
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Logger.error("Google Connection Failed");
                        if (connectionResult != null) {
                            Logger.error(connectionResult.getErrorMessage());
                        } else {
                            Logger.error("Null Connection Result");
                        }
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .addApi(Plus.API)
                .build();
    }

    @OnClick(R.id.btnRegisterViaEmail)
    public void onClickRegisterViaEmail() {
        // The registration screen opens only after the user accepts the dialog; cancelling it
        // leaves this screen unchanged.
        AcceptInstructionFragment acceptance = new AcceptInstructionFragment();
        acceptance.setCancelable(true);
        acceptance.setCallback(new AcceptInstructionFragment.Callback() {
            @Override
            public void onClickAccept() {
                startActivity(new Intent(activity, RegisterActivity.class));
            }
        });
        acceptance.show(getSupportFragmentManager(), null);
    }

    // Request code 1: sign-in screen
    @OnClick(R.id.btnSignIn)
    public void onClickSignIn() {
        // Handled in onActivityResult: an OK result whose data carries REQUEST_FACEBOOK_LOGIN or
        // REQUEST_GOOGLE_LOGIN restarts that social flow from this screen.
        startActivityForResult(new Intent(activity, SignInActivity.class), 1);
    }

    @OnClick(R.id.btnFacebook)
    public void onClickFacebookLogin() {
        AcceptInstructionFragment acceptance = new AcceptInstructionFragment();
        acceptance.setCancelable(true);
        acceptance.setCallback(new AcceptInstructionFragment.Callback() {
            @Override
            public void onClickAccept() {
                // Any current Facebook session is ended first, so the login below starts without a
                // current token.
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
                // The callback is registered again on each accept and receives its result through
                // mCallbackManager in onActivityResult. A token leads to the Graph request; a null
                // token, a cancel or an error each show a snackbar.
                LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        AccessToken accessToken = loginResult.getAccessToken();
                        if (accessToken != null) {
                            getFacebookData(accessToken);
                        } else {
                            SnackBarUtils.showSnackBar(activity, R.string.unable_to_get_facebook_token);
                        }
                    }

                    @Override
                    public void onCancel() {
                        SnackBarUtils.showSnackBar(activity, R.string.facebook_login_cancelled);
                    }

                    @Override
                    public void onError(FacebookException e) {
                        SnackBarUtils.showSnackBar(activity, R.string.facebook_login_failed);
                        if (e != null) {
                            Logger.error("FB Error: " + e.getMessage());
                        }
                    }
                });
                // Email is requested so that the Graph request's email field can be filled;
                // getRegisterDataFromFacebook returning null is reported as a missing email.
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email", "user_birthday"));
            }
        });
        acceptance.show(getSupportFragmentManager(), null);
    }

    // Request code 2: Google sign-in
    @OnClick(R.id.btnGooglePlus)
    public void onClickGooglePlusLogin() {
        AcceptInstructionFragment acceptance = new AcceptInstructionFragment();
        acceptance.setCancelable(true);
        acceptance.setCallback(new AcceptInstructionFragment.Callback() {
            @Override
            public void onClickAccept() {
                // Sign-out runs only if the client is connected, and then the Google sign-in
                // intent is launched under request code 2.
                signOutGoogleLogin();
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, 2);
            }
        });
        acceptance.show(getSupportFragmentManager(), null);
    }

    private void getFacebookData(AccessToken accessToken) {
        // Asynchronous /me request. Its callback turns the JSON into a RegisterDTO; a null DTO is
        // shown to the user as an account with no email.
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        RegisterDTO dto = JsonHelper.getRegisterDataFromFacebook(object);
                        if (dto != null) {
                            socialLogin(dto);
                        } else {
                            SnackBarUtils.showSnackBar(activity, "No email associated with user account");
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Limits the Graph response to these profile fields.
        parameters.putString("fields", "id,name,first_name,last_name,email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void signOutGoogleLogin() {
        // signOut needs a connected client, so it is skipped when the client is missing or not yet
        // connected.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            // Paired with the disconnect in onStop, so the client is connected only while the
            // activity is started.
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        if (mGoogleApiClient != null) {
            // The client is disconnected before super.onStop runs.
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, so the Facebook callback registered in
        // onClickFacebookLogin receives its login result.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

        // The Facebook extra is checked first, so if both extras are present only the Facebook
        // flow runs. Either flow shows the acceptance dialog again.
        if (RESULT_OK == resultCode && 1 == requestCode && data != null) {
            if (data.hasExtra("REQUEST_FACEBOOK_LOGIN")) {
                onClickFacebookLogin();
            } else if (data.hasExtra("REQUEST_GOOGLE_LOGIN")) {
                onClickGooglePlusLogin();
            }
        }
        // Checked whatever the result code. A cancelled Google sign-in still reaches here and
        // normally produces the error_google_sign_in snackbar.
        if (2 == requestCode) {
            // data may be null here; a null parse result shows the unable_to_verify_google_profile
            // snackbar.
            GoogleSignInResult googleResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (googleResult != null) {
                Log.d("GooglePlus", "Status: " + googleResult.getStatus());
                Log.d("GooglePlus", "SignInAccount: " + googleResult.getSignInAccount());
            }
            if (googleResult != null) {
                if (googleResult.isSuccess()) {
                    GoogleSignInAccount googleAccount = googleResult.getSignInAccount();
                    RegisterDTO registerDTO = getRegisterData(googleAccount);
                    // The DTO is null only when the account was null; in that case nothing is
                    // shown.
                    if (registerDTO != null) {
                        socialLogin(registerDTO);
                    }
                } else {
                    SnackBarUtils.showSnackBar(activity, R.string.error_google_sign_in);
                }
            } else {
                SnackBarUtils.showSnackBar(activity, R.string.unable_to_verify_google_profile);
            }
        }
    }

    /**
     * Copies the Google email and display name into a new DTO with socialType 2 and an empty
     * gender. It returns null only when no account was given, and it returns the partly filled DTO
     * if a getter throws.
     */
    private RegisterDTO getRegisterData(GoogleSignInAccount googleAccount) {
        RegisterDTO mSignUpDTO = null;
        if (googleAccount != null) {
            try {
                mSignUpDTO = new RegisterDTO();
                mSignUpDTO.email = googleAccount.getEmail();
                mSignUpDTO.fullName = googleAccount.getDisplayName();
                // Social type 2: Google
                mSignUpDTO.socialType = 2;
                mSignUpDTO.gender = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mSignUpDTO;
    }

    /**
     * When there is no connectivity, nothing happens and the user gets no message. Otherwise the
     * progress dialog is shown and then closed on both success and failure.
     */
    private void socialLogin(RegisterDTO registerDTO) {
        if (ConnectivityUtil.isConnected(activity)) {
            showProgressDialog();
            App.getAPIHelper().socialLogin(registerDTO, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    dismissProgressDialog();
                    UserInfoDTO userInfoDTO = JsonHelper.getUserInfo(response);
                    // If the response cannot be parsed into user info, the dialog closes but no
                    // screen opens.
                    if (userInfoDTO != null) {
                        App.getAppContext().setUserInfoDTO(userInfoDTO);
                        Intent intent = new Intent();
                        // Stores the previous stage as the completed one, for example current
                        // stage 3 becomes completed station 2.
                        App.getPreferences().setCompletedTutorialStation(userInfoDTO.getCurrentTutorialStage() - 1);
                        App.getPreferences().setPanVerificationStatus(userInfoDTO.getPanVerificationStatus());
                        App.getPreferences().setBankVerificationStatus(userInfoDTO.getBankVerificationStatus());
                        boolean isShowLeftTransition = false;
                        // The first match wins, and the stored user info is the one just set. With
                        // no avatar, no referrer id and referral not skipped, the referral screen
                        // opens. With no avatar otherwise, the success screen opens. With an
                        // avatar, a completed tutorial and its message not yet shown, the
                        // start-game screen opens. With an unfinished tutorial, the tutorial
                        // opens. Anything else goes to the menu.
                        if (App.getAppContext().getUserInfoDTO() != null && StringUtils.isEmpty(userInfoDTO
                                .getAvatar()) && StringUtils.isEmpty(App.getAppContext()
                                .getUserInfoDTO().getReferrerId()) && !App.getPreferences().isReferralSkipped()) {
                            intent.setClass(activity, ReferralVerificationActivity.class);
                        } else if (StringUtils.isEmpty(userInfoDTO.getAvatar())) {
                            intent.setClass(activity, SuccessRegistrationActivity.class);
                        } else if (App.getAppContext().getUserInfoDTO().hasTutorialCompleted()
                                && !App.getAppContext().getUserInfoDTO().isHasShownTutorialCompleteMessage()) {
                            intent.setClass(activity, StartGameActivity.class);
                        } else if (App.getAppContext().getUserInfoDTO() != null && !App.getAppContext().getUserInfoDTO().hasTutorialCompleted()) {
                            intent.setClass(activity, TutorialStageActivity.class);
                        } else {
                            intent.setClass(activity, MenuActivity.class);
                            isShowLeftTransition = true;
                        }
                        // The next screen starts in a new task that replaces the current one, so
                        // Back cannot return to this launcher.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        if (isShowLeftTransition) {
                            // The custom slide animation is used only when going to the menu.
                            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
                        }
                        delayedFinish();
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    dismissProgressDialog();
                    // Closes the dialog first, then passes the message on to APICallback's own
                    // failure handling.
                    super.onFailure(errorMessage);
                }
            });
        }
    }

}
