/*
 * Compile-time constants shared across the app: activity request and permission codes, social
 * login types, gender codes, date patterns, store and reward item names, grid sizes, timer
 * intervals and score keys. As interface fields they are all implicitly public static final, so
 * they can be used as switch case labels, as CommonUtils does with GOLDEN_BOOST.
 */
package com.ixritix.surpleplay.utils;

public interface AppConstants {

    int RC_SIGN_IN = 1;
    int RC_GOOGLE_LOGIN = 2;

    int SOCIAL_TYPE_FACEBOOK = 1;
    int SOCIAL_TYPE_GOOGLE = 2;

    String GENDER_MALE = "m";
    String GENDER_FEMALE = "f";
    /**
     * APP_DATE_FORMAT puts the day first with slashes and REQUEST_DATE_FORMAT the month first with
     * dashes; RESPONSE_DATE_FORMAT has no fraction of a second and is what
     * CommonUtils.getTransactionDate parses.
     */
    String APP_DATE_FORMAT = "dd/MM/yyyy";
    String REQUEST_DATE_FORMAT = "MM-dd-yyyy";
    String RESPONSE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    String LANGUAGE_ENGLISH = "English";
    String LANGUAGE_HINDI = "Hindi";

    String VIDEO_QUALITY_HIGH = "High";
    String VIDEO_QUALITY_MEDIUM = "Medium";
    String VIDEO_QUALITY_LOW = "Low";

    float MAX_VOLUME = 100;

    String STAR_ROCK = "Star Rock";
    String GOLDEN_BOOST = "Golden Boost";
    String MIND_ENHANCER = "Mind Enhancer";
    String TIME_BONUS = "Time Bender";

    /**
     * These three hold the same strings as GOLDEN_BOOST, MIND_ENHANCER and TIME_BONUS, so
     * comparisons against either name match the same value.
     */
    String MULTIPLIER = "Golden Boost";
    String MEMORY_MULTIPLIER = "Mind Enhancer";
    String TIME_BENDER = "Time Bender";
    String COINS = "SurpleCoin";
    String POWER_UP = "PowerUp";
    String COLLECTION = "Collection";
    String MISSION_REWARDS = "Mission Rewards";

    String MIME_IMAGE = "image/*";

    int GAME_GRID_COLUMN_COUNT = 3;
    int SPIN_GRID_COLUMN_COUNT = 3;

    int RC_CAMERA_IMAGE = 104;
    int RC_GALLERY_IMAGE = 105;
    int RC_PAN_INFO = 106;

    String PAN_IMAGE = "pan";

    int WITHDRAW_REQUEST = 107;

    long QUIZ_TIMER_INTERVAL = 100;

    int STATION_PER_STAGE = 10;

    long TUTORIAL_POP_UP_INTERVAL = 1000;

    int MAP_SCROLL_PERCENT_THRESHOLD = 70;

    int PERMISSION_STORAGE_ACCESS = 102;
    int PERMISSION_READ_SMS = 103;


    /**
     * Pause reason codes 100 to 104, one per cause of a pause.
     */
    int RC_PAUSE_INIT = 100;
      int RC_PAUSE_USER = 101;
      int RC_PAUSE_SCREEN_LOCK = 102;
      int RC_PAUSE_APP_MINIMIZE = 103;
      int RC_PAUSE_CONNECTION_LOST = 104;


    String KEY_T1_SCORE = "T1_SCORE";
    String KEY_T2_SCORE = "T2_SCORE";
    String KEY_T3_SCORE = "T3_SCORE";
    String KEY_T4_SCORE = "T4_SCORE";
    String KEY_T5_SCORE = "T5_SCORE";

}
