package com.ixritix.surpleplay.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One operator product of service/ActiveProducts. The id is numeric text.
 */
public class ListProducts implements Serializable {

    @SerializedName("ProductId")
    private String productId;
    @SerializedName("ProductName")
    private String productName;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }
}
