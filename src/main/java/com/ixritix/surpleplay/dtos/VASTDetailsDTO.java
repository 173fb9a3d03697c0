/*
 * Holds the tracking URLs for a VAST video ad. These are the impression and click URLs plus one
 * URL for each playback milestone, all filled from JSON keys.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VASTDetailsDTO implements Serializable {
    @SerializedName("ImpressionsUrl")
    private String impressions;
    @SerializedName("ClickUrl")
    private String click;
    /**
     * Each quartile key maps to a percentage-named field: the first quartile is 25, the midpoint
     * 50, the third quartile 75 and the complete URL 100.
     */
    @SerializedName("FirstQuartileUrl")
    private String complete25;
    @SerializedName("MidpointUrl")
    private String complete50;
    @SerializedName("ThirdQuartileUrl")
    private String complete75;
    @SerializedName("CompleteUrl")
    private String complete100;


    /**
     * Every getter returns the URL as received, or null if its key was missing.
     */
    public String getImpressions() {
        return impressions;
    }

    public void setImpressions(String impressions) {
        this.impressions = impressions;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getComplete25() {
        return complete25;
    }

    public void setComplete25(String complete25) {
        this.complete25 = complete25;
    }

    public String getComplete50() {
        return complete50;
    }

    public void setComplete50(String complete50) {
        this.complete50 = complete50;
    }

    public String getComplete75() {
        return complete75;
    }

    public void setComplete75(String complete75) {
        this.complete75 = complete75;
    }

    public String getComplete100() {
        return complete100;
    }

    public void setComplete100(String complete100) {
        this.complete100 = complete100;
    }
}
