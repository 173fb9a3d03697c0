/*
 * Describes a video campaign parsed from JSON. It holds its identifiers, a signature, three URLs
 * for different playback targets, a duration, a game tip and, when the video is a VAST ad, a
 * nested VASTDetailsDTO.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoDTO implements Serializable {
    @SerializedName("CampaignId")
    private String campaignId;
    @SerializedName("MediaProviderId")
    private String mediaProviderId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Signature")
    private String signature;
    @SerializedName("VideoPlayUrl")
    private String playUrl;
    @SerializedName("VideoHDUrl")
    private String hdUrl;
    @SerializedName("VideoMobileUrl")
    private String mobileUrl;
    /**
     * Duration is a plain int, and 0 is the value when the key is absent.
     */
    @SerializedName("Duration")
    private int duration;
    /**
     * The flag and the nested details come from separate keys, so isVast can be true while
     * getVastDetails returns null.
     */
    @SerializedName("IsVast")
    private boolean isVast;
    /**
     * Gson parses the nested VastDetail object into a VASTDetailsDTO through that class's own key
     * mappings.
     */
    @SerializedName("VastDetail")
    private VASTDetailsDTO vastDetails;

    @SerializedName("GameTip")
    private String gameTip;

    public String getCampaignId() {
        return campaignId;
    }

    public String getMediaProviderId() {
        return mediaProviderId;
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isVast() {
        return isVast;
    }

    public VASTDetailsDTO getVastDetails() {
        return vastDetails;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGameTip() {
        return gameTip;
    }

    /**
     * Replaces the nested details wholesale. The isVast flag is left unchanged.
     */
    public void setVastDetails(VASTDetailsDTO vastDetails) {

        this.vastDetails = vastDetails;
    }

}
