/*
 * Stand-in for Firebase Cloud Messaging (push): one push message. getNotification() is null
 * for a data-only message (no title).
 */
package com.google.firebase.messaging;

import java.util.Map;

/**
 * Its Notification carries only a title, unlike Firebase's, which also has a body, an icon and
 * more.
 */
public final class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, String title) {
        this.from = from;
        this.data = data;
        this.notification = title == null ? null : new Notification(title);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;

        Notification(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
