/*
 * Stateless static helpers: an app folder on external storage, soft keyboard show and hide, a
 * styled loading dialog, regex checks for email, IFSC and PAN input, session teardown, UTC
 * timestamp parsing, and lookup tables that turn reward identifier strings into drawable, color or
 * string resource ids. Nothing is shared between calls except the constants; each call builds its
 * own Pattern or SimpleDateFormat. The reward lookups use the same key strings ("2x", "1.2x",
 * "5s", "DoublePlay" and so on), and each returns 0 when a key has no entry. The avatar lookups
 * instead fall back to the first avatar.
 */
package com.ixritix.surpleplay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.LauncherActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for common util methods required in app
 */
public class CommonUtils {

    /**
     * Name of the folder created directly under the external storage root by
     * createDataDirIfNotExists and returned by getDataDir.
     */
    public static final String DATA_DIR = "SurplePlay";

    public static final String EMAIL_PATTERN =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                    + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * Four letters, a literal 0, then six letters or digits. A '|' inside the brackets is a
     * literal pipe, so it is accepted too. "ABCD0123456" matches.
     */
    public static final String IFSC_PATTERN = "[A-Z|a-z]{4}[0][\\d|A-Z|a-z]{6}$";

    /**
     * Five uppercase letters, four digits and one uppercase letter, e.g. "ABCDE1234F"; lowercase
     * input fails.
     */
    public static final String PAN_PATTERN = "[A-Z]{5}\\d{4}[A-Z]{1}";

    /**
     * Only MEDIA_MOUNTED counts; a read-only or removed medium reports false.
     */
    public static boolean isExtStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Does nothing when storage is not mounted, and the result of mkdirs is ignored, so the folder
     * may still be missing afterwards.
     */
    public static void createDataDirIfNotExists() {
        if (isExtStorageAvailable()) {
            File extDir = Environment.getExternalStorageDirectory();
            File dir = new File(extDir, DATA_DIR);
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
        }
    }

    /**
     * The path is built and returned even when storage is unavailable or the folder could not be
     * made, so callers cannot assume it exists.
     */
    public static String getDataDir() {
        createDataDirIfNotExists();
        File extDir = Environment.getExternalStorageDirectory();
        File mdir = new File(extDir, DATA_DIR);

        String dataDir = mdir.getAbsolutePath();

        return dataDir;
    }


    /**
     * Uses the application context for the service. Any exception is swallowed, so a failure
     * simply leaves the keyboard as it was.
     */
    public static void hideKeyboard(EditText targetView) {
        try {
            InputMethodManager imm = (InputMethodManager)
                    App.getAppContext().getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Same as the single-argument form but gets the service from the given activity.
     */
    public static void hideKeyboard(Activity activity, EditText targetView) {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Delegates to the non-forced path, which only asks the input method to show the keyboard for
     * this view.
     */
    public static void showKeyboard(EditText targetView) {
        showKeyboard(targetView, false);
    }

    /**
     * With force the keyboard is toggled and focus moved to the view; without it the input method
     * is asked to show the keyboard for the view. Errors are swallowed in both cases.
     */
    public static void showKeyboard(EditText targetView, boolean force) {
        try {
            InputMethodManager imm = (InputMethodManager)
                    App.getAppContext().getSystemService(Service.INPUT_METHOD_SERVICE);
            if (force) {
                // toggleSoftInput flips the current state, so calling this while the keyboard is
                // already open can close it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                targetView.requestFocus();
            } else {
                imm.showSoftInput(targetView, 0);
            }

        } catch (Exception e) {
        }
    }

    /**
     * @param activity    - Current Screen Reference
     * @param text        - Ref of loader showing text
     * @param cancellable - Loader modal / non modal
     * @return - loader dialog
     */
    public static Dialog getProgressDialog(Activity activity, int text, boolean cancellable) {
        // A 0 resource id means no text was given, so the default loading string is used.
        if (text == 0) {
            text = R.string.loading_default;
        }
        // The dialog is only built here; the caller must show and dismiss it.
        Dialog loader = new Dialog(activity, R.style.DialogBackground);
        loader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader.setContentView(R.layout.circular_progressbar);
        loader.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        loader.setCancelable(cancellable);
        // The lookup must come after setContentView, because tvLoaderText only exists once the
        // circular_progressbar layout is inflated.
        TextView tvText = ButterKnife.findById(loader, R.id.tvLoaderText);
        tvText.setText(activity.getResources().getString(text));
        return loader;
    }

    /**
     * @param email - email string
     * @return - validated email
     */
    public static boolean validateEmail(final String email) {
        Pattern pattern = null;
        Matcher matcher = null;

        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Returns true only when the entire code fits IFSC_PATTERN; no trimming or case change is
     * applied first.
     */
    public static boolean validateIFSC(String ifscCode) {
        Pattern pattern = null;
        Matcher matcher = null;

        pattern = Pattern.compile(IFSC_PATTERN);
        matcher = pattern.matcher(ifscCode);

        return matcher.matches();
    }

    /**
     * Whole-string match against PAN_PATTERN, so surrounding spaces make it fail.
     */
    public static boolean validatePAN(String pan) {
        Pattern pattern = Pattern.compile(PAN_PATTERN);
        Matcher matcher = pattern.matcher(pan);

        return matcher.matches();
    }

    /**
     * Order: toast, drop the in-memory user, clear preferences, clear the database, then restart
     * at LauncherActivity. With a null activity nothing is cleared at all.
     */
    public static void sessionExpire(Activity activity) {
        if (activity != null) {
            App.showToast(activity, R.string.error_session);
            App.getAppContext().setUserInfoDTO(null);
            App.getPreferences().clearPreferences();
            App.getDbHelper().clearDB();
            Intent intent = new Intent(activity, LauncherActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so
            // LauncherActivity becomes the only screen and Back cannot return to a logged-in one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Parses an ISO-style string with milliseconds, read as UTC, into epoch milliseconds. A value
     * one and a half seconds after the epoch gives 1500. On a parse failure the trace is printed
     * and 0 is returned, which callers cannot tell apart from the epoch itself.
     */
    public static long getTimeStamp(String date) {
        long timeStamp = 0;
        try {
            // This pattern needs the ".SSS" fraction, unlike AppConstants.RESPONSE_DATE_FORMAT, so
            // a value without milliseconds fails here.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsedDate = simpleDateFormat.parse(date);
            timeStamp = parsedDate.getTime();

        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Reads a UTC value in RESPONSE_DATE_FORMAT and rewrites it as day, short English month name
     * and year. On a parse failure it returns an empty string.
     */
    public static String getTransactionDate(String date) {
        String format = "";
        try {
            // The output formatter has no time zone set and so uses the device default; near
            // midnight the shown day can differ from the UTC day.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConstants.RESPONSE_DATE_FORMAT, Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsedDate = simpleDateFormat.parse(date);
            format = sdf.format(parsedDate.getTime());
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return format;
    }

    /**
     * Writes both instants as UTC text and as raw milliseconds, plus their difference, at error
     * level.
     */
    public static void logTimeDiff(long serverTimeStamp, long timeInMillis) {
        Date d = new Date();
        d.setTime(serverTimeStamp);
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        ft.setTimeZone(TimeZone.getTimeZone("UTC"));
        Logger.error("Server Time: " + ft.format(serverTimeStamp));
        Logger.error("Device Time: " + ft.format(timeInMillis));
        Logger.error("Server Time: " + serverTimeStamp);
        Logger.error("Device Time: " + timeInMillis);
        Logger.error("Time Diff: " + (serverTimeStamp - timeInMillis));
    }

    /**
     * Returns server minus device time in milliseconds; a positive value means the server clock is
     * ahead. With a server time of 10000 and a device time of 9400 it returns 600. The UTC
     * calendar does not change the epoch value, which is the same in any zone.
     */
    public static long compareTimeStamps(long serverTimeStamp) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(System.currentTimeMillis());
        logTimeDiff(serverTimeStamp, calendar.getTimeInMillis());
        return serverTimeStamp - calendar.getTimeInMillis();
    }

    /**
     * An index that cannot be parsed falls back to 1 before delegating to the int overload.
     */
    public static int getAvatar(String gender, String avatarIndex) {
        int avatarID = 1;
        try {
            avatarID = Integer.parseInt(avatarIndex);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return getAvatar(gender, avatarID);
    }

    /**
     * Only gender "f", in any case, selects the female set; null, empty or any other value gives
     * the male set. An index outside 1 to 3 is treated as 1. In the female set index 1 is the
     * youth image and 2 the plain one, while in the male set 1 is plain and 2 is youth.
     */
    public static int getAvatar(String gender, int avatarIndex) {
        int icon = 0;
        if (!StringUtils.isEmpty(gender) && gender.equalsIgnoreCase(AppConstants.GENDER_FEMALE)) {
            switch (avatarIndex) {
                case 1:
                default:
                    icon = R.mipmap.avatar_female_youth;
                    break;
                case 2:
                    icon = R.mipmap.avatar_female;

                    break;
                case 3:
                    icon = R.mipmap.avatar_female_adult;

                    break;
            }
        } else {
            switch (avatarIndex) {
                case 1:
                default:
                    icon = R.mipmap.avatar_male;
                    break;
                case 2:
                    icon = R.mipmap.avatar_male_youth;
                    break;
                case 3:
                    icon = R.mipmap.avatar_male_adult;
                    break;
            }
        }
        return icon;
    }

    /**
     * Same selection as getAvatar but keyed by the string "1", "2" or "3", returning map marker
     * images. Any other string falls to the first case, and the youth and plain order per gender
     * matches getAvatar.
     */
    public static int getAvatarMarkerRes(String gender, String avatar) {
        int resMarker = 0;
        if (!StringUtils.isEmpty(gender) && gender.equalsIgnoreCase(AppConstants.GENDER_FEMALE)) {
            switch (avatar) {
                case "1":
                default:
                    resMarker = R.mipmap.ic_marker_female_youth;
                    break;
                case "2":
                    resMarker = R.mipmap.ic_marker_female;

                    break;
                case "3":
                    resMarker = R.mipmap.ic_marker_female_adult;

                    break;
            }
        } else {
            switch (avatar) {
                case "1":
                default:
                    resMarker = R.mipmap.ic_marker_male;
                    break;
                case "2":
                    resMarker = R.mipmap.ic_marker_male_youth;
                    break;
                case "3":
                    resMarker = R.mipmap.ic_marker_male_adult;
                    break;
            }
        }
        return resMarker;
    }

    /**
     * Maps a time bender level from "5s" to "30s" to its store image; any other label gives 0.
     */
    public static int getTimerBenders(String time) {
        int timeBenderRes;
        switch (time) {
            case "30s":
                timeBenderRes = R.mipmap.store_time_bender_30s;
                break;
            case "25s":
                timeBenderRes = R.mipmap.store_time_bender_25s;
                break;
            case "20s":
                timeBenderRes = R.mipmap.store_time_bender_20s;
                break;
            case "15s":
                timeBenderRes = R.mipmap.store_time_bender_15s;
                break;
            case "10s":
                timeBenderRes = R.mipmap.store_time_bender_10s;
                break;
            case "5s":
                timeBenderRes = R.mipmap.store_time_bender_5s;
                break;
            default:
                timeBenderRes = 0;
                break;
        }
        return timeBenderRes;
    }

    /**
     * Maps mind enhancer levels "1.2x" to "2.0x" to store images. "2x" is not a mind enhancer key,
     * so it gives 0.
     */
    public static int getMindEnhancers(String level) {
        int mindEnhancerRes;
        switch (level) {
            case "2.0x":
                mindEnhancerRes = R.mipmap.store_mind_enhancer_2_0x;
                break;
            case "1.8x":
                mindEnhancerRes = R.mipmap.store_mind_enhancer_1_8x;
                break;
            case "1.6x":
                mindEnhancerRes = R.mipmap.store_mind_enhancer_1_6x;
                break;
            case "1.4x":
                mindEnhancerRes = R.mipmap.store_mind_enhancer_1_4x;
                break;
            case "1.2x":
                mindEnhancerRes = R.mipmap.store_mind_enhancer_1_2x;
                break;
            default:
                mindEnhancerRes = 0;
                break;
        }
        return mindEnhancerRes;
    }

    /**
     * Maps golden boost levels "2x" to "15x" to store images; unknown levels give 0.
     */
    public static int getGoldenBoosts(String level) {
        int value;
        switch (level) {
            case "15x":
                value = R.mipmap.store_golden_boost_15x;
                break;
            case "10x":
                value = R.mipmap.store_golden_boost_10x;
                break;
            case "8x":
                value = R.mipmap.store_golden_boost_8x;
                break;
            case "6x":
                value = R.mipmap.store_golden_boost_6x;
                break;
            case "4x":
                value = R.mipmap.store_golden_boost_4x;
                break;
            case "2x":
                value = R.mipmap.store_golden_boost_2x;
                break;
            default:
                value = 0;
                break;
        }
        return value;
    }

    /**
     * Large reward icons keyed by exact, case-sensitive strings: currencies, boost and enhancer
     * levels, time benders, power-ups, category names and wallet entries. Keys without an entry
     * give 0. "Time Benders" and "Mind Enhancers" here are plural, unlike the AppConstants names,
     * so those constants do not match them.
     */
    public static int getRewardsIcon(String rewardID) {
        int icon = 0;
        switch (rewardID) {
            case "SurpleCoin":
                icon = R.mipmap.sp_reward_coins;
                break;
            case "Cash":
                icon = R.mipmap.sp_reward_cash;
                break;
            case "Life":
                icon = R.mipmap.sp_reward_life;
                break;
            case "Star Rock":
                icon = R.mipmap.sp_reward_star_rocks;
                break;
            case "2x":
                icon = R.mipmap.sp_reward_golden_boost_2x;
                break;
            case "4x":
                icon = R.mipmap.sp_reward_golden_boost_4x;
                break;
            case "6x":
                icon = R.mipmap.sp_reward_golden_boost_6x;
                break;
            case "8x":
                icon = R.mipmap.sp_reward_golden_boost_8x;
                break;
            case "10x":
                icon = R.mipmap.sp_reward_golden_boost_10x;
                break;
            case "15x":
                icon = R.mipmap.sp_reward_golden_boost_15x;
                break;
            case "1.2x":
                icon = R.mipmap.sp_reward_mind_enhancer_12x;
                break;
            case "1.4x":
                icon = R.mipmap.sp_reward_mind_enhancer_14x;
                break;
            case "1.6x":
                icon = R.mipmap.sp_reward_mind_enhancer_16x;
                break;
            case "1.8x":
                icon = R.mipmap.sp_reward_mind_enhancer_18x;
                break;
            case "2.0x":
                icon = R.mipmap.sp_reward_mind_enhancer_20x;
                break;
            case "5s":
                icon = R.mipmap.sp_time_bender_5s;
                break;
            case "10s":
                icon = R.mipmap.sp_time_bender_10s;
                break;
            case "15s":
                icon = R.mipmap.sp_time_bender_15s;
                break;
            case "20s":
                icon = R.mipmap.sp_time_bender_20s;
                break;
            case "25s":
                icon = R.mipmap.sp_time_bender_25s;
                break;
            case "30s":
                icon = R.mipmap.sp_time_bender_30s;
                break;
            case "Swap":
                icon = R.mipmap.sp_reward_powerup_jump;
                break;
            case "DoublePlay":
                icon = R.mipmap.sp_reward_powerup_double_play;
                break;
            case "Wipe":
                icon = R.mipmap.sp_reward_powerup_wipe;
                break;
            case "Switch":
                icon = R.mipmap.sp_reward_powerup_switch;
                break;
            case "Time Benders":
                icon = R.mipmap.time_bender;
                break;
            // A case label needs a compile-time constant, which the interface field provides; its
            // value is "Golden Boost".
            case AppConstants.GOLDEN_BOOST:
                icon = R.mipmap.golden_boost;
                break;
            case "Mind Enhancers":
                icon = R.mipmap.mind_enhancer;
                break;
            case "store coins":
                icon = R.mipmap.wallet_coins;
                break;
            case "store cash":
                icon = R.mipmap.wallet_cash;
                break;
            case "store star rock":
                icon = R.mipmap.wallet_star_rocks;
                break;
        }
        return icon;
    }


    /**
     * "SurpleCoin" and "Coins" share one image, as do "Star Rock" and "Ruby"; other types give 0.
     */
    public static int getTransactionResource(String type) {
        int resource = 0;
        switch (type) {
            case "SurpleCoin":
            case "Coins":
                resource = R.mipmap.count_coin;
                break;
            case "Cash":
                resource = R.mipmap.count_cash;
                break;
            case "Star Rock":
            case "Ruby":
                resource = R.mipmap.count_star_rock;
                break;
        }
        return resource;
    }

    /**
     * Splits on commas with no trimming, so "2x, 4x" yields the icon for "2x" and 0 for " 4x". The
     * list has one entry per piece, with 0 for unknown pieces. A null or empty input returns null
     * rather than an empty list.
     */
    public static List<Integer> getUnlockedItems(String rewards) {
        List<Integer> resourceList = null;
        if (!StringUtils.isEmpty(rewards)) {
            resourceList = new ArrayList<>();

            String[] rewardParts = rewards.split(",");
            for (String reward : rewardParts) {
                resourceList.add(getRewardsIcon(reward));
            }
        }
        return resourceList;
    }

    /**
     * Embeds the numeric small-icon resource id in an inline image tag, e.g. "[img src=<id>/]". An
     * unknown type gives src=0.
     */
    public static String getImageTag(String type) {
        return "[img src=" + getRewardsIconSmall(type) + "/]";
    }

    /**
     * Same tag shape, but with the given URL inserted as is.
     */
    public static String getImageTagFormated(String url) {
        return "[img src=" + url + "/]";
    }

    /**
     * Color resources for the same keys as getRewardsIcon, with all four power-ups sharing one
     * color; "Mind Enhancers" and other keys without an entry give 0.
     */
    public static int getRewardsColors(String rewardID) {
        int color = 0;
        switch (rewardID) {
            case "SurpleCoin":
                color = R.color.surple_coins_color;
                break;
            case "Life":
                color = R.color.life_color;
                break;
            case "Star Rock":
                color = R.color.s_star_rock;
                break;
            case "Cash":
                color = R.color.cash_color;
                break;
            case "2x":
                color = R.color.s_gold_enhancers_2x;
                break;
            case "4x":
                color = R.color.s_gold_enhancers_4x;
                break;
            case "6x":
                color = R.color.s_gold_enhancers_6x;
                break;
            case "8x":
                color = R.color.s_gold_enhancers_8x;
                break;
            case "10x":
                color = R.color.s_gold_enhancers_10x;
                break;
            case "15x":
                color = R.color.s_gold_enhancers_15x;
                break;
            case "1.2x":
                color = R.color.s_mind_enhancer_1_2x;
                break;
            case "1.4x":
                color = R.color.s_mind_enhancer_1_4x;
                break;
            case "1.6x":
                color = R.color.s_mind_enhancer_1_6x;
                break;
            case "1.8x":
                color = R.color.s_mind_enhancer_1_8x;
                break;
            case "2.0x":
                color = R.color.s_mind_enhancer_2_0x;
                break;
            case "5s":
                color = R.color.s_time_bender_5s;
                break;
            case "10s":
                color = R.color.s_time_bender_10s;
                break;
            case "15s":
                color = R.color.s_time_bender_15s;
                break;
            case "20s":
                color = R.color.s_time_bender_20s;
                break;
            case "25s":
                color = R.color.s_time_bender_25s;
                break;
            case "30s":
                color = R.color.s_time_bender_30s;
                break;
            case "Swap":
            case "DoublePlay":
            case "Wipe":
            case "Switch":
                color = R.color.s_poweruo;
                break;
        }
        return color;
    }

    /**
     * Small icons for reward keys. Cash, Life and Star Rock have no entry and give 0. "Wipe" and
     * "Switch" reuse the sp_reward images that getRewardsIcon also returns.
     */
    public static int getRewardsIconSmall(String rewardID) {
        int icon = 0;
        switch (rewardID) {
            case "SurpleCoin":
                icon = R.mipmap.gs_coin;
                break;
            case "2x":
                icon = R.mipmap.gs_golden_boost_2x;
                break;
            case "4x":
                icon = R.mipmap.gs_golden_boost_4x;
                break;
            case "6x":
                icon = R.mipmap.gs_golden_boost_6x;
                break;
            case "8x":
                icon = R.mipmap.gs_golden_boost_8x;
                break;
            case "10x":
                icon = R.mipmap.gs_golden_boost_10x;
                break;
            case "15x":
                icon = R.mipmap.gs_golden_boost_15x;
                break;
            case "1.2x":
                icon = R.mipmap.gs_mind_enhancer_12x;
                break;
            case "1.4x":
                icon = R.mipmap.gs_mind_enhancer_14x;
                break;
            case "1.6x":
                icon = R.mipmap.gs_mind_enhancer_16x;
                break;
            case "1.8x":
                icon = R.mipmap.gs_mind_enhancer_18x;
                break;
            case "2.0x":
                icon = R.mipmap.gs_mind_enhancer_20x;
                break;
            case "5s":
                icon = R.mipmap.gs_time_bender_5s;
                break;
            case "10s":
                icon = R.mipmap.gs_time_bender_10s;
                break;
            case "15s":
                icon = R.mipmap.gs_time_bender_15s;
                break;
            case "20s":
                icon = R.mipmap.gs_time_bender_20s;
                break;
            case "25s":
                icon = R.mipmap.gs_time_bender_25s;
                break;
            case "30s":
                icon = R.mipmap.gs_time_bender_30s;
                break;
            case "Swap":
                icon = R.mipmap.gs_powerup_jump;
                break;
            case "DoublePlay":
                icon = R.mipmap.gs_powerup_double_play;
                break;
            case "Wipe":
                icon = R.mipmap.sp_reward_powerup_wipe;
                break;
            case "Switch":
                icon = R.mipmap.sp_reward_powerup_switch;
                break;
        }
        return icon;
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * measured, since createBitmap rejects a width or height of 0. The layout call re-applies its
     * existing bounds before drawing.
     */
    public static Bitmap getBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Looks up an unlock tip for a reward key and shows it next to the view. Keys without a tip,
     * including "Swap", which the icon tables use, leave the message null, and nothing is shown.
     */
    public static void showUnlockMessage(View view, String unlockStr) {
        String message = null;
        switch (unlockStr) {
            case "2x":
                message = App.getAppContext().getString(R.string.unlock_tip_2x);
                break;
            case "4x":
                message = App.getAppContext().getString(R.string.unlock_tip_4x);
                break;
            case "6x":
                message = App.getAppContext().getString(R.string.unlock_tip_6x);
                break;
            case "8x":
                message = App.getAppContext().getString(R.string.unlock_tip_8x);
                break;
            case "10x":
                message = App.getAppContext().getString(R.string.unlock_tip_10x);
                break;
            case "15x":
                message = App.getAppContext().getString(R.string.unlock_tip_15x);
                break;
            case "1.2x":
                message = App.getAppContext().getString(R.string.unlock_tip_12x);
                break;
            case "1.4x":
                message = App.getAppContext().getString(R.string.unlock_tip_14x);
                break;
            case "1.6x":
                message = App.getAppContext().getString(R.string.unlock_tip_16x);
                break;
            case "1.8x":
                message = App.getAppContext().getString(R.string.unlock_tip_18x);
                break;
            case "2.0x":
                message = App.getAppContext().getString(R.string.unlock_tip_20x);
                break;
            case "5s":
                message = App.getAppContext().getString(R.string.unlock_tip_5s);
                break;
            case "10s":
                message = App.getAppContext().getString(R.string.unlock_tip_10s);
                break;
            case "15s":
                message = App.getAppContext().getString(R.string.unlock_tip_15s);
                break;
            case "20s":
                message = App.getAppContext().getString(R.string.unlock_tip_20s);
                break;
            case "25s":
                message = App.getAppContext().getString(R.string.unlock_tip_25s);
                break;
            case "30s":
                message = App.getAppContext().getString(R.string.unlock_tip_30s);
                break;
            case "Skip":
                message = App.getAppContext().getString(R.string.unlock_tip_skip);
                break;
            case "DoublePlay":
                message = App.getAppContext().getString(R.string.unlock_tip_double_play);
                break;
            case "Wipe":
                message = App.getAppContext().getString(R.string.unlock_tip_wipe);
                break;
            case "Switch":
                message = App.getAppContext().getString(R.string.unlock_tip_switch);
                break;
        }
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToastTip(view, message);
        }
    }
}
