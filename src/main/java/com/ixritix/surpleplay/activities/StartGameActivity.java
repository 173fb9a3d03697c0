/*
 * Screen shown once the tutorial is done. On creation it reports a tutorial-completion event
 * through AppsFlyer, binds its views and labels the start button with the world name from the
 * cached user info. Pressing the button while the device is online tells the server the completion
 * message was shown. It then stores the returned status on the user DTO and opens the menu as a
 * fresh task.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.SnackBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Function:
 * Shown when the tutorial is completed; the start button leads to the menu screen
 */
public class StartGameActivity extends BaseActivity {

    @Bind(R.id.btnStart)
    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_tutorial);
        AppsFlyerLib mAppsFlyerLib  = AppsFlyerLib.getInstance();
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_success", true);
        eventValue.put("af_content_id", "1234567");
        mAppsFlyerLib.trackEvent(activity, "af_tutorial_completion", eventValue);
        ButterKnife.bind(this);

        if (App.getPreferences().getUserInfo() != null) {
            btnStart.setText("Enter " + App.getPreferences().getUserInfo().getStageInfo().getWorldName());
        }
    }

    @OnClick(R.id.btnStart)
    public void onClickStartGame() {
        onClickGotIt();
    }

    /**
     * Go to menu screen, if start button is clicked
     */
    private void onClickGotIt() {
        // When offline nothing happens at all: no dialog, no request, and the user stays on this
        // screen.
        if (ConnectivityUtil.isConnected(activity)) {
            showProgressDialog();

            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());

            App.getAPIHelper().requestMessageTutorialCompleteShown(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    dismissProgressDialog();
                    UserInfoDTO user = App.getAppContext().getUserInfoDTO();

                    // The response's status entry is cast to Boolean and kept as the user's flag
                    // for having seen the completion message.
                    user.setHasShownTutorialCompleteMessage((Boolean) map.get("status"));

                    App.getAppContext().setUserInfoDTO(user);

                    Intent intent = new Intent(activity, MenuActivity.class);
                    // Clearing the task means pressing back from the menu does not return to this
                    // screen or to earlier tutorial screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(intent);
                }

                @Override
                public void onFailure(String message) {
                    // On failure the progress dialog closes and the server message is shown, so
                    // the user stays here and can press the button again.
                    dismissProgressDialog();
                    SnackBarUtils.showSnackBar(activity, message);
                }
            });
        }
    }
}
