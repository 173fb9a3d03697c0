/*
 * Carries one game's lock state, disabled state, point value and text; the class has no setters,
 * so these fields are filled by Gson from the JSON keys named below.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameDTO implements Serializable {

    @SerializedName("isLocked")
    private boolean isLocked;
    @SerializedName("isDisabled")
    private boolean isDisabled;
    @SerializedName("points")
    private int points;
    @SerializedName("gameText")
    private String gameText;

    public String getGameText() {
        return gameText;
    }

    public int getPoints() {
        return points;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isDisabled() {
        return isDisabled;
    }


}
