/*
 * Holds one coin entry that Gson reads from camel-case JSON keys: a string id, a cash amount as a
 * long, ruby and coin counts as ints and an indexOrder value. Numeric keys that are absent read as
 * 0.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinDTO implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("cash")
    private long cash;

    @SerializedName("ruby")
    private int ruby;

    @SerializedName("coins")
    private int coins;

    @SerializedName("indexOrder")
    private int indexOrder;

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

    public int getIndexOrder() {
        return indexOrder;
    }

    public void setIndexOrder(int indexOrder) {
        this.indexOrder = indexOrder;
    }
}
