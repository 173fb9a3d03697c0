/*
 * Robolectric tests that drive the settings, user-info, password, referral and Voyager-info
 * screens through their views against the game server held in `server`. Each test first shapes the
 * server's user record, stores it, and reaches a screen by clicking its way from the menu with
 * `screen`. It then checks the views, the preferences, the app's stored user and the server's
 * record. `ShadowLooper.idleMainLooper()` runs before most clicks so that work posted by the
 * previous click runs first. `nextLife` polls the lives bar, `save` completes the
 * password-confirmed save, and `utc` builds the server's timestamps.
 */
package com.ixritix.surpleplay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixritix.surpleplay.activities.ChangePasswordActivity;
import com.ixritix.surpleplay.activities.LauncherActivity;
import com.ixritix.surpleplay.activities.MenuActivity;
import com.ixritix.surpleplay.activities.MyReferralActivity;
import com.ixritix.surpleplay.activities.PowerUpActivity;
import com.ixritix.surpleplay.activities.SettingsActivity;
import com.ixritix.surpleplay.activities.SettingsUserInfoActivity;
import com.ixritix.surpleplay.activities.StoreCoinActivity;
import com.ixritix.surpleplay.activities.VoyagerInfoActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.InformationDialogFragment;
import com.ixritix.surpleplay.dialogs.SimpleInstructionFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dialogs.VerifyPasswordDialogFragment;
import com.ixritix.surpleplay.models.Message;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.gameserver.GameServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /** Runs what the last click posted, so ButterKnife takes the next test's first click. */
    @Test
    public void settingsKeepPreferencesOpenScreensAndSignOut() throws Exception {
        SettingsActivity settings = screen(R.id.ivSettings);
        // The sound button turns the game sound flag off here; the check after sign-out expects it
        // on again, so sign-out resets it.
        settings.findViewById(R.id.btnSound).performClick();
        assertFalse(App.getPreferences().getGameSoundFlag());
        ((Spinner) settings.findViewById(R.id.spVideoQuality)).setSelection(2);
        // Idling lets the spinner deliver its selection, so position 2 is stored as "High" before
        // the preference is read.
        ShadowLooper.idleMainLooper();
        assertEquals("High", App.getPreferences().getVideoQuality());
        SeekBar sound = (SeekBar) settings.findViewById(R.id.sbSound);
        sound.setProgress(60);
        // The volume is stored only when touch tracking stops, so that callback is called
        // directly; progress 60 is expected to be stored as 0.6.
        settings.onStopTrackingTouch(sound);
        assertEquals(0.6f, App.getPreferences().getSoundVolume(), 0.001f);

        // buttons[i] must open screens[i]: the two arrays are read in parallel by the loop below.
        int[] buttons = {R.id.containerChangePassword, R.id.btnEditUserInfo, R.id.btnMyReferrals};
        Class<?>[] screens = {ChangePasswordActivity.class, SettingsUserInfoActivity.class, MyReferralActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            ShadowLooper.idleMainLooper();
            settings.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(settings).getComponent().getClassName());
        }
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.btnStatistics).performClick();
        ShadowLooper.idleMainLooper();
        // The statistics button may first show an instruction; closing any such instruction lets
        // the statistics dialog appear.
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleInstructionFragment) {
                f.getView().findViewById(R.id.ivClose).performClick();
            }
        }
        dialog(settings, StatisticsDialogFragment.class);

        // A stored message puts data in the local database before sign-out; afterwards the test
        // expects the launcher, no stored user, the sound flag back on and an empty station table.
        App.getDbHelper().insertMessageData(new Message(0, 7, 1, "", "ag", "simple", "", "", "Hi", false));
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.btnSignOut).performClick();
        assertEquals(LauncherActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertNull(App.getAppContext().getUserInfoDTO());
        assertTrue(App.getPreferences().getGameSoundFlag());
        assertTrue(App.getDbHelper().getAllStations().isEmpty());
    }

    @Test
    public void editUserInfoLoadsPicksADateAndSavesAfterThePassword() throws Exception {
        final SettingsUserInfoActivity info = screen(R.id.ivSettings, R.id.btnEditUserInfo);
        // The form fills in asynchronously from the server, so the test waits for the full name
        // before reading other fields.
        waitFor(() -> "Sam Voyager".equals(text(info, R.id.etFullName)));
        Spinner gender = (Spinner) info.findViewById(R.id.spGender);
        // Position 1 is the gender the server's user record holds.
        assertEquals(1, gender.getSelectedItemPosition());

        info.findViewById(R.id.tvDob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2000, 0, 5) is 5 January 2000, shown as
        // "05/01/2000" and sent as "2000-01-05T00:00:00".
        picker.updateDate(2000, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("05/01/2000", text(info, R.id.tvDob));
        // Position 2 is expected to reach the server as gender "f".
        gender.setSelection(2);
        ((EditText) info.findViewById(R.id.etCity)).setText("Mumbai");

        save(info);
        // Confirming the success alert is what finishes the screen.
        alert(info, "Your details have been saved").getView().findViewById(R.id.btnOk).performClick();
        assertTrue(info.isFinishing());
        JsonObject u = server.user();
        assertEquals("Mumbai", u.get("city").getAsString());
        assertEquals("f", u.get("gender").getAsString());
        assertEquals("2000-01-05T00:00:00", u.get("birthDate").getAsString());
        assertEquals("Mumbai", App.getAppContext().getUserInfoDTO().getCity());
    }

    @Test
    public void withdrawalFormRefusesAMissingMobileThenReturnsItsResult() throws Exception {
        storeUser();
        // The WITHDRAW_REQUEST extra makes the form show its tip and, once saved, return RESULT_OK
        // with WITHDRAW_REQUEST_RESULT set.
        Intent fromRewards = new Intent(App.getAppContext(), SettingsUserInfoActivity.class).putExtra("WITHDRAW_REQUEST", true);
        final SettingsUserInfoActivity info = open(fromRewards);
        waitFor(() -> "9876543210".equals(text(info, R.id.etMobile)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tvTip).getVisibility());
        ((EditText) info.findViewById(R.id.etMobile)).setText("");
        // An empty mobile number is refused with an alert before any password check, so nothing is
        // sent.
        info.findViewById(R.id.btnSave).performClick();
        alert(info, info.getString(R.string.error_mobile_number_empty));

        ((EditText) info.findViewById(R.id.etMobile)).setText("9123456780");
        ShadowLooper.idleMainLooper();
        save(info);
        alert(info, "Your details have been saved").getView().findViewById(R.id.btnOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertTrue(shadowOf(info).getResultIntent().getBooleanExtra("WITHDRAW_REQUEST_RESULT", false));
        assertEquals("9123456780", server.user().get("phoneNumber").getAsString());
    }

    @Test
    public void setPasswordWithoutOneSendsNAAndForgotLinkAnswers() throws Exception {
        // A user without a password gets the set-password form: no current-password field and the
        // set_password title.
        server.user().addProperty("hasPassword", false);
        ChangePasswordActivity change = screen(R.id.ivSettings, R.id.containerChangePassword);
        assertEquals(View.GONE, change.findViewById(R.id.containerCurrentPassword).getVisibility());
        assertEquals(change.getString(R.string.set_password), text(change, R.id.tvTitle));

        change.findViewById(R.id.btnForgotPassword).performClick();
        // The reset alert names the email on the server's user record.
        alert(change, "A reset link has been sent to voyager@example.com");

        ((EditText) change.findViewById(R.id.etNewPassword)).setText("newpass1");
        ((EditText) change.findViewById(R.id.etConfirmPassword)).setText("newpass1");
        ShadowLooper.idleMainLooper();
        // No current password is entered; the server stores the new one and the app's user is
        // marked as having a password.
        change.findViewById(R.id.btnSubmit).performClick();
        alert(change, "Your password has been saved").getView().findViewById(R.id.btnOk).performClick();
        assertTrue(change.isFinishing());
        assertTrue(App.getAppContext().getUserInfoDTO().isHasPassword());
        assertEquals("newpass1", server.user().get("password").getAsString());
    }

    @Test
    public void changePasswordShowsTheServersRefusalOfAWrongOldPassword() throws Exception {
        storeUser();
        // After `storeUser` the screen is opened directly rather than through the menu.
        ChangePasswordActivity change = open(new Intent(App.getAppContext(), ChangePasswordActivity.class));
        ((EditText) change.findViewById(R.id.etCurrentPassword)).setText("wrong");
        ((EditText) change.findViewById(R.id.etNewPassword)).setText("newpass1");
        ((EditText) change.findViewById(R.id.etConfirmPassword)).setText("newpass1");
        change.findViewById(R.id.btnSubmit).performClick();
        // The server's refusal is shown, and confirming it leaves the screen open and the stored
        // password "secret1" unchanged.
        alert(change, "Your current password is not correct").getView().findViewById(R.id.btnOk).performClick();
        assertFalse(change.isFinishing());
        assertEquals("secret1", server.user().get("password").getAsString());
    }

    @Test
    public void myReferralsAsksForTheNextPageAtTheListsEnd() throws Exception {
        // The first ask for page 2 fails; the next ask is for page 2 again, not page 3.
        final GameServer.Route pages = server.route("user/ReferralInfo");
        final AtomicInteger asked = new AtomicInteger();
        // Only the first request for page 2 fails with a 500; each later request, page 2 included,
        // gets the normal pages.
        server.route("user/ReferralInfo", body -> body.get("Page").getAsInt() == 2 && asked.incrementAndGet() == 1
                ? GameServer.Reply.error(500, "Down") : pages.answer(body));
        MyReferralActivity referrals = screen(R.id.ivSettings, R.id.btnMyReferrals);
        final RecyclerView list = (RecyclerView) referrals.findViewById(R.id.rvReferrals);
        // 11 items mark the first page as loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Scrolling to the last item is what asks for the next page.
        list.scrollToPosition(10);
        waitFor(() -> asked.get() == 1);
        final View loader = referrals.findViewById(R.id.loader);
        // After the failure the loader hides; a retry waits for another bind near the list end.
        waitFor(() -> loader.getVisibility() == View.GONE);
        // The row before the last is bound again, as when it scrolls back into view.
        list.getAdapter().notifyItemChanged(9);
        // The retried page 2 adds three items, so the count reaches 14 and the empty view stays
        // hidden.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(View.GONE, referrals.findViewById(R.id.tvEmptyView).getVisibility());
    }

    @Test
    public void voyagerInfoTabsSaveTheAvatarShowBalancesAndTheCollection() throws Exception {
        // The player owns 3 Switch boosters, which the Collection tab is expected to show as "3".
        JsonObject owned = new JsonObject();
        owned.addProperty("Switch", 3);
        server.player.add("boosters", owned);
        final VoyagerInfoActivity voyager = screen(R.id.btnUserInfo);
        // The avatar views appear only once the tab has loaded, hence the wait before clicking.
        waitFor(() -> voyager.findViewById(R.id.ivAvatarThird) != null);
        voyager.findViewById(R.id.ivAvatarThird).performClick();
        ShadowLooper.idleMainLooper();
        voyager.findViewById(R.id.btnSaveAvatar).performClick();
        alert(voyager, voyager.getString(R.string.success_msg_avatar_selection));
        // The third avatar is saved as "3" both on the server and in the app's stored user.
        assertEquals("3", server.user().get("avatar").getAsString());
        assertEquals("3", App.getAppContext().getUserInfoDTO().getAvatar());

        voyager.findViewById(R.id.tabStatistics).performClick();
        waitFor(() -> voyager.findViewById(R.id.tvCoinsCount) != null);
        // 500 is the coin balance the server's stage record starts with.
        assertEquals("500", text(voyager, R.id.tvCoinsCount));
        voyager.findViewById(R.id.tvBuyCoins).performClick();
        assertEquals(StoreCoinActivity.class.getName(), nextStarted(voyager).getComponent().getClassName());

        ShadowLooper.idleMainLooper();
        voyager.findViewById(R.id.tabCollection).performClick();
        waitFor(() -> voyager.findViewById(R.id.tvSwitchCount) != null && "3".equals(text(voyager, R.id.tvSwitchCount)));
        // With this server data the Wipe booster shows as locked and its count stays hidden.
        assertEquals(View.VISIBLE, voyager.findViewById(R.id.ivWipeLock).getVisibility());
        assertEquals(View.GONE, voyager.findViewById(R.id.tvWipeCount).getVisibility());
        voyager.findViewById(R.id.ivPowerUpsInfo).performClick();
        dialog(voyager, InformationDialogFragment.class);
        ShadowLooper.idleMainLooper();
        voyager.findViewById(R.id.ivAddPowerUp).performClick();
        assertEquals(PowerUpActivity.class.getName(), nextStarted(voyager).getComponent().getClassName());
    }

    /** The countdown runs only when lastTimeLifeLost lies a whole minute or more ahead, however far. */
    @Test
    public void livesBarCountsDownToALifeAMinuteOrMoreAhead() throws Exception {
        server.user().addProperty("remainingLife", 3);
        // Five minutes ahead gives "Next life in 04:ss" or "05:ss", depending on the seconds that
        // pass before the bar syncs.
        server.user().addProperty("lastTimeLifeLost", utc(System.currentTimeMillis() + 5 * 60_000));
        ChangePasswordActivity screen = screen(R.id.ivSettings, R.id.containerChangePassword);
        String next = nextLife(screen);
        assertTrue(next, next.matches("Next life in 0[45]:\\d\\d"));
        // With three lives left the lives container holds 6 children.
        assertEquals(6, ((LinearLayout) screen.findViewById(R.id.containerLife)).getChildCount());

        // Thirty days ahead is 30 × 24 × 60 = 43200 minutes, so the minutes field has five digits
        // and the text starts "Next life in 43".
        server.user().addProperty("lastTimeLifeLost", utc(System.currentTimeMillis() + 30L * 24 * 3600_000));
        // A fresh screen is opened for each new lastTimeLifeLost value.
        next = nextLife(open(new Intent(App.getAppContext(), ChangePasswordActivity.class)));
        assertTrue(next, next.startsWith("Next life in 43"));
        // Thirty seconds ahead is less than a whole minute, so the bar stays hidden and `nextLife`
        // returns null.
        server.user().addProperty("lastTimeLifeLost", utc(System.currentTimeMillis() + 30_000));
        assertNull(nextLife(open(new Intent(App.getAppContext(), ChangePasswordActivity.class))));
    }

    /** The next-life text once the lives bar has synced, or null while it stays hidden. */
    private static String nextLife(Activity screen) throws Exception {
        TextView next = (TextView) screen.findViewById(R.id.tvNextLifeTime);
        // Polls at most 30 times, each advancing the looper 50 ms and sleeping 50 ms of real time,
        // so the sync has about 1.5 s to arrive.
        for (int i = 0; i < 30 && next.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // A last idle runs any text update posted after the bar became visible.
        ShadowLooper.idleMainLooper();
        return next.getVisibility() == View.VISIBLE ? next.getText().toString() : null;
    }

    /** Opens the menu as the signed-in user, then each screen its buttons start in turn. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T screen(int... buttons) throws Exception {
        // An avatar and both tutorial flags make the stored user start at the menu; StartupTest
        // shows an empty avatar routing elsewhere.
        server.user().addProperty("avatar", "1");
        server.user().addProperty("hasTutorialCompleted", true);
        server.user().addProperty("hasShownTutorialCompleteMessage", true);
        storeUser();
        Activity screen = open(new Intent(App.getAppContext(), MenuActivity.class));
        // Each id is clicked on the current screen, and the activity that click started becomes
        // the next screen.
        for (int id : buttons) {
            ShadowLooper.idleMainLooper();
            screen.findViewById(id).performClick();
            screen = open(nextStarted(screen));
        }
        // Unchecked cast: the caller's type must match the last screen opened, or the caller's
        // assignment throws ClassCastException.
        return (T) screen;
    }

    /** Saves the user info form and confirms with the stored password. */
    private static void save(SettingsUserInfoActivity info) throws Exception {
        info.findViewById(R.id.btnSave).performClick();
        VerifyPasswordDialogFragment verify = dialog(info, VerifyPasswordDialogFragment.class);
        ((EditText) verify.getView().findViewById(R.id.etPassword)).setText("secret1");
        verify.getView().findViewById(R.id.btnVerify).performClick();
    }


    /**
     * Formats epoch milliseconds as a UTC timestamp with milliseconds, e.g. 0 gives
     * "1970-01-01T00:00:00.000"; a fixed locale keeps the digits ASCII.
     */
    private static String utc(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }
}
