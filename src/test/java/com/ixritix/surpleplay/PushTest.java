/*
 * Checks that a push message reaching the app's messaging service is shown as a notification, and
 * that a second message takes the first one's place instead of adding another. The test finds the
 * service through the package manager, so it exercises whatever class the manifest registers for
 * the messaging event. It then starts that service once per message through push.
 */
package com.ixritix.surpleplay;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ixritix.surpleplay.config.App;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    @Test
    public void pushMessageShowsItsNotificationReplacingTheLast() throws Exception {
        // setPackage limits the lookup to this app's own manifest, so exactly one matching service
        // is expected.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(App.getAppContext().getPackageName());
        List<ResolveInfo> services = App.getAppContext().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, services.size());
        // Loading the class by its registered name ties the test to the manifest entry, not to a
        // fixed class.
        Class<?> type = Class.forName(services.get(0).serviceInfo.name);

        push(type, event, "Daily bonus", "Your spin is ready");
        push(type, event, "New stage", "Stage 2 is open");

        NotificationManager nm = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // One notification after two pushes means the second replaced the first, so its title and
        // text must be the latest message's.
        assertEquals(1, shown.size());
        assertEquals("New stage", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Stage 2 is open", shadowOf(shown.get(0)).getContentText().toString());
    }

    /** The push host's part: start the registered service with the message. */
    @SuppressWarnings("unchecked")
    private static void push(Class<?> type, Intent event, String title, String message) {
        Intent intent = new Intent(event).putExtra("from", "sender").putExtra("title", title).putExtra("message", message);
        // startCommand(0, 1) passes the intent with no flags and start id 1, as a fresh start of
        // the service would.
        Robolectric.buildService((Class<Service>) type, intent).create().startCommand(0, 1);
    }
}
