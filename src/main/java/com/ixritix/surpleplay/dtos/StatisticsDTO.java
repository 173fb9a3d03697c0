/*
 * Holds a player's profile statistics as parsed from JSON. Every field has a plain getter and
 * setter, and most values are kept as text exactly as the server sends them.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatisticsDTO implements Serializable {
    @SerializedName("Username")
    private String userName;
    @SerializedName("Avatar")
    private String avatar;
    /**
     * Level, playing-since and the percentage are Strings, so comparing or computing with them
     * needs parsing first.
     */
    @SerializedName("Level")
    private String level;
    @SerializedName("PlayingSince")
    private String sincePlaying;
    /**
     * The boxed Double stays null when CashWon is absent or null in the JSON. Unboxing the result
     * of getCashWon into a double would then throw a NullPointerException.
     */
    @SerializedName("CashWon")
    private Double cashWon;
    @SerializedName("PercentageRight")
    private String correctAnswerPercentage;
    @SerializedName("Gender")
    private String gender;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSincePlaying() {
        return sincePlaying;
    }

    public void setSincePlaying(String sincePlaying) {
        this.sincePlaying = sincePlaying;
    }

    /**
     * May return null; see the field.
     */
    public Double getCashWon() {
        return cashWon;
    }

    public void setCashWon(Double cashWon) {
        this.cashWon = cashWon;
    }

    public String getCorrectAnswerPercentage() {
        return correctAnswerPercentage;
    }

    public void setCorrectAnswerPercentage(String correctAnswerPercentage) {
        this.correctAnswerPercentage = correctAnswerPercentage;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
