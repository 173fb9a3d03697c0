package com.ixritix.surpleplay.dtos;

import com.ixritix.surpleplay.utils.CommonUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One spin-wheel reward. packName has no annotation, so it binds only to a JSON key spelled
 * packName. The four-argument constructor sets it directly.
 */
public class RewardPack implements Serializable {

    @SerializedName("Id")
    private String id;

    @SerializedName("Stage")
    private String stage;

    @SerializedName("IndexOrder")
    private String indexOrder;

    @SerializedName("SpinPackItemId")
    private String spinPackItemId;

    @SerializedName("SpinValue")
    private String spinValue;

    @SerializedName("SpinPackName")
    private String spinPackName;

    private String packName;

    @SerializedName("stopper")
    private String stopper;
    /**
     * getResourceId derives the icon from packName and stopper instead of returning this field.
     */
    private int resourceId;

    public RewardPack() {
    }

    /**
     * For packs built on the client. id, stage, indexOrder and spinPackItemId stay null.
     */
    public RewardPack(String spinValue, String spinPackName, String packName, String stopper) {
        this.spinValue = spinValue;
        this.spinPackName = spinPackName;
        this.packName = packName;
        this.stopper = stopper;
    }

    public String getId() {
        return id;
    }

    /**
     * Sets  value of id(id).
     *
     * @param id : value to be set to id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getStage() {
        return stage;
    }

    /**
     * Sets  value of stage(stage).
     *
     * @param stage : value to be set to stage.
     */
    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSpinPackItemId() {
        return spinPackItemId;
    }

    /**
     * Sets  value of spinPackItemId(spinPackItemId).
     *
     * @param spinPackItemId : value to be set to spinPackItemId.
     */
    public void setSpinPackItemId(String spinPackItemId) {
        this.spinPackItemId = spinPackItemId;
    }

    public String getSpinValue() {
        return spinValue;
    }

    /**
     * Sets  value of spinValue(spinValue).
     *
     * @param spinValue : value to be set to spinValue.
     */
    public void setSpinValue(String spinValue) {
        this.spinValue = spinValue;
    }

    public String getSpinPackName() {
        return spinPackName;
    }

    /**
     * Sets  value of spinPackName(spinPackName).
     *
     * @param spinPackName : value to be set to spinPackName.
     */
    public void setSpinPackName(String spinPackName) {
        this.spinPackName = spinPackName;
    }

    public String getIndexOrder() {
        return indexOrder;
    }

    /**
     * Sets  value of indexOrder(indexOrder).
     *
     * @param indexOrder : value to be set to indexOrder.
     */
    public void setIndexOrder(String indexOrder) {
        this.indexOrder = indexOrder;
    }

    /**
     * Returns the icon for this pack; booster packs take the icon of their stopper.
     */
    public int getResourceId() {
        // packName must be set before this call, because a switch on a null String throws
        // NullPointerException. The no-argument constructor leaves packName null.
        switch (packName) {
            // Labels match exactly and case-sensitively. Any other spelling falls to the default
            // branch and uses packName itself.
            case "Time Bender":
            case "Golden Boost":
            case "PowerUp":
            case "Mind Enhancer":
                return CommonUtils.getRewardsIcon(stopper);
            default:
                return CommonUtils.getRewardsIcon(packName);
        }
    }

    public String getPackName() {
        return packName;
    }

    /**
     * Sets  value of packName(packName).
     */
    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getStopper() {
        return stopper;
    }

    public void setStopper(String stopper) {
        this.stopper = stopper;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
