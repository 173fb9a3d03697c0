/*
 * Holds one spin entry parsed from JSON by Gson, which fills the fields directly through the
 * @SerializedName keys and exposes each one through a getter and setter.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpinDTO implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Stage")
    private int stage;
    /**
     * Gson matches the capitalised JSON key through the annotation, so the field's own capitalised
     * name has no effect on parsing.
     */
    @SerializedName("SpinPackItemId")
    private String SpinPackItemId;
    /**
     * The spin value is kept as text exactly as received, so any numeric use needs parsing by the
     * caller.
     */
    @SerializedName("SpinValue")
    private String SpinValue;
    /**
     * If the JSON lacks IndexOrder, this int keeps its default of 0.
     */
    @SerializedName("IndexOrder")
    private int indexOrder;
    @SerializedName("SpinPackName")
    private String SpinPackName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getSpinPackItemId() {
        return SpinPackItemId;
    }

    public void setSpinPackItemId(String spinPackItemId) {
        SpinPackItemId = spinPackItemId;
    }

    public String getSpinValue() {
        return SpinValue;
    }

    public void setSpinValue(String spinValue) {
        SpinValue = spinValue;
    }

    public String getSpinPackName() {
        return SpinPackName;
    }

    public void setSpinPackName(String spinPackName) {
        SpinPackName = spinPackName;
    }

    public int getIndexOrder() {
        return indexOrder;
    }

    public void setIndexOrder(int indexOrder) {
        this.indexOrder = indexOrder;
    }
}
