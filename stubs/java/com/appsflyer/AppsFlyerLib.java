/*
 * Stand-in for the AppsFlyer SDK (ad attribution): only the members the app calls.
 * It keeps the events it is given in a list and sends nothing.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<Event> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to start: no tracking leaves the device.
     */
    public void startTracking(Application application, String devKey) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new Event(eventName, eventValues));
    }

    /**
     * The events given so far, oldest first.
     */
    public List<Event> getEvents() {
        return events;
    }

    /**
     * One tracked event: its name and values.
     */
    public static class Event {
        public final String name;
        public final Map<String, Object> values;

        Event(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }
}
