/*
 * Holds one leaderboard row: rank, names, avatar id, points, money, gender, type and user id, plus
 * board-wide fields for user counts and a message. Gson fills instances through the JSON keys
 * below, while the two constructors build rows directly in code. The count fields and the
 * enough-users flag have no accessors, so they are populated only by Gson reflection, and the
 * message is read back through getLeaderboardMessage.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class LeaderBoardDTO implements Serializable {

    @SerializedName("Rank")
    private int rank;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("TotalSurplePoints")
    private int totalSurplePoints;
    @SerializedName("Avatar")
    private int avatarId;
    @SerializedName("TotalSurpleMoney")
    private long surpleMoney;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("Type")
    private int type;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("UserId")
    private String userId;
    /**
     * These four fields describe the whole board rather than one user, and neither constructor
     * assigns them, so their values come from the JSON response.
     */
    @SerializedName("EnoughUsers")
    private boolean EnoughUsers;
    @SerializedName("LBRequiredUsersCount")
    private int LBRequiredUsersCount;
    @SerializedName("LBCurrentUsersCount")
    private int LBCurrentUsersCount;
    @SerializedName("LeaderboardMessage")
    private String LeaderboardMessage;

    /**
     * Used by Gson; every field keeps its Java default (0, false or null) until JSON values are
     * applied.
     */
    public LeaderBoardDTO() {
    }

    /**
     * Builds a row without a user id, so userId stays null; it does set type, which the other
     * constructor leaves at 0.
     */
    public LeaderBoardDTO(int rank, String fullName, int avatarId, int totalSurplePoints, long surpleMoney, String gender, int type, String userName) {
        this.rank = rank;
        this.fullName = fullName;
        this.avatarId = avatarId;
        this.totalSurplePoints = totalSurplePoints;
        this.surpleMoney = surpleMoney;
        this.gender = gender;
        this.type = type;
        this.userName = userName;
    }

    /**
     * Builds a row keyed by user id, taken as the first argument; type is not a parameter and
     * stays 0.
     */
    public LeaderBoardDTO(String uId, int rank, String fullName, int avatarId, int totalSurplePoints, long surpleMoney, String gender, String userName) {
        this.userId = uId;
        this.rank = rank;
        this.fullName = fullName;
        this.avatarId = avatarId;
        this.totalSurplePoints = totalSurplePoints;
        this.surpleMoney = surpleMoney;
        this.gender = gender;
        this.userName = userName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getTotalSurplePoints() {
        return totalSurplePoints;
    }

    public void setTotalSurplePoints(int totalSurplePoints) {
        this.totalSurplePoints = totalSurplePoints;
    }

    public long getSurpleMoney() {
        return surpleMoney;
    }

    public void setSurpleMoney(long surpleMoney) {
        this.surpleMoney = surpleMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Sets  value of userName(userName).
     *
     * @param userName : value to be set to userName.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLeaderboardMessage() {

        LeaderboardMessage = LeaderboardMessage;
    }

    /**
     * Returns the message as received from JSON, or null when the LeaderboardMessage key was
     * absent.
     */
    public String getLeaderboardMessage() {
        return LeaderboardMessage;
    }
}
