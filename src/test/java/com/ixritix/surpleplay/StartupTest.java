/*
 * Robolectric tests of startup routing from the splash screen: the first start, stored users in
 * different states, forced updates and a session the server rejects. Each test shapes the server's
 * answers or the stored user, then calls `launch` and follows the started activities. The
 * forced-update tests hold either the clock or the server's reply, so the update answer arrives
 * before or after the logo ends.
 */
package com.ixritix.surpleplay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixritix.surpleplay.activities.LauncherActivity;
import com.ixritix.surpleplay.activities.MenuActivity;
import com.ixritix.surpleplay.activities.ReferralVerificationActivity;
import com.ixritix.surpleplay.activities.SplashActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.utils.DataCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartupTest extends AppTest {

    @Test
    public void firstStartLoadsMessagesAndOpensLauncher() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // With no stored user the splash leads to the launcher.
        assertEquals(LauncherActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The database loads in the background, so stations are read only once the init
                // flag is set and creation has finished.
                return App.getPreferences().getDbInitStatus() && !DataCache.creatingDb;
            }
        });
        assertFalse(App.getDbHelper().getAllStations().isEmpty());
    }

    @Test
    public void storedUserIsRoutedByState() throws Exception {
        // A stored user without an avatar is sent to referral verification.
        server.user().addProperty("avatar", "");
        storeUser();
        assertEquals(ReferralVerificationActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());

        server.user().addProperty("avatar", "2");
        // With an avatar and both tutorial flags set the same user goes to the menu.
        server.user().addProperty("hasTutorialCompleted", true);
        server.user().addProperty("hasShownTutorialCompleteMessage", true);
        storeUser();
        assertEquals(MenuActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateShowsAlertAndStays() throws Exception {
        // The server reports a forced update with version code 99.
        server.route("Settings/AppVersion", body -> standin.gameserver.GameServer.Reply.ok(
                new com.google.gson.JsonParser().parse("{\"IsForcefullUpdate\": true, \"VersionCode\": \"99\"}")));
        // On a phone the answer comes within the logo's second. Here the logo's frames wait for the
        // clock, which steps a millisecond at a time until the answer has come.
        ShadowChoreographer.setPaused(true);
        final SplashActivity splash = (SplashActivity) launch();
        final Field forced = SplashActivity.class.getDeclaredField("isForceUpdateAvailable");
        forced.setAccessible(true);
        try {
            waitFor(() -> forced.getBoolean(splash), 1);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        AlertMessageDialogFragment alert = dialog(splash, AlertMessageDialogFragment.class);
        // The alert cannot be dismissed; its OK button opens an ACTION_VIEW intent, starts nothing
        // else and leaves the splash open.
        assertFalse(alert.isCancelable());
        alert.getView().findViewById(R.id.btnOk).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void forcedUpdateAnsweredAfterTheLogoStillStopsRouting() throws Exception {
        final CountDownLatch logoEnded = new CountDownLatch(1);
        // The latch holds the version reply until the logo has ended.
        server.route("Settings/AppVersion", body -> {
            try {
                logoEnded.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return standin.gameserver.GameServer.Reply.ok(
                    new com.google.gson.JsonParser().parse("{\"IsForcefullUpdate\": true, \"VersionCode\": \"99\"}"));
        });
        final SplashActivity splash = (SplashActivity) launch();
        final View loader = splash.findViewById(R.id.loader);
        // The visible loader shows the logo has ended and the splash is waiting; nothing has been
        // started yet.
        waitFor(() -> loader.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(splash).getNextStartedActivity());
        logoEnded.countDown();
        dialog(splash, AlertMessageDialogFragment.class);
        // The late forced-update answer still shows the alert and keeps the splash from routing
        // on.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unauthorizedAnswerEndsTheSession() throws Exception {
        server.user().addProperty("authToken", "stale");
        storeUser();
        // After the reset the server no longer holds the stale-token user's session, and the test
        // expects that answer to end the session.
        server.reset();
        Activity splash = launch();
        Intent next;
        // Other started activities are skipped until the launcher appears.
        do {
            next = nextStarted(splash);
        } while (!LauncherActivity.class.getName().equals(next.getComponent().getClassName()));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The stored user is cleared asynchronously, so the test waits for null.
                return App.getAppContext().getUserInfoDTO() == null;
            }
        });
    }
}
