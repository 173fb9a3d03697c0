/*
 * Describes one referred user in a referrals list: avatar, username, first name, referral date,
 * gender, and whether cash was received. Gson fills instances through the no-argument constructor
 * and the keys below, while the six-argument constructor builds one directly in code. Every getter
 * and setter passes its field through unchanged.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ReferralsDTO implements Serializable {

    /**
     * The avatar is kept as a String here, whereas LeaderBoardDTO maps its Avatar key to an int.
     */
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("Username")
    private String username;
    @SerializedName("FirstName")
    private String firstName;
    /**
     * The date stays as the raw JSON string, and nothing here parses or validates it.
     */
    @SerializedName("ReferredDate")
    private String referralDate;
    @SerializedName("Gender")
    private String gender;
    /**
     * receivedCash is read from the JSON key Tick rather than from a key matching its own name.
     */
    @SerializedName("Tick")
    private boolean receivedCash;

    public ReferralsDTO() {
    }

    public ReferralsDTO(String avatar, String username, String firstName, String referralDate, String gender, boolean receivedCash) {
        this.avatar = avatar;
        this.username = username;
        this.firstName = firstName;
        this.referralDate = referralDate;
        this.gender = gender;
        this.receivedCash = receivedCash;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getReferralDate() {
        return referralDate;
    }

    public void setReferralDate(String referralDate) {
        this.referralDate = referralDate;
    }

    public boolean isReceivedCash() {
        return receivedCash;
    }

    public void setReceivedCash(boolean receivedCash) {
        this.receivedCash = receivedCash;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
