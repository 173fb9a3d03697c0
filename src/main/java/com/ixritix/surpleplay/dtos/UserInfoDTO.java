/*
 * Holds the signed-in user's profile, tutorial progress, lives and verification state as Gson
 * reads them by their @SerializedName keys. Identity fields such as id, authToken, userName and
 * email have getters only, so parsing is the only way to set them. Profile, tutorial and life
 * fields have setters, so the app can update its copy in place. Absent keys leave strings null,
 * booleans false and ints 0.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user, parsed from the "userInfo" object of the user answers. The stage info comes
 * from the separate "userStageInfo" object and is attached by JsonHelper. Ids and avatar are text,
 * so the server must send them as JSON strings.
 */
public class UserInfoDTO implements Serializable {

    @SerializedName("id")
    private String id;
    /**
     * There is no setter, so a new token means a new object from parsing.
     */
    @SerializedName("authToken")
    private String authToken;
    @SerializedName("userName")
    private String userName;
    @SerializedName("email")
    private String email;
    @SerializedName("fullName")
    private String fullName;
    /**
     * firstName and lastName can be set but have no getters here, and setting them leaves fullName
     * unchanged.
     */
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("referrerId")
    private String referrerId;
    /**
     * Gson writes fields directly, so the unusual getter and setter names do not affect parsing.
     */
    @SerializedName("hasTutorialCompleted")
    private boolean hasTutorialCompleted;
    @SerializedName("hasShownTutorialCompleteMessage")
    private boolean hasShownTutorialCompleteMessage;
    @SerializedName("hasPassword")
    private boolean hasPassword;
    @SerializedName("isOtpVerified")
    private boolean isOtpVerified;
    @SerializedName("gotIT")
    private boolean gotIT;
    /**
     * remainingLife and lifeContainerSize are plain counts. Nothing here keeps remainingLife
     * within lifeContainerSize: setRemainingLife(5) with a container of 3 is accepted as is.
     */
    @SerializedName("remainingLife")
    private int remainingLife;
    /**
     * The JSON key is "totalLifeContainer", not the field name. The field can be renamed freely,
     * but changing the annotation breaks parsing.
     */
    @SerializedName("totalLifeContainer")
    private int lifeContainerSize;
    /**
     * UTC time in the form "yyyy-MM-dd'T'HH:mm:ss.SSS".
     */
    @SerializedName("lastTimeLifeLost")
    private String lastTimeLifeLost;
    /**
     * Read-only here, and 0 when the key is missing.
     */
    @SerializedName("currentTutorialStage")
    private int currentTutorialStage;
    /**
     * Both verification statuses are numeric codes kept exactly as parsed. They have no setters,
     * so the client never changes them.
     */
    @SerializedName("panVerificationStatus")
    private int panVerificationStatus;
    @SerializedName("bankVerificationStatus")
    private int bankVerificationStatus;
    /**
     * Gson fills this when "userStageInfo" is inside the same object. setStageInfo replaces
     * whatever was parsed, and passing null clears it.
     */
    @SerializedName("userStageInfo")
    private StageInfo stageInfo;

    public String getId() {
        return id;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public boolean hasTutorialCompleted() {
        return hasTutorialCompleted;
    }

    public void setHasTutorialCompleted(boolean hasTutorialCompleted) {
        this.hasTutorialCompleted = hasTutorialCompleted;
    }

    public boolean isHasShownTutorialCompleteMessage() {
        return hasShownTutorialCompleteMessage;
    }

    public void setHasShownTutorialCompleteMessage(boolean hasShownTutorialCompleteMessage) {
        this.hasShownTutorialCompleteMessage = hasShownTutorialCompleteMessage;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public boolean isOtpVerified() {
        return isOtpVerified;
    }

    /**
     * The setter name drops "is" to match isOtpVerified, and Gson ignores both and writes the
     * field directly.
     */
    public void setOtpVerified(boolean otpVerified) {
        isOtpVerified = otpVerified;
    }

    public boolean isGotIT() {
        return gotIT;
    }

    public void setGotIT(boolean gotIT) {
        this.gotIT = gotIT;
    }

    public int getRemainingLife() {
        return remainingLife;
    }

    public void setRemainingLife(int remainingLife) {
        this.remainingLife = remainingLife;
    }

    public int getLifeContainerSize() {
        return lifeContainerSize;
    }

    public void setLifeContainerSize(int lifeContainerSize) {
        this.lifeContainerSize = lifeContainerSize;
    }

    /**
     * There is no setter and no parsing here: callers get the raw text and convert it themselves.
     */
    public String getLastTimeLifeLost() {
        return lastTimeLifeLost;
    }

    public int getCurrentTutorialStage() {
        return currentTutorialStage;
    }

    public int getPanVerificationStatus() {
        return panVerificationStatus;
    }

    public int getBankVerificationStatus() {
        return bankVerificationStatus;
    }

    public StageInfo getStageInfo() {
        return stageInfo;
    }

    public void setStageInfo(StageInfo stageInfo) {
        this.stageInfo = stageInfo;
    }
}
