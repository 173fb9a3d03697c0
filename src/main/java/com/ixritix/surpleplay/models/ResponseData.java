/*
 * Serializable wrapper that pairs a Response object with two identifier strings, one named for
 * EPRS and one for the merchant. All three start null and are set only through the setters, since
 * no constructor takes them.
 */
package com.ixritix.surpleplay.models;

import java.io.Serializable;

public class ResponseData implements Serializable {
    private Response response;
    private String eprsUniqueID;
    private String merchantUniqueID;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public String getEprsUniqueID() {
        return eprsUniqueID;
    }

    public void setEprsUniqueID(String eprsUniqueID) {
        this.eprsUniqueID = eprsUniqueID;
    }

    public String getMerchantUniqueID() {
        return merchantUniqueID;
    }

    public void setMerchantUniqueID(String merchantUniqueID) {
        this.merchantUniqueID = merchantUniqueID;
    }
}
