/*
 * Holds the bank account fields that Gson reads from JSON by each @SerializedName key. There are
 * only getters, so parsing is the only way values arrive. Being Serializable lets it travel in a
 * Bundle or Intent.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's bank account, parsed from "bankAccountData" of user/GetBankPANInfo.
 */
public class BankDTO implements Serializable {

    @SerializedName("AccountFullName")
    private String accountHolderName;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("IFSCCode")
    private String ifscCode;
    /**
     * A missing key leaves this false, while the string fields stay null.
     */
    @SerializedName("IsConfirmed")
    private boolean isConfirmed;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }
}
