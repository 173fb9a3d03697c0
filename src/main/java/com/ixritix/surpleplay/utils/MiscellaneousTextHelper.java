package com.ixritix.surpleplay.utils;

import android.content.res.Resources;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;

import java.util.HashMap;

public class MiscellaneousTextHelper {
    private static MiscellaneousTextHelper instance;
    private static HashMap<String, Boolean> messageMap;

    private static int[] textResIds = new int[] {
            R.string.tutorial_first_video,
            R.string.tutorial_first_question,
            R.string.tutorial_first_summary,
            R.string.registration,
            R.string.avatar_selection,
            R.string.first_interaction_with_vorouna,
            R.string.time_runs_out
    };

    private MiscellaneousTextHelper() {
    }

    /**
     * Must run before validateTextStatus. Otherwise messageMap is null and the call throws.
     */
    public static synchronized MiscellaneousTextHelper init() {
        //Creates a new instance of the class if it is not already created.
        if (instance == null) {
            instance = new MiscellaneousTextHelper();
            //Creates the text shown-status hashmap.
            addText();
        }
        //Returns the created/present instance.
        return instance;
    }

    /**
     * Show-once gate. It returns false the first time an id is seen and records it in memory and
     * in preferences, so later calls, even after restart, return true. Ids outside textResIds are
     * tracked the same way, in memory and preferences only.
     */
    public static boolean validateTextStatus(String stringId) {
        Boolean status = messageMap.get(stringId);
        if (status == null) {
            status = App.getPreferences().getBoolean(stringId);
        }
        // An absent entry counts as not yet shown.
        if(status == null || !status) {
            status = false;
        }
        if(!status) {
            messageMap.put(stringId, true);
            App.getPreferences().setBoolean(stringId, true);
        }
        return status;
    }

    /**
     * Creates the text shown-status hashmap from the stored preferences.
     */
    public static void addText() {
        //Creates a new hashmap instance keyed by string resource entry names.
        if(messageMap == null) {
            // Keys are resource entry names, not numeric ids, so stored preferences keep matching
            // when ids change between builds. Runs only once, and later calls do nothing.
            messageMap = new HashMap<>();
            Resources resources = App.getAppContext().getResources();
            for (int aTextResIds : textResIds) {
                String idString = resources.getResourceEntryName(aTextResIds);
                Logger.error("MM: " + idString);
                messageMap.put(idString, App.getPreferences().getBoolean(idString));
            }
        }
    }
}
