package com.ixritix.surpleplay.utils;

import com.ixritix.surpleplay.config.App;

import java.util.HashSet;

/**
 * Helper class that checks whether a message belongs to a known station.
 */

public class MessageHelper {
    private static MessageHelper instance;
    private static HashSet<Integer> stationNumberSet;

    private MessageHelper() {
    }

    public static synchronized MessageHelper init() {
        //Creates a new instance of the class if it is not already created.
        if (instance == null) {
            instance = new MessageHelper();
            stationNumberSet = App.getDbHelper().getAllStations();
        }
        //Returns the created/present instance.
        return instance;
    }

    /**
     * Falls back to loading the station set if init() was not called. Once loaded, the set is
     * never reloaded, so stations added later are not matched.
     */
    public static boolean isMessageForStation(int msgStationNumber) {
        if(stationNumberSet == null) {
            stationNumberSet = App.getDbHelper().getAllStations();
        }
        // The int is boxed to Integer to match the set's element type.
        return stationNumberSet.contains(msgStationNumber);
    }
}
