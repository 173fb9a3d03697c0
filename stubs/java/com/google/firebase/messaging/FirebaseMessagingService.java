/*
 * Stand-in for Firebase Cloud Messaging (push): the service a push message is handed to.
 * The push host starts it with a com.google.firebase.MESSAGING_EVENT intent whose extras are the
 * message: "from", the notification "title", and the rest as its data. It hands that message on.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            Map<String, String> data = new HashMap<>();
            for (String key : intent.getExtras().keySet()) {
                data.put(key, intent.getStringExtra(key));
            }
            String from = data.remove("from");
            String title = data.remove("title");
            onMessageReceived(new RemoteMessage(from, data, title));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
