/*
 * Runs the main menu screen. After inflating and binding the layout, it underlines the four footer
 * links, sends a user with no username to the username screen, and refreshes the cached user info
 * from the server. While visible, it plays the theme music and shows an avatar chosen from the
 * cached gender and avatar. Each button handler opens another screen, some with an extra and some
 * with a delayed finish of this menu. User data lives in App's context and preferences, which the
 * sync callback updates.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MenuActivity extends BaseActivity {

    /**
     * Filled by the generated binder during ButterKnife.bind, and null before that call and after
     * unbind.
     */
    @Bind(R.id.tvFaq)
    TextView tvFAQ;

    @Bind(R.id.tvTermsOfUse)
    TextView tvTermsOfUse;

    @Bind(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    @Bind(R.id.tvContactUs)
    TextView tvContactUs;

    @Bind(R.id.ivUserInfo)
    ImageView ivUserInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must run before any field below is used;
        // otherwise the lookups fail or the fields are still null.
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);

        // ORing in UNDERLINE_TEXT_FLAG keeps the view's existing paint flags and only adds the
        // underline.
        tvFAQ.setPaintFlags(tvFAQ.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTermsOfUse.setPaintFlags(tvTermsOfUse.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyPolicy.setPaintFlags(tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvContactUs.setPaintFlags(tvContactUs.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The redirect does not return from this method, so syncUserInfo still runs even when
        // checkUserName has started the username screen.
        checkUserName();
        syncUserInfo();
    }

    /**
     * Skips the check when no user info is cached. The intent flags clear the whole task, so the
     * menu itself is removed from the back stack and the user cannot return to it without a
     * username.
     */
    private void checkUserName() {
        if (App.getAppContext().getUserInfoDTO() != null) {
            if (StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getUserName())) {
                Intent intent = new Intent(activity, ChangeUsernameActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on each resume and stopped in onPause, so the music plays only while the menu is
        // in the foreground.
        MusicHelper.playMusic(R.raw.m_theme_2, true);
        App.getInstance().trackScreenView("Menu Screen");

        //Set gender and user Info Avatar
        String userAvatar = App.getAppContext().getUserInfoDTO().getAvatar();
        // The avatar is read from the cached user info on each resume. A sync response that
        // arrives later updates the cache but not this image until the next resume.
        ivUserInfo.setImageResource(CommonUtils.getAvatar(App.getAppContext().getUserInfoDTO().getGender(), userAvatar));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicHelper.stopMusic();
    }

    @OnClick(R.id.ivSettings)
    public void onClickSettings() {
        startActivity(new Intent(activity, SettingsActivity.class));
    }

    @OnClick(R.id.btnPlay)
    public void onClickPlayGame() {
        SoundHelper.playSound(R.raw.s_play);
        startActivity(new Intent(activity, DashboardActivity.class));
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        // Play, rewards and store call delayedFinish after starting their screen. Leaderboard and
        // user info instead leave the menu in place and tell the next screen it was opened from
        // the menu.
        delayedFinish();
    }

    @OnClick(R.id.btnMissionLeaders)
    public void onClickLeaderBoard() {
        SoundHelper.playSound(R.raw.s_main_button);
        Intent intent = new Intent(activity, LeaderBoardActivity.class);
        intent.putExtra("FROM_MENU_SCREEN", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @OnClick(R.id.btnUserInfo)
    public void onClickUserInfo() {
        SoundHelper.playSound(R.raw.s_main_button);
        Intent intent = new Intent(activity, VoyagerInfoActivity.class);
        intent.putExtra("FROM_MENU_SCREEN", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @OnClick(R.id.btnMissionRewards)
    public void onClickWallet() {
        SoundHelper.playSound(R.raw.s_main_button);
        startActivity(new Intent(activity, MissionRewardsActivity.class));
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        delayedFinish();
    }

    @OnClick(R.id.btnStore)
    public void onClickStore() {
        SoundHelper.playSound(R.raw.s_main_button);
        startActivity(new Intent(activity, SurpleStoreActivity.class));
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        delayedFinish();
    }

    @OnClick(R.id.tvFaq)
    public void onClickFAQ() {
        startActivity(new Intent(activity, FaqActivity.class));
    }

    @OnClick(R.id.tvTermsOfUse)
    public void onClickTermsOfUse() {
        // One TermsPolicyActivity serves both documents: TERMS_OF_USE true here asks for the terms
        // of use, and false in onClickPrivacyPolicy asks for the privacy policy.
        Intent toTerms = new Intent(activity, TermsPolicyActivity.class);
        toTerms.putExtra("TERMS_OF_USE", true);
        startActivity(toTerms);
    }

    @OnClick(R.id.tvPrivacyPolicy)
    public void onClickPrivacyPolicy() {
        Intent toPolicy = new Intent(activity, TermsPolicyActivity.class);
        toPolicy.putExtra("TERMS_OF_USE", false);
        startActivity(toPolicy);
    }

    @OnClick(R.id.tvContactUs)
    public void onClickContactUs() {
        startActivity(new Intent(activity, ContactUsActivity.class));
    }

    @OnClick(R.id.ivShare)
    public void share() {
        // The username comes from App.getPreferences(), not from the app-context copy that
        // syncUserInfo replaces.
        String shareContent = "Come on board! Travelling through SurplePlay is awesome. Come compete with me and let and the best traveller win. Start your journey and use my username: \"" + App.getPreferences().getUserInfo().getUserName() + "\" as your referrer's username while on" +
                "-boarding. Download now on Andorid: https://play.google.com/store/apps/details?id=PLAY_STORE_APP_ID&hl=en or on https://itunes.apple.com/in/app/surpleplay/idAPP_STORE_APP_ID?mt=8 P.S You could win Real Cash everyday.\n";

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_TEXT, shareContent);
        startActivity(Intent.createChooser(share, "Share App Link:"));
    }

    /**
     * Does nothing when offline. The request sends only the cached user id, under the key userid.
     */
    public void syncUserInfo() {
        if (ConnectivityUtil.isConnected()) {
            // Makes the hardware volume keys adjust the music stream for this activity.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());

            App.getAPIHelper().requestUserInfo(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onFailure(String message) {
                }

                @Override
                public void onResponse(Map map) {
                    // A null map is skipped. Otherwise the parsed user replaces the cached one,
                    // and its bank and PAN verification statuses are saved to preferences.
                    if (map != null) {
                        UserInfoDTO userInfoDTO = JsonHelper.getUserInfo(map);
                        App.getAppContext().setUserInfoDTO(userInfoDTO);
                        App.getPreferences().setBankVerificationStatus(userInfoDTO.getBankVerificationStatus());
                        App.getPreferences().setPanVerificationStatus(userInfoDTO.getPanVerificationStatus());
                    }
                }
            });
        }
    }
}
