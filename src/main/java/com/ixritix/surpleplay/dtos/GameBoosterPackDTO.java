/*
 * Describes one game booster pack as Gson reads it from capitalised JSON keys: type name, stage,
 * string id, available and container counts, and an int type id. Unlike BoosterPacksDTO, this
 * class reads its container count from the key Container.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameBoosterPackDTO implements Serializable {

    @SerializedName("GameBoosterType")
    private String gameBoosterType;
    @SerializedName("Stage")
    private int stage;
    @SerializedName("Id")
    private String id;
    /**
     * A missing Available key reads as 0, which cannot be told apart from an explicit 0 in the
     * JSON.
     */
    @SerializedName("Available")
    private int available;
    @SerializedName("Container")
    private int container;
    @SerializedName("TypeId")
    private int typeId;

    public String getGameBoosterType() {
        return gameBoosterType;
    }

    public void setGameBoosterType(String gameBoosterType) {
        this.gameBoosterType = gameBoosterType;
    }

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

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getContainer() {
        return container;
    }

    public void setContainer(int container) {
        this.container = container;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
