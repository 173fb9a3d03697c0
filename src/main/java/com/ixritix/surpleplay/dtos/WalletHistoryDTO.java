package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cash transaction. The amount is text, negative with a leading "-", and the date is in
 * AppConstants.RESPONSE_DATE_FORMAT. noDataFound is transient: it only marks the placeholder row
 * of an empty history.
 */
public class WalletHistoryDTO implements Serializable {

    @SerializedName("Amount")
    private String amount;
    @SerializedName("ItemType")
    private String itemType;
    @SerializedName("Date")
    private String date;

    private transient boolean noDataFound;

    public WalletHistoryDTO(boolean noDataFound) {
        this.noDataFound = noDataFound;
    }

    public String getAmount() {
        return amount;
    }

    public String getItemType() {
        return itemType;
    }

    public String getDate() {
        return date;
    }

    public boolean isNoDataFound() {
        return noDataFound;
    }
}
