/*
 * Carries the player's current progress and currency totals as parsed from JSON. Position and XP
 * values are read-only, while coins, money and rubies have setters so they can be updated after
 * parsing.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StageInfo implements Serializable {
    @SerializedName("currentsession")
    private int currentSession;
    @SerializedName("currentstage")
    private int currentStage;
    @SerializedName("currentlevel")
    private int currentLevel;
    @SerializedName("totalsurplecoins")
    private long surpleCoins;
    /**
     * Money arrives as a double, but its getter returns a long.
     */
    @SerializedName("totalsurplemoney")
    private double surpleMoney;
    @SerializedName("totalsurpleruby")
    private long surpleRuby;
    /**
     * The JSON XP values are stored in fields named for memory, and the getters keep those names.
     */
    @SerializedName("currentLevelXP")
    private int currentLevelMemory;
    @SerializedName("currentLevelTotalXP")
    private int currentLevelTotalMemory;
    @SerializedName("stagename")
    private String worldName;

    public int getCurrentSession() {
        return currentSession;
    }

    public int getCurrentStage() {
        return currentStage;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public long getSurpleCoins() {
        return surpleCoins;
    }

    public void setSurpleCoins(long surpleCoins) {
        this.surpleCoins = surpleCoins;
    }

    /**
     * The cast truncates toward zero, so a balance of 12.75 reads as 12 and -0.5 reads as 0. The
     * setter takes a double, so a value set and read back can differ.
     */
    public long getSurpleMoney() {
        return (long) surpleMoney;
    }

    public void setSurpleMoney(double surpleMoney) {
        this.surpleMoney = surpleMoney;
    }

    public long getSurpleRuby() {
        return surpleRuby;
    }

    public void setSurpleRuby(long surpleRuby) {
        this.surpleRuby = surpleRuby;
    }

    public int getCurrentLevelMemory() {
        return currentLevelMemory;
    }

    public int getCurrentLevelTotalMemory() {
        return currentLevelTotalMemory;
    }

    public String getWorldName() {
        return worldName;
    }
}
