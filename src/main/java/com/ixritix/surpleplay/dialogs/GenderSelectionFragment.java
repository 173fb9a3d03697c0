/*
 * Shows a centered dialog with no title and a transparent background, in which the user taps a
 * male or female image. That gender is then sent to the settings-update API together with the
 * profile fields passed in through setData. Call setData, and optionally setCallback, before the
 * user taps. A non-null response updates the cached user info and marks the gender as set.
 * onDismiss then passes that flag to the callback, so the caller can tell whether the dialog
 * closed after a save or without one.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.SnackBarUtils;

import java.util.HashMap;
import java.util.Map;

public class GenderSelectionFragment extends DialogFragment {
    private Callback callback;
    private Activity activity;
    private String username, fullName, address, mobileNumber, serverDOB;
    /**
     * Stays false until a non-null response arrives, and is read in onDismiss.
     */
    private boolean isGenderSet = false;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setData(String username, String fullName, String address, String mobileNumber, String serverDOB) {
        this.username = username;
        this.fullName = fullName;
        this.address = address;
        this.mobileNumber = mobileNumber;
        this.serverDOB = serverDOB;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gender_selection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for the API callback and the snackbar in setGender, which both cast it to
        // BaseActivity, so the hosting activity must be one.
        activity = getActivity();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before any content is added, which is why this is done
        // on the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @OnClick(R.id.ivMale)
    public void onClickMale() {
        setGender("m");
    }

    @OnClick(R.id.ivFemale)
    public void onClickFeMale() {
        setGender("f");
    }

    /**
     * Sends the whole profile, not just the gender. The user id comes from stored preferences and
     * the other fields come from setData, so any field setData did not supply is sent as null.
     * gender is "m" or "f", coming from the two click handlers.
     */
    private void setGender(final String gender) {
        UserInfoDTO userInfoDTO = App.getPreferences().getUserInfo();
        Map<String, Object> requestMap = new HashMap();
        requestMap.put("UserId", userInfoDTO.getId());
        requestMap.put("Username", username);
        requestMap.put("FirstName", fullName);
        requestMap.put("MobileNumber", mobileNumber);
        requestMap.put("Address", address);
        requestMap.put("BirthDate", serverDOB);
        requestMap.put("Gender", gender);

        App.getAPIHelper().updateSettingsUserInfo(requestMap, new APICallback<Map>((BaseActivity) activity) {
            @Override
            public void onResponse(Map map) {
                // A null map counts as no result: nothing is cached, the flag stays false and the
                // dialog stays open.
                if (map != null) {
                    UserInfoDTO userInfoDTO = App.getAppContext().getUserInfoDTO();
                    userInfoDTO.setGender(gender);
                    App.getAppContext().setUserInfoDTO(userInfoDTO);
                    isGenderSet = true;
                    // The dialog closes and the snackbar shows only when the response carries a
                    // message. Otherwise the gender is saved and cached, but the dialog stays up
                    // until dismissed some other way.
                    if (map.containsKey("message")) {
                        dismiss();
                        SnackBarUtils.showSnackBar((BaseActivity) activity, (String) map.get("message"));
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether after a save or when the user simply closes the dialog,
        // so genderSet is what tells the two apart.
        if (callback != null) {
            callback.onDismiss(isGenderSet);
        }
    }

    public interface Callback {
        void onDismiss(boolean genderSet);
    }
}
