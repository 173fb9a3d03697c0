/*
 * Splash screen. On each resume it starts a version request, loads sounds on a separate thread,
 * calls checkDbStatus and animates the logo. Routing waits for both the animation and any pending
 * version request: whichever finishes second calls startGame, with animationEnded and versionCheck
 * recording which one is done. startGame either shows an update message whose OK opens the store
 * listing, or routes by the stored user much like the sign-in screen, sending the user to
 * LauncherActivity when there is no stored user. When a user exists, it also starts the IP lookup
 * and tracking task.
 */
package com.ixritix.surpleplay.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dtos.AppConfigDTO;
import com.ixritix.surpleplay.dtos.TrackUserDTO;
import com.ixritix.surpleplay.tutorial.TutorialStageActivity;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

	@Bind (R.id.ivLogo)
	ImageView ivLogo;
	@Bind (R.id.loader)
	View loader;
	/**
	 * This is read when routing starts, once the logo animation has ended and any version request
	 * has been answered.
	 */
	private boolean isForceUpdateAvailable;
	/**
	 * Null until a forced update is reported. When it is null, the message falls back to the same
	 * app_update string.
	 */
	private String appUpdateMessage;
	/**
	 * True while a version request is pending, so the loader is shown if the animation ends first.
	 */
	private boolean versionCheck;
	/**
	 * Reset in onResume and set when the logo animation ends. The version callbacks start the game
	 * only once it is true.
	 */
	private boolean animationEnded;
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.bind(this);
	}

	/**
	 * Cleared in onPause so startGame launches no screen once the activity has left the
	 * foreground. The next resume sets it again and restarts the whole sequence.
	 */
	private boolean isActivityAlive = false;

	@Override
	protected void onResume() {
		super.onResume();
		isActivityAlive = true;
		// Reset first, so a version reply that arrives before this animation ends waits for it
		// instead of routing.
		animationEnded = false;

		// versionCheck() sets versionCheck true before sending, or false when offline, so the
		// animation end below knows whether to wait.
		versionCheck();
		new Thread(new Runnable() {
			@Override
			public void run() {
				SoundHelper.initSoundPool();
			}
		}).start();
		checkDbStatus();

		Animation anim = AnimationUtils.loadAnimation(this, R.anim.splash_scale_in);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				animationEnded = true;
				// Example: if the reply is still pending, the loader shows here and the reply's
				// callback later calls startGame. If the reply came first or there was no request,
				// routing starts now.
				if (versionCheck) loader.setVisibility(View.VISIBLE);
				else startGame();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		ivLogo.startAnimation(anim);


		App.getInstance().trackScreenView("Splash Screen");
	}

	private void startGame() {

		// A forced update blocks routing entirely, and only the update message is shown.
		if (!isForceUpdateAvailable) {

			loader.setVisibility(View.GONE);
			boolean overridePendingTransition = false;
			if (isActivityAlive) {
				Intent intent = new Intent();


				// Tracking starts only for a stored user, because the task reads that user's id
				// when it finishes.
				if(App.getAppContext().getUserInfoDTO() != null)
				{
					TrackUser();
				}

				// Same first-match routing as after sign-in, with one extra branch: no stored user
				// goes to LauncherActivity.
				if (App.getAppContext().getUserInfoDTO() != null && StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getAvatar()) && StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getReferrerId()) && !App.getPreferences().isReferralSkipped()) {
					intent.setClass(activity, ReferralVerificationActivity.class);
				} else if (App.getAppContext().getUserInfoDTO() != null && StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getAvatar())) {
					intent.setClass(activity, SuccessRegistrationActivity.class);
				} else if (App.getAppContext().getUserInfoDTO() != null && App.getAppContext().getUserInfoDTO().hasTutorialCompleted() && !App.getAppContext().getUserInfoDTO().isHasShownTutorialCompleteMessage()) {
					intent.setClass(activity, StartGameActivity.class);
				} else if (App.getAppContext().getUserInfoDTO() != null && !App.getAppContext().getUserInfoDTO().hasTutorialCompleted()) {
					if (!StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getAvatar()) && App.getPreferences().getCompletedTutorialStation() == 0) {
						intent.setClass(activity, AvatarSelectionActivity.class);
					} else {
						intent.setClass(activity, TutorialStageActivity.class);
					}
				} else if (App.getAppContext().getUserInfoDTO() != null) {
					intent.setClass(activity, MenuActivity.class);
					// Only the menu gets the slide animation, which is applied right after
					// startActivity.
					overridePendingTransition = true;
				} else {
					intent.setClass(activity, LauncherActivity.class);

				}
				startActivity(intent);
				if (overridePendingTransition) {

					overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
				}
				SoundHelper.playSound(R.raw.s_play);
				delayedFinish();
			}


		} else {
			loader.setVisibility(View.GONE);
			// OK opens the store listing. An exception from startActivity, such as no app able to
			// open the link, is caught and logged.
			SnackBarUtils.showSnackBar(activity, appUpdateMessage == null ? getString(R.string.app_update) : appUpdateMessage, new AlertMessageDialogFragment.Callback() {
				@Override
				public void onClickOk() {
					try {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.surpleplay&hl=en"));
						startActivity(i);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		}


	}

	@Override
	protected void onPause() {
		super.onPause();
		isActivityAlive = false;
	}


	private void versionCheck() {
		if (ConnectivityUtil.isConnected()) {
			versionCheck = true;
			Map<String, Object> map = new HashMap<>();
			map.put("App", "android");


			// Requests the android app config. Both callbacks hide the loader, clear versionCheck
			// and start the game if the animation has already ended.
			App.getAPIHelper().requestAppVersion(map, new APICallback<Map>(activity) {
				@Override
				public void onResponse(Map map) {
					loader.setVisibility(View.GONE);
					AppConfigDTO appDTO = JsonHelper.getAppConfig(map);
					if (appDTO != null) {
						try {
							isForceUpdateAvailable = appDTO.isForcefullUpdate();
							if (isForceUpdateAvailable) {
								appUpdateMessage = getString(R.string.app_update);
								// The forced flag is kept only while the installed versionCode is
								// below the server's version code. Installed 12 with server "12"
								// clears it, while server "13" keeps the update screen. Any parse
								// or lookup error also clears it.
								if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode >= Double.parseDouble(appDTO.getVersionCode()))
									isForceUpdateAvailable = false;
							}
						} catch (Exception e) {
							isForceUpdateAvailable = false;
							e.printStackTrace();
						}
					}
					// The request is marked done before animationEnded is checked. If the
					// animation has not ended yet, its end handler sees false and starts the game
					// itself.
					versionCheck = false;
					if (animationEnded) startGame();
				}

				@Override
				public void onFailure(String s) {
					// A failed request leaves isForceUpdateAvailable unchanged and lets routing go
					// ahead.
					loader.setVisibility(View.GONE);
					versionCheck = false;
					if (animationEnded) startGame();
				}
			});
		} else {
			versionCheck = false;
		}
	}

	public void TrackUser() {
		GetIPAndCallTrackUser verTask = new GetIPAndCallTrackUser(this);
		// An AsyncTask can run only once, so a new task is created on each call.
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

			App.getPreferences().saveData("ipAddress", result);
			TrackUserDTO trackUserDTO = new TrackUserDTO();


			trackUserDTO.Id = "";
			// The id is read from the stored user when the task finishes. startGame starts this
			// task only when that user exists.
			trackUserDTO.UserId =App.getAppContext().getUserInfoDTO().getId() ;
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
