/*
 * Models a booster response: four running totals held as longs, a booster label, the user id and
 * the list of booster packs under the boosterData key. Gson fills it from JSON whose keys here are
 * lower case or camel case, while the nested BoosterPacksDTO uses capitalised keys. The object is
 * Serializable, and its list elements are too.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BoosterDTO implements Serializable {


    @SerializedName("booster")
    private String booster;
    /**
     * A missing total key leaves 0, the default for long.
     */
    @SerializedName("totalsurplemoney")
    private long totalSurpleMoney;
    @SerializedName("totalsurplepoints")
    private long totalSurpleSpoints;
    @SerializedName("totalsurplecoins")
    private long totalSurpleCoins;
    @SerializedName("totalsurpleruby")
    private long totalSurpleRuby;
    @SerializedName("userId")
    private String userId;

    /**
     * Null when boosterData is absent from the JSON, so callers need a null check before they
     * iterate.
     */
    @SerializedName("boosterData")
    private ArrayList<BoosterPacksDTO> boosterPacksList;

    public String getBooster() {
        return booster;
    }

    public void setBooster(String booster) {
        this.booster = booster;
    }

    public long getTotalSurpleMoney() {
        return totalSurpleMoney;
    }

    public void setTotalSurpleMoney(long totalSurpleMoney) {
        this.totalSurpleMoney = totalSurpleMoney;
    }

    public long getTotalSurpleSpoints() {
        return totalSurpleSpoints;
    }

    public void setTotalSurpleSpoints(long totalSurpleSpoints) {
        this.totalSurpleSpoints = totalSurpleSpoints;
    }

    public long getTotalSurpleCoins() {
        return totalSurpleCoins;
    }

    public void setTotalSurpleCoins(long totalSurpleCoins) {
        this.totalSurpleCoins = totalSurpleCoins;
    }

    public long getTotalSurpleRuby() {
        return totalSurpleRuby;
    }

    public void setTotalSurpleRuby(long totalSurpleRuby) {
        this.totalSurpleRuby = totalSurpleRuby;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<BoosterPacksDTO> getBoosterPacksList() {
        return boosterPacksList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show through here.
     */
    public void setBoosterPacksList(ArrayList<BoosterPacksDTO> boosterPacksList) {
        this.boosterPacksList = boosterPacksList;
    }
}
