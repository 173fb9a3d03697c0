package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One section of help/GetDisclaimer or help/GetPrivacyPolicy: a header and its points.
 */
public class TermsOfUseDTO implements Serializable {

    @SerializedName("header")
    private String header;
    @SerializedName("points")
    private List<String> points;

    public String getHeader() {
        return header;
    }

    public List<String> getPoints() {
        return points;
    }
}
