/*
 * Holds one static JSON object shared across the process; it is null until some code assigns it.
 */
package com.ixritix.surpleplay.activities;

import org.json.JSONObject;

public class AppzConstants {

	public static JSONObject mFullAudioResponse;
}
