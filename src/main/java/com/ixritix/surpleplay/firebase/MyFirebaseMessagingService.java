/*
 * Turns each incoming Firebase Cloud Messaging message into a single system notification.
 * onMessageReceived logs the sender and data, takes the title from the notification payload and
 * the body from the data map, and hands both to sendNotification. sendNotification builds an
 * expandable notification and posts it.
 */
package com.ixritix.surpleplay.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ixritix.surpleplay.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Any exception is caught and only printed, so a failing message shows no notification.
        // One case is a message with no notification payload, where getNotification() returns
        // null.
        try {
            // PRINT LOG
            Log.d(TAG, "From: " + remoteMessage.getFrom());
            Log.d(TAG, "FCM Data: " + remoteMessage.getData());

            String title = remoteMessage.getNotification().getTitle();
            // The body comes from the data map key "message", not from the notification payload's
            // body; if that key is absent, msg is null and the notification has no text.
            String msg = remoteMessage.getData().get("message");
            sendNotification(title, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String title, String messageBody) {
        int icon = R.mipmap.ic_info;        // icon from resources
        long when = System.currentTimeMillis();         // notification time
        Notification notification = new Notification(icon, title, when);
        NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // BigTextStyle lets the full message body show when the notification is expanded, instead
        // of one truncated line.
        NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSmallIcon(icon)
                .setWhen(when)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));
        notification = builder.build();
        // Auto-cancel removes the notification when the user taps it; the defaults add the system
        // sound and vibration.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // The fixed id 0 makes each new message replace the previous notification rather than
        // adding another.
        nm.notify(0, notification);
    }
}
