/*
 * Holds a player's life state: remaining lives, container size, ruby balance, the cost of one
 * life, and a type id and type, each mapped from the JSON key annotated on it. Several Java names
 * differ from their keys, so renaming a Java field leaves the mapping intact, but editing a key
 * string changes what Gson reads.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LifeInfoDTO implements Serializable {

    @SerializedName("remainingLife")
    private int remainingLife;
    @SerializedName("totalLifeContainer")
    private int lifeContainer;
    /**
     * The ruby balance is held as a long and is read from the all-lower-case key shown here.
     */
    @SerializedName("totalsurpleruby")
    private long ruby;
    /**
     * The per-life cost is kept as a String, and nothing in this class parses it as a number.
     */
    @SerializedName("costPerLife")
    private String lifeCost;
    @SerializedName("typeId")
    private String typeId;
    @SerializedName("type")
    private String type;

    public int getRemainingLife() {
        return remainingLife;
    }

    public void setRemainingLife(int remainingLife) {
        this.remainingLife = remainingLife;
    }

    public int getLifeContainer() {
        return lifeContainer;
    }

    public void setLifeContainer(int lifeContainer) {
        this.lifeContainer = lifeContainer;
    }

    public long getRuby() {
        return ruby;
    }

    public void setRuby(long ruby) {
        this.ruby = ruby;
    }

    public String getLifeCost() {
        return lifeCost;
    }

    public void setLifeCost(String lifeCost) {
        this.lifeCost = lifeCost;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
