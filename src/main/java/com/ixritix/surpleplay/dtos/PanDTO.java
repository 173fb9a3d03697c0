/*
 * Holds the PAN card fields that Gson reads by their @SerializedName keys. There are only getters,
 * so values come solely from parsing. Serializable lets it be passed in a Bundle.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's PAN card, parsed from "panCardData" of user/GetBankPANInfo.
 */
public class PanDTO implements Serializable {

    @SerializedName("CardHolderName")
    private String cardHolderName;
    @SerializedName("CardNumber")
    private String cardNumber;
    /**
     * Kept as the text received; nothing here loads or checks it.
     */
    @SerializedName("CardImageUrl")
    private String cardImageUrl;
    /**
     * False when the key is missing; missing strings are null.
     */
    @SerializedName("IsConfirmed")
    private boolean isConfirmed;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }
}
