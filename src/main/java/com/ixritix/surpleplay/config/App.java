package com.ixritix.surpleplay.config;

import android.app.Application;
import android.content.Context;

import com.ixritix.surpleplay.api.APIHelper;
import com.ixritix.surpleplay.db.DBHelper;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.MiscellaneousTextHelper;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Application class. Starts the app's singletons and gives static access to them. The user it
 * holds is the one object kept by the preferences, so both copies always match and survive a
 * restart.
 */
public class App extends Application {

    private static App instance;
    private AppPreferences preferences;
    private APIHelper apiHelper;
    private DBHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Preferences come first: the helpers below read them while starting.
        preferences = new AppPreferences(this);
        apiHelper = APIHelper.init(this);
        dbHelper = DBHelper.init();
        JsonHelper.init();
        SoundHelper.init();
        MusicHelper.init();
        MiscellaneousTextHelper.init();
    }

    public static App getAppContext() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    public static AppPreferences getPreferences() {
        return instance.preferences;
    }

    public static APIHelper getAPIHelper() {
        return instance.apiHelper;
    }

    public static DBHelper getDbHelper() {
        return instance.dbHelper;
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public static void showToast(Context context, int messageResId) {
        ToastUtils.showToast(context, messageResId);
    }

    public UserInfoDTO getUserInfoDTO() {
        return preferences.getUserInfo();
    }

    /**
     * Stores the user in preferences; null removes it.
     */
    public void setUserInfoDTO(UserInfoDTO userInfoDTO) {
        preferences.setUserInfo(userInfoDTO);
    }

    /**
     * No analytics service is attached; the screen name is only logged.
     */
    public void trackScreenView(String screenName) {
        Logger.info("Screen: " + screenName);
    }
}
