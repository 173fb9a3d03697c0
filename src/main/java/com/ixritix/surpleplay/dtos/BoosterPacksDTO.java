/*
 * Describes one booster pack on offer: its type and type id, display name, ordering index,
 * container and available counts, and a cost with a currency name. Gson maps capitalised JSON keys
 * onto these fields. The class is Serializable so it can travel inside BoosterDTO's list.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BoosterPacksDTO implements Serializable{

    @SerializedName("GameBoosterType")
    private String boosterType;

    @SerializedName("TypeName")
    private String typeName;

    /**
     * Missing int keys such as IndexOrder, Cointainer and Available read as 0.
     */
    @SerializedName("IndexOrder")
    private int indexOrder;

    /**
     * Gson matches the key exactly as spelled in this annotation, Cointainer; JSON that sends any
     * other spelling leaves container at 0.
     */
    @SerializedName("Cointainer")
    private int container;

    @SerializedName("Available")
    private int available;

    @SerializedName("CurrencyName")
    private String currencyName;

    /**
     * The cost is a long and reads 0 when the key is absent.
     */
    @SerializedName("Cost")
    private long cost;

    @SerializedName("GameBoosterTypeId")
    private String boosterTypeId;

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getBoosterTypeId() {
        return boosterTypeId;
    }

    public void setBoosterTypeId(String boosterTypeId) {
        this.boosterTypeId = boosterTypeId;
    }

    public String getBoosterType() {
        return boosterType;
    }

    public void setBoosterType(String boosterType) {
        this.boosterType = boosterType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getIndexOrder() {
        return indexOrder;
    }

    public void setIndexOrder(int indexOrder) {
        this.indexOrder = indexOrder;
    }

    public int getContainer() {
        return container;
    }

    public void setContainer(int container) {
        this.container = container;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }
}
