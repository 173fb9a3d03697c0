package com.ixritix.surpleplay.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "response" object of an EPRS recharge answer.
 */
public class Response implements Serializable {

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
