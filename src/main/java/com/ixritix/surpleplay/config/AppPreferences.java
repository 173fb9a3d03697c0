/*
 * Keeps the app's settings and progress in one private SharedPreferences file, with typed getters
 * that return a fixed default when a key is absent and setters that write through apply. The user
 * is the one value held in memory: getUserInfo parses the stored JSON once into a cached object,
 * setUserInfo replaces the cache and the storage together, and clearPreferences drops both. The
 * methods that take a key let callers use any name in the same file.
 */
package com.ixritix.surpleplay.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixritix.surpleplay.dtos.UserInfoDTO;

import java.util.Map;

/**
 * SharedPreferences wrapper. The user is stored as JSON and kept in memory as one object, so
 * changes made to the object returned by getUserInfo are seen by every caller.
 */
public class AppPreferences {

    /**
     * Every key below lives in this one file, which clearPreferences empties entirely.
     */
    private static final String PREFS_NAME = "app_preferences";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_COMPLETED_TUTORIAL_STATION = "completedTutorialStation";
    private static final String KEY_TOTAL_QUIZ_TIME = "totalQuizTime";
    private static final String KEY_VIDEO_QUALITY = "videoQuality";
    private static final String KEY_GAME_LANGUAGE = "gameLanguage";
    private static final String KEY_GAME_SOUND_FLAG = "gameSoundFlag";
    private static final String KEY_MUSIC_VOLUME = "musicVolume";
    private static final String KEY_SOUND_VOLUME = "soundVolume";
    private static final String KEY_PAN_VERIFICATION_STATUS = "panVerificationStatus";
    private static final String KEY_BANK_VERIFICATION_STATUS = "bankVerificationStatus";
    private static final String KEY_REFERRAL_SKIPPED = "referralSkipped";
    private static final String KEY_DB_INIT_STATUS = "dbInitStatus";
    private static final String KEY_PENDING_RESULT = "pendingResult";

    private static final String DEFAULT_VIDEO_QUALITY = "Medium";

    private final SharedPreferences preferences;
    /**
     * One Gson instance handles every conversion of the user and the pending result.
     */
    private final Gson gson = new Gson();
    /**
     * Cache of the stored user; null means either not yet read or no user stored, so while no user
     * exists getUserInfo reads storage again on each call. Changing fields on the cached object
     * does not touch storage until setUserInfo is called with it.
     */
    private UserInfoDTO userInfo;

    public AppPreferences(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Read from storage on first use, then the same object is returned. Null when no user is
     * stored.
     */
    public UserInfoDTO getUserInfo() {
        if (userInfo == null) {
            String json = preferences.getString(KEY_USER_INFO, null);
            if (json != null) {
                userInfo = gson.fromJson(json, UserInfoDTO.class);
            }
        }
        return userInfo;
    }

    /**
     * Null removes the stored user.
     */
    public void setUserInfo(UserInfoDTO userInfo) {
        // The cache is set first because, once it is non-null, getUserInfo returns it without
        // reading storage.
        this.userInfo = userInfo;
        if (userInfo == null) {
            // Removing the key, rather than storing JSON for null, means getUserInfo finds no
            // string and returns null.
            preferences.edit().remove(KEY_USER_INFO).apply();
        } else {
            preferences.edit().putString(KEY_USER_INFO, gson.toJson(userInfo)).apply();
        }
    }

    /**
     * Shares the file with the named keys, so a caller key equal to one of the constants above
     * reads or overwrites that setting.
     */
    public String getData(String key) {
        return preferences.getString(key, null);
    }

    public void saveData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getCompletedTutorialStation() {
        return preferences.getInt(KEY_COMPLETED_TUTORIAL_STATION, 0);
    }

    public void setCompletedTutorialStation(int station) {
        preferences.edit().putInt(KEY_COMPLETED_TUTORIAL_STATION, station).apply();
    }

    /**
     * Scores are kept as longs under keys the caller chooses, and read 0 until set.
     */
    public long getTutorialScore(String key) {
        return preferences.getLong(key, 0);
    }

    public void setTutorialScore(String key, long score) {
        preferences.edit().putLong(key, score).apply();
    }

    /**
     * In seconds.
     */
    public int getTotalQuizTime() {
        return preferences.getInt(KEY_TOTAL_QUIZ_TIME, 0);
    }

    public void setTotalQuizTime(int time) {
        preferences.edit().putInt(KEY_TOTAL_QUIZ_TIME, time).apply();
    }

    /**
     * "Low", "Medium" or "High"; never null, "Medium" until set.
     */
    public String getVideoQuality() {
        return preferences.getString(KEY_VIDEO_QUALITY, DEFAULT_VIDEO_QUALITY);
    }

    public void setVideoQuality(String videoQuality) {
        preferences.edit().putString(KEY_VIDEO_QUALITY, videoQuality).apply();
    }

    /**
     * Null until set.
     */
    public String getGameLanguage() {
        return preferences.getString(KEY_GAME_LANGUAGE, null);
    }

    public void setGameLanguage(String gameLanguage) {
        preferences.edit().putString(KEY_GAME_LANGUAGE, gameLanguage).apply();
    }

    /**
     * True means sound is on, which is the default.
     */
    public boolean getGameSoundFlag() {
        return preferences.getBoolean(KEY_GAME_SOUND_FLAG, true);
    }

    public void setGameSoundFlag(boolean soundFlag) {
        preferences.edit().putBoolean(KEY_GAME_SOUND_FLAG, soundFlag).apply();
    }

    /**
     * From 0 to 1, full volume until set.
     */
    public float getMusicVolume() {
        return preferences.getFloat(KEY_MUSIC_VOLUME, 1f);
    }

    public void setMusicVolume(float volume) {
        preferences.edit().putFloat(KEY_MUSIC_VOLUME, volume).apply();
    }

    /**
     * Defaults to 1, the same full volume as music.
     */
    public float getSoundVolume() {
        return preferences.getFloat(KEY_SOUND_VOLUME, 1f);
    }

    public void setSoundVolume(float volume) {
        preferences.edit().putFloat(KEY_SOUND_VOLUME, volume).apply();
    }

    /**
     * Both verification statuses read 0 until a setter stores another value.
     */
    public int getPanVerificationStatus() {
        return preferences.getInt(KEY_PAN_VERIFICATION_STATUS, 0);
    }

    public void setPanVerificationStatus(int status) {
        preferences.edit().putInt(KEY_PAN_VERIFICATION_STATUS, status).apply();
    }

    public int getBankVerificationStatus() {
        return preferences.getInt(KEY_BANK_VERIFICATION_STATUS, 0);
    }

    public void setBankVerificationStatus(int status) {
        preferences.edit().putInt(KEY_BANK_VERIFICATION_STATUS, status).apply();
    }

    public boolean isReferralSkipped() {
        return preferences.getBoolean(KEY_REFERRAL_SKIPPED, false);
    }

    public void setIsReferralSkipped(boolean skipped) {
        preferences.edit().putBoolean(KEY_REFERRAL_SKIPPED, skipped).apply();
    }

    /**
     * False until setDbInitStatus(true) is called, and false again after clearPreferences.
     */
    public boolean getDbInitStatus() {
        return preferences.getBoolean(KEY_DB_INIT_STATUS, false);
    }

    public void setDbInitStatus(boolean status) {
        preferences.edit().putBoolean(KEY_DB_INIT_STATUS, status).apply();
    }

    /**
     * Keeps a game result that was not yet accepted by the server, as JSON; null removes it.
     */
    public void setPendingResult(Map<String, Object> result) {
        if (result == null) {
            preferences.edit().remove(KEY_PENDING_RESULT).apply();
        } else {
            // Gson writes the map as a JSON object, so its values must be types Gson can
            // serialize.
            preferences.edit().putString(KEY_PENDING_RESULT, gson.toJson(result)).apply();
        }
    }

    /**
     * Removes everything, the stored user included.
     */
    public void clearPreferences() {
        // The cache is dropped too; otherwise getUserInfo would keep returning the old user after
        // its JSON was cleared.
        userInfo = null;
        preferences.edit().clear().apply();
    }
}
