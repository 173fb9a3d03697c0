/*
 * Describes one ruby offer read from JSON: a string id, a cash amount held as a long, ruby and
 * coin counts as ints, and an ordering index.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RubyDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("cash")
    private long cash;
    @SerializedName("ruby")
    private int ruby;
    @SerializedName("coins")
    private int coins;
    /**
     * Read from the key indexOrder and exposed through getIdexOrder and setIdexOrder.
     */
    @SerializedName("indexOrder")
    private int idexOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCash() {
        return cash;
    }

    public void setCash(long cash) {
        this.cash = cash;
    }

    public int getRuby() {
        return ruby;
    }

    public void setRuby(int ruby) {
        this.ruby = ruby;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getIdexOrder() {
        return idexOrder;
    }

    public void setIdexOrder(int idexOrder) {
        this.idexOrder = idexOrder;
    }
}
