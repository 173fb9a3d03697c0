/*
 * Runs the sign-up screen: it checks whether an email or username is available with the server
 * when that field loses focus, then submits a registration and moves to
 * ReferralVerificationActivity. Four flags link these steps. A field is marked verified once an
 * availability response arrives, and editing the field clears that mark. validateFields needs both
 * marks and both availability results before onClickRegister builds a RegisterDTO. The terms and
 * privacy links open TermsPolicyActivity.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.appsflyer.AppsFlyerLib;
import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.RegisterDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;
import com.ixritix.surpleplay.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

	@Bind(R.id.etEmailAddress)
	EditText etEmailAddress;
	@Bind(R.id.pdEmailLoader)
	View pdEmailLoader;
	@Bind(R.id.ivEmailCorrect)
	View ivEmailCorrect;
	@Bind(R.id.etFullName)
	EditText etFullName;
	/**
	 * Id etPinCode is bound to the etPhoneNumber field, and its value is sent as the optional
	 * phone number.
	 */
	@Bind(R.id.etPinCode)
	EditText etPhoneNumber;
	@Bind(R.id.etUsername)
	EditText etUsername;
	@Bind(R.id.pdUserName)
	View pdUsername;
	@Bind(R.id.ivUserName)
	View ivUsername;
	@Bind(R.id.etPassword)
	EditText etPassword;
	@Bind(R.id.ivShowPassword)
	ImageView ivShowPassword;
	@Bind(R.id.cbTerms)
	CheckBox cbTerms;
	@Bind(R.id.tvTermsOfUse)
	TextView tvTermsOfUse;

	/**
	 * A verified flag means a check response arrived for the current text. The matching available
	 * flag holds that response's result and counts only while verified is true, which is why
	 * validateFields tests verified first.
	 */
	private boolean isEmailVerified = false;
	private boolean isEmailAvailable = false;
	private boolean isUsernameVerified = false;
	private boolean isUsernameAvailable = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Remove notification bar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_register);
		// Binding must follow setContentView so the ids resolve, and must come before the two init
		// calls, which touch the indicator views.
		ButterKnife.bind(this);
		initEmailValidator();
		initUsernameValidator();
		tvTermsOfUse.setMovementMethod(new LinkMovementMethod());
		// Focus starts on email, so leaving that field triggers the first availability check.
		etEmailAddress.requestFocus();
	}

	/**
	 * This resets the email check to unverified and hides both the loader and the tick;
	 * isEmailAvailable keeps its old value.
	 */
	private void initEmailValidator() {
		isEmailVerified = false;
		pdEmailLoader.setVisibility(View.GONE);
		ivEmailCorrect.setVisibility(View.GONE);
	}

	private void initUsernameValidator() {
		isUsernameVerified = false;
		pdUsername.setVisibility(View.GONE);
		ivUsername.setVisibility(View.GONE);
	}

	@OnTextChanged(R.id.etEmailAddress)
	public void onEmailTextChanged() {
		// Only a finished check is undone. After a check, the first keystroke clears it, and the
		// next focus loss queries again.
		if (isEmailVerified) {
			initEmailValidator();
		}
	}

	@OnFocusChange(R.id.etEmailAddress)
	public void onEmailFocusChange(boolean hasFocus) {
		// A check runs only when the field loses focus, the device is online and the current text
		// has not been checked yet. When offline the flag stays false, so validateFields later
		// retries through this method.
		if (ConnectivityUtil.isConnected(activity) && !hasFocus && !isEmailVerified) {
			String email = etEmailAddress.getText().toString().trim();
			onEmailChanged(email);
		}
	}

	private void onEmailChanged(final String email) {
		// Blank input is ignored: no request and no error are made, and verified stays false.
		if (!StringUtils.isEmpty(email)) {
			if (CommonUtils.validateEmail(email)) {
				// The field is disabled while the request is out, so the text cannot change under
				// the check; each callback path re-enables it.
				etEmailAddress.setEnabled(false);
				pdEmailLoader.setVisibility(View.VISIBLE);
				ivEmailCorrect.setVisibility(View.GONE);
				Map<String, String> map = new HashMap<>();
				map.put("Email", email);
				App.getAPIHelper().userEmailAvailable(map, new APICallback<Map>(activity) {

					@Override
					public void onResponse(Map response) {
						// Any response marks the email verified, even one whose status is not
						// SUCCESS. Availability comes from the callback's status, not from the
						// response map.
						isEmailVerified = true;
						pdEmailLoader.setVisibility(View.GONE);
						isEmailAvailable = (Status.SUCCESS == getStatus());
						if (isEmailAvailable) {
							ivEmailCorrect.setVisibility(View.VISIBLE);
						} else {
							ivEmailCorrect.setVisibility(View.GONE);
						}
						etEmailAddress.setEnabled(true);
					}

					@Override
					public void onFailure(String message) {
						// A NEGATIVE status is shown as an error on the field and focus returns to
						// it. Verified is not set, so the next focus loss checks again. Any other
						// failure is handed to the base callback.
						if (Status.NEGATIVE == getStatus()) {
							isEmailAvailable = false;
							pdEmailLoader.setVisibility(View.GONE);
							etEmailAddress.setError(message);
							etEmailAddress.setEnabled(true);
							etEmailAddress.requestFocus();
						} else {
							pdEmailLoader.setVisibility(View.GONE);
							super.onFailure(message);
						}
						etEmailAddress.setEnabled(true);
					}
				});
			} else {
				// A malformed address is flagged on the field without contacting the server.
				isEmailAvailable = false;
				etEmailAddress.setError(getString(R.string.error_not_valid_email));
			}
		}
	}

	@OnTextChanged(R.id.etUsername)
	public void onUsernameTextChanged() {
		if (isUsernameVerified) {
			initUsernameValidator();
		}
	}

	@OnFocusChange(R.id.etUsername)
	public void onUsernameFocusChange(boolean hasFocus) {
		if (ConnectivityUtil.isConnected(activity) && !hasFocus && !isUsernameVerified) {
			final String username = etUsername.getText().toString().trim();
			if (!StringUtils.isEmpty(username)) {
				// Any space rejects the username locally. Because the text was trimmed first, "
				// john" becomes "john" and is checked, while "john doe" never reaches the server.
				if (!username.contains(" ")) {
					etUsername.setEnabled(false);
					pdUsername.setVisibility(View.VISIBLE);
					ivUsername.setVisibility(View.GONE);
					Map<String, String> map = new HashMap<>();
					map.put("userName", username);
					App.getAPIHelper().userNameAvailable(map, new APICallback<Map>(activity) {

						@Override
						public void onResponse(Map response) {
							// This mirrors the email check: any response sets verified,
							// availability follows the SUCCESS status, and the field is
							// re-enabled.
							isUsernameVerified = true;
							pdUsername.setVisibility(View.GONE);
							isUsernameAvailable = Status.SUCCESS == getStatus();
							if (isUsernameAvailable) {
								ivUsername.setVisibility(View.VISIBLE);
							} else {
								ivUsername.setVisibility(View.GONE);
							}
							etUsername.setEnabled(true);
						}

						@Override
						public void onFailure(String message) {
							if (Status.NEGATIVE == getStatus()) {
								isUsernameAvailable = false;
								pdUsername.setVisibility(View.GONE);
								etUsername.setError(message);
								etUsername.setEnabled(true);
								etUsername.requestFocus();
							} else {
								pdUsername.setVisibility(View.GONE);
								super.onFailure(message);
							}
							etUsername.setEnabled(true);
						}
					});
				} else {
					SnackBarUtils.showSnackBar(activity, R.string.error_username_spaces_not_allowed);
				}
			}
		}
	}

	@OnClick(R.id.btnClose)
	public void onClickClose() {
		finish();
	}

	@OnClick(R.id.ivShowPassword)
	public void onClickShowPassword() {
		// The icon's selected state doubles as the visibility flag: selected means the password is
		// shown as plain text.
		if (ivShowPassword.isSelected()) {
			ivShowPassword.setSelected(false);
			etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		} else {
			ivShowPassword.setSelected(true);
			etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		// This moves the cursor to the end of the text after the transformation is swapped.
		etPassword.setSelection(etPassword.getText().length());
	}

	@OnClick(R.id.btnRegister)
	public void onClickRegister() {
		// Values are read before validation. Email, name and username are trimmed, but password
		// and phone number are sent as typed.
		final String email = etEmailAddress.getText().toString().trim();
		final String fullName = etFullName.getText().toString().trim();
		final String username = etUsername.getText().toString().trim();
		final String password = etPassword.getText().toString();
		final String phoneNumber = etPhoneNumber.getText().toString();
		if (validateFields()) {
			RegisterDTO registerDTO = new RegisterDTO();
			registerDTO.email = email;
			registerDTO.fullName = fullName;
			registerDTO.userName = username;
			registerDTO.password = password;
			// An empty phone number leaves registerDTO.phoneNumber unset.
			if (!StringUtils.isEmpty(phoneNumber)) {
				registerDTO.phoneNumber = phoneNumber;
			}
			// When offline, registration is skipped even after validation has passed.
			if (ConnectivityUtil.isConnected(activity)) {
				showProgressDialog();
				App.getAPIHelper().userRegister(registerDTO, new APICallback<Map>(activity) {

					@Override
					public void onResponse(Map response) {
						// If no user info can be read from the response, the dialog is closed and
						// this screen stays open.
						UserInfoDTO userInfoDTO = JsonHelper.getUserInfo(response);
						if (userInfoDTO != null) {
							App.getAppContext().setUserInfoDTO(userInfoDTO);
							AppsFlyerLib mAppsFlyerLib = AppsFlyerLib.getInstance();
							Map<String, Object> eventValue = new HashMap<>();
							eventValue.put("af_registration_method", "email");
							mAppsFlyerLib.trackEvent(RegisterActivity.this.activity, "af_complete_registration", eventValue);
							Intent intent = new Intent(RegisterActivity.this.activity, ReferralVerificationActivity.class);
							// NEW_TASK together with CLEAR_TASK starts the referral screen as the
							// root of a fresh task, which removes this screen and earlier ones
							// from the back stack.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(intent);
							dismissProgressDialog();
							delayedFinish();
						} else {
							dismissProgressDialog();
						}
					}

					@Override
					public void onFailure(String message) {
						dismissProgressDialog();
						super.onFailure(message);
					}
				});
			}
		}
	}

	@OnClick(R.id.vgTnCContainer)
	public void onClickTnCContainer() {
		// Tapping anywhere in the container flips the checkbox, so the whole row acts as its
		// label.
		cbTerms.setChecked(!cbTerms.isChecked());
	}

	@OnClick(R.id.tvTermsOfUse)
	public void onClickTermsConditions() {
		Intent toTerms = new Intent(activity, TermsPolicyActivity.class);
		// The terms and privacy handlers open the same activity and differ only in the boolean
		// TERMS_OF_USE extra.
		toTerms.putExtra("TERMS_OF_USE", true);
		startActivity(toTerms);
	}

	@OnClick(R.id.tvPrivacyPolicy)
	public void onClickPrivacyPolicy() {
		Intent toPolicy = new Intent(activity, TermsPolicyActivity.class);
		toPolicy.putExtra("TERMS_OF_USE", false);
		startActivity(toPolicy);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows one snackbar; the
	 * method returns true only if every check passes. If the email or username has not been
	 * checked yet, its check starts through the focus handler and the method returns false, so the
	 * user must press register again after the response.
	 */
	public boolean validateFields() {
		boolean valid = false;
		String email = etEmailAddress.getText().toString();
		String fullName = etFullName.getText().toString();
		String username = etUsername.getText().toString();
		String password = etPassword.getText().toString();
		String phoneNumber = etPhoneNumber.getText().toString();
		if (StringUtils.isEmpty(email)) {
			SnackBarUtils.showSnackBar(activity, R.string.error_email_empty);
		} else if (!CommonUtils.validateEmail(email)) {
			SnackBarUtils.showSnackBar(activity, R.string.error_not_valid_email);
		} else if (!isEmailVerified) {
			onEmailFocusChange(false);
		} else if (!isEmailAvailable) {
			SnackBarUtils.showSnackBar(activity, R.string.error_email_already_registered);
		} else if (StringUtils.isEmpty(fullName)) {
			SnackBarUtils.showSnackBar(activity, R.string.error_full_name_empty);
		} else if (StringUtils.isEmpty(username)) {
			SnackBarUtils.showSnackBar(activity, R.string.error_username_empty);
		} else if (!isUsernameVerified) {
			onUsernameFocusChange(false);
		} else if (!isUsernameAvailable) {
			SnackBarUtils.showSnackBar(activity, R.string.error_username_already_taken);
		} else if (!StringUtils.isEmpty(phoneNumber) && phoneNumber.length() < 10) {
			SnackBarUtils.showSnackBar(activity, R.string.error_phone_number_length);
		} else if (StringUtils.isEmpty(password)) {
			SnackBarUtils.showSnackBar(activity, R.string.error_password_empty);
		} else if (!cbTerms.isChecked()) {
			SnackBarUtils.showSnackBar(activity, R.string.error_accept_terms);
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	public void onBackPressed() {
		// Back acts like the close button and finishes this screen.
		onClickClose();
	}
}
