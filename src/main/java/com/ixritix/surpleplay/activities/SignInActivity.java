/*
 * Sign-in screen. It checks that username and password are filled, posts them to the login API,
 * and when a user is parsed from the reply it stores that user, saves IP and verification data,
 * and routes to the next screen based on the user's state. Close and back return RESULT_CANCELED.
 * The Facebook and Google buttons return RESULT_OK with a flag extra. After a login, TrackUser
 * runs an AsyncTask that fetches the external IP off the main thread and then sends device details
 * along with the static userID set just before it.
 */
package com.ixritix.surpleplay.activities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.LoginDTO;
import com.ixritix.surpleplay.dtos.TrackUserDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.tutorial.TutorialStageActivity;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SignInActivity extends BaseActivity {

	/**
	 * Set from the stored user right before TrackUser runs, and read later in the tracking task's
	 * onPostExecute. Because it is static, it outlives this activity instance.
	 */
	static String userID;
	@Bind (R.id.etUsername)
	EditText etUsername;
	@Bind (R.id.etPassword)
	EditText etPassword;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_in);
		// Must come after setContentView, because binding looks up the text fields and buttons in
		// the inflated layout.
		ButterKnife.bind(this);
	}

	@OnClick (R.id.btnClose)
	public void onClickClose() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@OnClick (R.id.btnForgotPassword)
	public void onClickForgotPassword() {
		startActivity(new Intent(activity, ForgotPasswordActivity.class));
	}

	@OnClick (R.id.btnSignIn)
	public void onClickSignIn() {
		final String username = etUsername.getText().toString();
		String password = etPassword.getText().toString();
		// The username is checked first, so when both fields are empty only the username error is
		// shown.
		if (StringUtils.isEmpty(username)) {
			SnackBarUtils.showSnackBar(activity, R.string.error_empty_username);
		} else if (StringUtils.isEmpty(password)) {
			SnackBarUtils.showSnackBar(activity, R.string.error_empty_password);
		} else {
			LoginDTO loginDTO = new LoginDTO();
			loginDTO.username = username;
			loginDTO.password = password;
			// With no connection the method returns without a request or a message.
			if (ConnectivityUtil.isConnected(activity)) {
				showProgressDialog();
				App.getAPIHelper().userLogin(loginDTO, new APICallback<Map>(activity) {
					@Override
					public void onResponse(Map map) {
						boolean overridePendingTransition=false;
						UserInfoDTO userInfoDTO = JsonHelper.getUserInfo(map);


						// Only a response that parses to a user moves on. Any other response only
						// dismisses the dialog.
						if (userInfoDTO != null) {
							App.getAppContext().setUserInfoDTO(userInfoDTO);
							// userID is set before TrackUser so the background task's
							// onPostExecute sends this user's id.
							userID=App.getAppContext().getUserInfoDTO().getId();
							TrackUser();

								AppsFlyerLib mAppsFlyerLib = AppsFlyerLib.getInstance();
								Map<String, Object> eventValue = new HashMap<String, Object>();
								// Logs an af_login event with AppsFlyer, using an empty value map.
								mAppsFlyerLib.trackEvent(activity,
										"af_login", eventValue);


							WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
							// getIpAddress returns the IPv4 address as an int, and Formatter turns
							// it into dotted text; an int of 0 becomes 0.0.0.0.
							String ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
							App.getPreferences().saveData("IP", ip_address);
							Intent intent = new Intent();


							// One less than the user's current tutorial stage is stored as
							// completed: a current stage of 1 stores 0, which sends a user who has
							// an avatar and an unfinished tutorial to AvatarSelectionActivity
							// below.
							App.getPreferences().setCompletedTutorialStation(userInfoDTO.getCurrentTutorialStage() - 1);
							App.getPreferences().setPanVerificationStatus(userInfoDTO.getPanVerificationStatus());
							App.getPreferences().setBankVerificationStatus(userInfoDTO.getBankVerificationStatus());

							// The first matching branch wins. No avatar, no referrer and referral
							// not skipped goes to referral verification. Otherwise, no avatar goes
							// to SuccessRegistrationActivity. A finished tutorial whose message
							// has not been shown goes to StartGameActivity. An unfinished tutorial
							// goes to avatar selection or the tutorial. Anyone else goes to
							// MenuActivity.
							if (App.getAppContext().getUserInfoDTO() != null && StringUtils.isEmpty(userInfoDTO.getAvatar()) && StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getReferrerId()) && !App.getPreferences().isReferralSkipped()) {
								intent.setClass(activity, ReferralVerificationActivity.class);
							} else if (App.getAppContext().getUserInfoDTO() != null && StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getAvatar())) {
								intent.setClass(activity, SuccessRegistrationActivity.class);
							} else if (App.getAppContext().getUserInfoDTO() != null && App.getAppContext().getUserInfoDTO().hasTutorialCompleted() && !App.getAppContext().getUserInfoDTO().isHasShownTutorialCompleteMessage()) {
								intent.setClass(activity, StartGameActivity.class);
							} else if (App.getAppContext().getUserInfoDTO() != null && !App.getAppContext().getUserInfoDTO().hasTutorialCompleted()) {
								// A user with an avatar and a stored completed stage of 0 goes to
								// avatar selection; any other user here goes to the tutorial stage
								// screen.
								if (!StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getAvatar()) && App.getPreferences().getCompletedTutorialStation() == 0) {
									intent.setClass(activity, AvatarSelectionActivity.class);
								} else {
									intent.setClass(activity, TutorialStageActivity.class);
								}
							} else {
								intent.setClass(activity, MenuActivity.class);
								// Only the menu gets the slide animation, which is applied right
								// after startActivity below.
								overridePendingTransition = true;
							}
							dismissProgressDialog();
							// These flags start the next screen in a fresh task, clearing this
							// sign-in screen and everything under it from the back stack.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							if (overridePendingTransition) {
								overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
							}
							delayedFinish();

						} else {
							dismissProgressDialog();
						}
					}

					@Override
					public void onFailure(String message) {
						dismissProgressDialog();
						// super.onFailure handles the message after the progress dialog has been
						// dismissed.
						super.onFailure(message);
					}
				});
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back behaves like the close button, so the caller gets RESULT_CANCELED.
		onClickClose();
	}

	@OnClick (R.id.btnFacebookLogin)
	public void onClickFacebookLogin() {
		Intent intent = new Intent();
		// This extra is the only thing in the result that tells the caller which social login was
		// chosen.
		intent.putExtra("REQUEST_FACEBOOK_LOGIN", true);
		setResult(RESULT_OK, intent);
		finish();
	}

	@OnClick (R.id.btnGoogleLogin)
	public void onClickGoogleLogin() {
		Intent intent = new Intent();
		intent.putExtra("REQUEST_GOOGLE_LOGIN", true);
		setResult(RESULT_OK, intent);
		finish();
	}
	public void TrackUser() {
		// An AsyncTask can run only once per instance, so a new task is created on each call.
		GetIPAndCallTrackUser verTask = new GetIPAndCallTrackUser(this);
		verTask.execute();
	}

	// Looks up the external IP address, then sends the device details to the tracking API
	private class GetIPAndCallTrackUser extends AsyncTask<Void, Void, String> {


		private final Context context;
		String extIP;

		public GetIPAndCallTrackUser(Context context) {
			this.context = context;

		}


		@Override
		protected String doInBackground(Void... params) {
			try {
				// Reads only the first line returned from the URL in the ip_check_url string
				// resource and uses it as the external address.
				URL whatismyip = new URL(context.getString(R.string.ip_check_url));
				BufferedReader in = null;
				try {
					in = new BufferedReader(new InputStreamReader(
							whatismyip.openStream()));
					extIP = in.readLine();
					return extIP;
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				// Every step that can fail here comes before extIP is assigned, so this returns
				// null and onPostExecute saves and sends a null address.
				e.printStackTrace();
				Log.d("External IP:", String.valueOf(extIP));
				return extIP;
			}
		}

		@Override
		protected void onPostExecute(String result) {

			// Runs on the main thread once the lookup ends. Fields the client does not fill are
			// sent as empty strings, and UserId is the static userID set during sign-in.
			App.getPreferences().saveData("ipAddress", result);
			TrackUserDTO trackUserDTO = new TrackUserDTO();


			trackUserDTO.Id = "";
			trackUserDTO.UserId =userID ;
			trackUserDTO.IsAndroid = "true";
			trackUserDTO.IsIphone = "false";
			trackUserDTO.DeviceName = Build.MODEL;
			trackUserDTO.DeviceOS = "Android " + Build.VERSION.RELEASE;
			trackUserDTO.DeviceOSVersionNumber = Build.VERSION.RELEASE;
			trackUserDTO.IPAddress = result;
			trackUserDTO.City = "";
			trackUserDTO.Country = "";
			trackUserDTO.Gender = "";
			trackUserDTO.Created = "";

			Log.d("trackUserDTO object:", String.valueOf(trackUserDTO));
			// Tracking is sent only when connected, and both replies and failures are only logged.
			if(ConnectivityUtil.isConnected(activity))
			{
				try {
					App.getAPIHelper().trackUserDetails(trackUserDTO, new APICallback<Map>(activity) {
						@Override
						public void onResponse(Map map) {
							if (map != null) {
								Log.d("map",String.valueOf(map));
							}
						}

						@Override
						public void onFailure(String message) {
							Log.d("On Failure of response",""+message);
						}
					});
				}catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
