/*
 * Screen shown after registration that loads the user's profile from the server when it is
 * created. If the returned profile has no gender, it opens a gender selection dialog prefilled
 * with the other profile values. onCreate binds views, then getUserDetails requests the settings
 * user info for the logged-in user's id. The callback fills the username, name, address, mobile
 * and birth date fields, which showGenderSelection later hands to the dialog. Tapping add avatar
 * opens avatar selection and finishes this screen, and dismissing the gender dialog without a
 * gender finishes it too.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.GenderSelectionFragment;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SuccessRegistrationActivity extends BaseActivity {

    private String username;
    private String fullName;
    private String address;
    private String mobileNumber;
    private String serverDOB;
    /**
     * Holds this instance so the anonymous callbacks can pass the activity as their context; it is
     * set in onCreate before any request starts.
     */
    private BaseActivity activity;

    @OnClick(R.id.btnAddAvatar)
    public void onClickAddAvatar() {
        startActivity(new Intent(activity, AvatarSelectionActivity.class));
        delayedFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_registration);
        // Assigned before getUserDetails runs, because that method passes activity into the
        // callback constructor.
        activity = this;
        ButterKnife.bind(this);
        getUserDetails();
    }

    private void getUserDetails() {
        showProgressDialog();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
        App.getAPIHelper().requestSettingsUserInfo(dataMap, new APICallback<Map>(activity) {
            @Override
            public void onResponse(Map result) {
                dismissProgressDialog();
                if (result != null) {
                    username = (String) result.get("Username");
                    String firstName = (String) result.get("FirstName");
                    String lastName = (String) result.get("LastName");
                    // The last name is appended only when it is non-empty: "Ana" and "" give
                    // "Ana", while "Ana" and "Lee" give "Ana Lee".
                    fullName = firstName;
                    if (!StringUtils.isEmpty(lastName)) {
                        fullName = firstName + " " + lastName;
                    }
                    mobileNumber = (String) result.get("MobileNumber");
                    address = (String) result.get("Address");
                    serverDOB = (String) result.get("BirthDate");
                    String gender = (String) result.get("Gender");
                    // The fields above are filled before this check because showGenderSelection
                    // reads them when it builds the dialog.
                    if (StringUtils.isEmpty(gender)) {
                        showGenderSelection();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                super.onFailure(error);
            }
        });
    }

    private void showGenderSelection() {
        GenderSelectionFragment genderSelectionFragment = new GenderSelectionFragment();
        genderSelectionFragment.setData(username, fullName, address, mobileNumber, serverDOB);
        genderSelectionFragment.setCallback(new GenderSelectionFragment.Callback() {
            @Override
            public void onDismiss(boolean isSet) {
                // isSet false means the dialog closed without a gender being chosen, so the whole
                // screen is closed.
                if (!isSet) {
                    SuccessRegistrationActivity.this.finish();
                }
            }
        });
        // The fragment is added with no tag and no container. commitAllowingStateLoss lets the
        // commit go through even if the response arrives after the activity state was saved, but
        // that transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(genderSelectionFragment, null).commitAllowingStateLoss();
    }
}
