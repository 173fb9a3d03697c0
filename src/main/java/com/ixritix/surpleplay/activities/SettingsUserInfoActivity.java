/*
 * Shows and edits the signed-in user's profile: full name, mobile, address, city, postal code,
 * birth date and gender. onCreate binds the views and then requests the stored profile, and the
 * response fills the fields. Save copies the edited text into member fields, converts the birth
 * date for the server and validates. It then asks for the password before sending the update, and
 * on success updates the cached user info. An optional "WITHDRAW_REQUEST" intent extra makes every
 * field mandatory and has the screen return a result flag when it finishes.
 */
package com.ixritix.surpleplay.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.GenderListAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dialogs.VerifyPasswordDialogFragment;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsUserInfoActivity extends BaseActivity {
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.tvUsername)
    TextView tvUsername;
    @Bind(R.id.etFullName)
    EditText etFullName;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.tvDob)
    TextView tvDob;
    @Bind(R.id.spGender)
    Spinner spGender;
    @Bind(R.id.btnAction)
    ImageView btnAction;
    @Bind(R.id.btnStatistics)
    ImageView btnStatistics;
    @Bind(R.id.etCity)
    EditText etCity;
    @Bind(R.id.etPinCode)
    EditText etPincode;
    @Bind(R.id.tvEmailAddress)
    TextView tvEmailAddress;
    @Bind(R.id.tvTip)
    TextView tvWithdrawTip;
    /**
     * The save flow shares these values between onClickSave, validateFields and the asynchronous
     * password and update callbacks. serverDOB holds the ISO-like string from the server after
     * loading, and holds the "MM-dd-yyyy" form after a save converts it.
     */
    private String fullName, gender, address, city, pincode, mobileNumber, appDOB, serverDOB;
    private boolean withdrawRequest;

    /**
     * checkRequest runs first so that withdrawRequest is set before the load response or a save
     * reads it. initGenderAdapter runs before initFields so the spinner has items when the
     * response selects one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_user_info);
        ButterKnife.bind(this);
        checkRequest();
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        initGenderAdapter();
        initFields();
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        finish();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // Looking up the tag first stops repeated taps from stacking several statistics dialogs on
        // top of each other.
        if (getSupportFragmentManager().findFragmentByTag(StatisticsDialogFragment.class.getSimpleName()) == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), StatisticsDialogFragment.class.getSimpleName());
        }
    }

    // Initializes gender adapter.
    private void initGenderAdapter() {
        // The position order matters elsewhere: 0 is the prompt, 1 is male and 2 is female.
        // Loading, validation and saving all rely on these indices.
        String[] genders = {getString(R.string.gender_selection), getString(R.string.gender_male), getString(R.string.gender_female)};
        spGender.setAdapter(new GenderListAdapter(activity, Arrays.asList(genders)));
        spGender.setPopupBackgroundResource(R.drawable.background_spinner_popup);
    }

    // Initializes fields.
    private void initFields() {
        showProgressDialog();
        HashMap<String, Object> requestMap = new HashMap<>();
        // The request is keyed by the id of the user held in the app context.
        requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());

        App.getAPIHelper().requestSettingsUserInfo(requestMap, new APICallback<Map>(activity) {
            @Override
            public void onResponse(Map map) {
                // A null response leaves every field as it is.
                if(map != null) {
                    tvUsername.setText(getString(R.string.user_name, (String) map.get("Username")));
                    String firstName = (String) map.get("FirstName");
                    String lastName = (String) map.get("LastName");
                    // The full name is the first name, plus a space and the last name when the
                    // last name is not empty. A missing last name leaves the first name alone.
                    fullName = firstName;
                    if(!StringUtils.isEmpty(lastName)) {
                        fullName = firstName + " " + lastName;
                    }
                    etFullName.setText(fullName);
                    mobileNumber = (String) map.get("MobileNumber");
                    address = (String) map.get("Address");
                    serverDOB = (String) map.get("BirthDate");
                    tvEmailAddress.setText(getString(R.string.email_address, (String) map.get("Email")));
                    etPincode.setText((String) map.get("PostalCode"));
                    etCity.setText((String) map.get("City"));

                    // The tip is shown only when the screen was opened for a withdrawal, because
                    // that mode requires every field.
                    tvWithdrawTip.setVisibility(withdrawRequest ? View.VISIBLE : View.GONE);

                    // Mobile and address overwrite the field only when the server sent a value, so
                    // any hint text stays visible otherwise.
                    if(!StringUtils.isEmpty(mobileNumber)) {
                        etMobile.setText(mobileNumber);
                    }
                    if(!StringUtils.isEmpty(address)) {
                        etAddress.setText(address);
                    }
                    if(!StringUtils.isEmpty(serverDOB)) {
                        // The server value is reformatted for display. For example
                        // "1990-05-07T00:00:00" is parsed and shown as "07/05/1990". If it does
                        // not parse, the error is logged and tvDob keeps its current text.
                        String dob = map.get("BirthDate").toString();
                        try {
                            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                            Date date = serverFormat.parse(dob);
                            SimpleDateFormat appFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                            tvDob.setText(appFormat.format(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The server codes map to spinner positions: "f" to 2, "m" to 1, and anything
                    // else, including null, to the prompt at 0.
                    if("f".equals(map.get("Gender"))) {
                        spGender.setSelection(2);
                    } else if("m".equals(map.get("Gender"))) {
                        spGender.setSelection(1);
                    } else {
                        spGender.setSelection(0);
                    }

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

    // Returns the value as a string, padded with a leading zero if below 10.
    private String getIntString (int value) {
        // Pads single digits for the date text. For example 7 becomes "07" and 12 stays "12".
        return (value < 10) ? String.valueOf("0" + value) : String.valueOf(value);
    }

    @OnClick(R.id.btnSave)
    public void onClickSave() {
        // The text is copied into fields here because the password and update callbacks read these
        // values later, after the dialog closes.
        fullName = etFullName.getText().toString();
        mobileNumber = etMobile.getText().toString();
        address = etAddress.getText().toString();
        appDOB = tvDob.getText().toString();
        city = etCity.getText().toString();
        pincode = etPincode.getText().toString();
        // The displayed date is converted to the server's save format. For example "07/05/1990"
        // becomes "05-07-1990". If tvDob is empty or does not parse, the error is logged and
        // serverDOB is not reassigned.
        try {
            SimpleDateFormat serverFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date date = serverFormat.parse(appDOB);
            SimpleDateFormat appFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
            serverDOB = appFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Validation runs first and shows its own snackbar on failure. Connectivity is checked
        // only for valid input, and nothing is sent until the password dialog reports success.
        if(validateFields() && ConnectivityUtil.isConnected(activity)) {
            VerifyPasswordDialogFragment fragment = new VerifyPasswordDialogFragment();
            fragment.setMessageText(getString(R.string.message_user_info_password));
            fragment.setCallback(new VerifyPasswordDialogFragment.Callback() {
                @Override
                public void onPasswordVerified() {
                    // validateFields rejects position 0, so only 1 (male) or 2 (female) reaches
                    // this point. Every position other than 1 is sent as "f".
                    if(1 == spGender.getSelectedItemPosition()) {
                        gender = "m";
                    } else {
                        gender = "f";
                    }

                    // The whole full name, including any last name, is sent under "FirstName".
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("UserId", App.getPreferences().getUserInfo().getId());
                    requestMap.put("FirstName", fullName);
                    requestMap.put("MobileNumber", mobileNumber);
                    requestMap.put("Address", address);
                    requestMap.put("BirthDate", serverDOB);
                    requestMap.put("Gender", gender);
                    requestMap.put("City", city);
                    requestMap.put("PostalCode", pincode);

                    App.getAPIHelper().updateSettingsUserInfo(requestMap, new APICallback<Map>(activity) {
                        @Override
                        public void onResponse(Map map) {
                            // After a non-null response, the cached user info is updated with the
                            // sent values. FirstName and LastName from the response replace the
                            // local ones when present, so the cache follows how the server split
                            // the name.
                            if (map != null) {
                                UserInfoDTO userInfoDTO = App.getAppContext().getUserInfoDTO();
                                userInfoDTO.setFullName(fullName);
                                userInfoDTO.setPhoneNumber(mobileNumber);
                                userInfoDTO.setGender(gender);
                                userInfoDTO.setCity(city);
                                userInfoDTO.setPincode(pincode);
                                userInfoDTO.setAddress(address);
                                if (map.containsKey("FirstName")) {
                                    userInfoDTO.setFirstName((String) map.get("FirstName"));
                                }
                                if (map.containsKey("LastName")) {
                                    userInfoDTO.setLastName((String) map.get("LastName"));
                                }
                                App.getAppContext().setUserInfoDTO(userInfoDTO);

                                // The screen closes only through the OK of this message, so a
                                // response without "message" leaves the user on the screen.
                                if (map.containsKey("message")) {
                                    SnackBarUtils.showSnackBar(activity, (String) map.get("message"), new AlertMessageDialogFragment.Callback() {
                                        @Override
                                        public void onClickOk() {
                                            // In withdrawal mode the caller receives RESULT_OK
                                            // with "WITHDRAW_REQUEST_RESULT" set to true.
                                            // Otherwise the activity finishes without setting a
                                            // result.
                                            if(withdrawRequest) {
                                                Intent intent = new Intent();
                                                intent.putExtra("WITHDRAW_REQUEST_RESULT", true);
                                                setResult(Activity.RESULT_OK, intent);
                                            }
                                            finish();
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            });
            fragment.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Returns true only when every check passes, and shows the snackbar for the first check that
     * fails. A full name is always required. In withdrawal mode, mobile (at least 10 characters),
     * address, city, postal code (at least 6), birth date and gender are all required. Otherwise
     * mobile and postal code are optional, but a value that is given must meet the same minimum
     * length, and a gender must still be chosen.
     */
    public boolean validateFields() {
        boolean flag = false;
        if (StringUtils.isEmpty(fullName)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_full_name_empty);
        } else if(withdrawRequest) {
            if (StringUtils.isEmpty(mobileNumber)) {
                SnackBarUtils.showSnackBar(activity, R.string.error_mobile_number_empty);
            } else if (mobileNumber.length() < 10) {
                SnackBarUtils.showSnackBar(activity, R.string.error_mobile_number_length);
            } else if (StringUtils.isEmpty(address)) {
                SnackBarUtils.showSnackBar(activity, R.string.error_address_empty);
            } else if (StringUtils.isEmpty(city)) {
                SnackBarUtils.showSnackBar(activity, R.string.error_city_empty);
            } else if (StringUtils.isEmpty(pincode)) {
                SnackBarUtils.showSnackBar(activity, R.string.error_empty_pincode);
            } else if (!StringUtils.isEmpty(pincode) && pincode.length() < 6) {
                SnackBarUtils.showSnackBar(activity, R.string.error_min_pincode_length);
            } else if (StringUtils.isEmpty(appDOB)) {
                SnackBarUtils.showSnackBar(activity, R.string.error_dob_empty);
            } else if(spGender.getSelectedItemPosition() == 0) {
                SnackBarUtils.showSnackBar(activity, R.string.error_select_gender);
            } else {
                flag = true;
            }
        } else if (!StringUtils.isEmpty(mobileNumber) && mobileNumber.length() < 10) {
            SnackBarUtils.showSnackBar(activity, R.string.error_phone_number_length);
        } else if (!StringUtils.isEmpty(pincode) && pincode.length() < 6) {
            SnackBarUtils.showSnackBar(activity, R.string.error_min_pincode_length);
        } else if(spGender.getSelectedItemPosition() == 0) {
            SnackBarUtils.showSnackBar(activity, R.string.error_select_gender);
        } else {
            flag = true;
        }
        return flag;
    }

    @OnClick(R.id.tvDob)
    public void showDatePickerDialog() {
        // The picker opens on today's date and is not preset from the date already shown.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);

        // Open dialog for selecting date.
        DatePickerDialog dialog = new DatePickerDialog(activity, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, hence the plus one. Picking May 7, 1990 arrives as
                // month 4 and is shown as "07/05/1990", the format that onClickSave parses.
                tvDob.setText(String.valueOf(getIntString(dayOfMonth) + "/" + getIntString(monthOfYear + 1) + "/" + year));
            }
        }, year, month, day);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The upper limit is the current moment, so a birth date in the future cannot be picked.
        dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        dialog.show();
    }

    private void checkRequest() {
        // Without the extra the screen runs in normal mode, with optional contact fields and no
        // result set on finish.
        withdrawRequest = getIntent().getBooleanExtra("WITHDRAW_REQUEST", false);
    }
}
