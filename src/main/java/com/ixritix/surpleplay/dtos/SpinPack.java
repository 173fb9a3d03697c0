/*
 * Groups a named list of SpinDTO entries with stopper and lock details. Gson can fill it through
 * the JSON keys, or code can build it through the three-argument constructor.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SpinPack implements Serializable {

    @SerializedName("stopperId")
    private String stopperId;
    @SerializedName("packName")
    private String packName;
    @SerializedName("packData")
    private ArrayList<SpinDTO> packData;
    @SerializedName("stopper")
    private String stopper;
    /**
     * The lock flag uses a capitalised key, unlike the other keys here, and is held as a String
     * rather than a boolean.
     */
    @SerializedName("IsLocked")
    private String isLocked;

    public SpinPack() {

    }

    /**
     * This constructor sets only the name, stopper and list, so stopperId and isLocked stay null
     * until their setters run.
     */
    public SpinPack(String packName, String stopper, ArrayList<SpinDTO> packData) {
        this.packName = packName;
        this.stopper = stopper;
        this.packData = packData;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(final String packName) {
        this.packName = packName;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this pack.
     */
    public ArrayList<SpinDTO> getPackData() {
        return packData;
    }

    public void setPackData(final ArrayList<SpinDTO> packData) {
        this.packData = packData;
    }

    public String getStopper() {
        return stopper;
    }

    public void setStopper(final String stopper) {
        this.stopper = stopper;
    }

    public String getStopperId() {
        return stopperId;
    }

    public void setStopperId(String stopperId) {
        this.stopperId = stopperId;
    }

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }
}
