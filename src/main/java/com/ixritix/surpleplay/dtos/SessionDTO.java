/*
 * Describes one session marker read from JSON: its number, x and y position, an icon URL with
 * width and height, and an active flag. It also has a local played flag. The four-argument
 * constructor sets the number, position and played state; every other field comes from Gson or a
 * setter.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SessionDTO implements Serializable {

    @SerializedName("session")
    private int session;
    @SerializedName("x_axis")
    private int xAxis;
    @SerializedName("y_axis")
    private int yAxis;
    @SerializedName("iconImage")
    private String iconImageURL;
    @SerializedName("iconWidth")
    private int iconWidth;
    @SerializedName("iconHeight")
    private int iconHeight;
    /**
     * Defaults to false, so a session whose JSON lacks isActive reads as inactive; Gson keeps this
     * initializer because a no-argument constructor exists.
     */
    @SerializedName("isActive")
    private boolean isActive = false;
    /**
     * transient keeps this flag out of both Gson and Java serialization. After either kind of
     * deserialization it is false until setPlayed or the constructor sets it.
     */
    private transient boolean isPlayed = false;

    public SessionDTO() {
    }

    public SessionDTO(int session, int xAxis, int yAxis, boolean isPlayed) {
        this.session = session;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.isPlayed = isPlayed;
    }

    public int getSession() {
        return session;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public int getxAxis() {
        return xAxis;
    }

    public void setxAxis(int xAxis) {
        this.xAxis = xAxis;
    }

    public int getyAxis() {
        return yAxis;
    }

    public void setyAxis(int yAxis) {
        this.yAxis = yAxis;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Sets  value of isActive(isActive).
     *
     * @param active : value to be set to isActive.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }
}
