/*
 * Carries the bank account holder's address, postal code and city, plus an address-same flag,
 * between JSON and Java objects through Gson field mappings. The field names are shorter than the
 * JSON keys, so the annotations decide which keys are read and written.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankAddressDTO implements Serializable {

    @SerializedName("BankAccountHolderAddress")
    private String bankAccountHolderAddress;

    @SerializedName("BankAccountHolderPostalCode")
    private String bankHolderPostalCode;

    @SerializedName("BankAccountHolderCity")
    private String bankHolderCity;

    /**
     * Reads false when the key is absent from the JSON.
     */
    @SerializedName("IsBankAccountHolderAddressSame")
    private boolean isBankHolderAddressSame;

    public String getBankAccountHolderAddress() {
        return bankAccountHolderAddress;
    }

    public void setBankAccountHolderAddress(String bankAccountHolderAddress) {
        this.bankAccountHolderAddress = bankAccountHolderAddress;
    }

    public String getBankHolderPostalCode() {
        return bankHolderPostalCode;
    }

    public void setBankHolderPostalCode(String bankHolderPostalCode) {
        this.bankHolderPostalCode = bankHolderPostalCode;
    }

    public String getBankHolderCity() {
        return bankHolderCity;
    }

    public void setBankHolderCity(String bankHolderCity) {
        this.bankHolderCity = bankHolderCity;
    }

    public boolean isBankHolderAddressSame() {
        return isBankHolderAddressSame;
    }

    /**
     * The setter drops the "is" prefix that the field keeps. Gson reads and writes the field, so
     * accessor names do not affect the JSON.
     */
    public void setBankHolderAddressSame(boolean bankHolderAddressSame) {
        isBankHolderAddressSame = bankHolderAddressSame;
    }

    @Override
    public String toString() {
        return "BankAddressDTO{" +
                "bankAccountHolderAddress='" + bankAccountHolderAddress + '\'' +
                ", bankHolderPostalCode='" + bankHolderPostalCode + '\'' +
                ", bankHolderCity='" + bankHolderCity + '\'' +
                ", isBankHolderAddressSame=" + isBankHolderAddressSame +
                '}';
    }
}
