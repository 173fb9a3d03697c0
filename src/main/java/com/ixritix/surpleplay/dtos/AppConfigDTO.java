package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The whole Settings/AppVersion answer. The version code is numeric text, compared against the
 * installed versionCode.
 */
public class AppConfigDTO implements Serializable {

    @SerializedName("IsForcefullUpdate")
    private boolean isForcefullUpdate;
    @SerializedName("VersionCode")
    private String versionCode;

    public boolean isForcefullUpdate() {
        return isForcefullUpdate;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
