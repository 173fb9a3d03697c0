/*
 * Holds one stage of the world as parsed from JSON: an image, its sessions, an end-of-world flag,
 * a name and an optional leaderboard message.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StageDTO implements Serializable {
    @SerializedName("imageUrl")
    private String worldImageURL;
    @SerializedName("sessionData")
    private ArrayList<SessionDTO> sessionList;
    /**
     * The JSON key "scroll_lock" feeds the world-end flag. Because the class has an implicit
     * no-arg constructor, the false initialiser stands when the key is absent.
     */
    @SerializedName("scroll_lock")
    private boolean isWorldEnd = false;
    @SerializedName("stageName")
    private String worldName;

    @SerializedName("hasMessageForUser")
    private boolean hasMessageForUser = false;

    @SerializedName("LeaderboardMessage")
    private String leaderboardMessage;




    /**
     * Of these fields, only the session list has a setter, so the others get their values from
     * JSON parsing.
     */
    public String getWorldImageURL() {
        return worldImageURL;
    }

    public ArrayList<SessionDTO> getSessionList() {
        return sessionList;
    }

    public void setSessionList(ArrayList<SessionDTO> sessionList) {
        this.sessionList = sessionList;
    }

    public boolean isWorldEnd() {
        return isWorldEnd;
    }

    public String getWorldName() {
        return worldName;
    }

    /**
     * Autoboxes the primitive field, so the Boolean returned is never null.
     */
    public Boolean gethasMessageForUser() {
        return hasMessageForUser;
    }


    public String getleaderboardMessage() {
        return leaderboardMessage;
    }

}
