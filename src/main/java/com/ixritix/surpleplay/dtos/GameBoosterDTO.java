/*
 * Groups a booster type label with its list of GameBoosterPackDTO entries, which Gson reads from
 * the boosterType and boosters keys; the list is null when boosters is absent.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GameBoosterDTO implements Serializable {

    @SerializedName("boosterType")
    private String boosterType;
    @SerializedName("boosters")
    private ArrayList<GameBoosterPackDTO> boosters;

    public String getBoosterType() {
        return boosterType;
    }

    public void setBoosterType(String boosterType) {
        this.boosterType = boosterType;
    }

    public ArrayList<GameBoosterPackDTO> getBoosters() {
        return boosters;
    }

    public void setBoosters(ArrayList<GameBoosterPackDTO> boosters) {
        this.boosters = boosters;
    }
}
