/*
 * Describes one store option built in code rather than parsed, since no field carries a JSON key.
 * It pairs an int id and an int icon value with a name and a description.
 */
package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

public class StoreOptionDTO implements Serializable {

    private int id, optionIconResId;
    private String optionName, optionDescription;

    /**
     * Leaves both ints at 0 and both strings null until the setters run.
     */
    public StoreOptionDTO() {

    }

    /**
     * The arguments are assigned in the same order the fields are declared.
     */
    public StoreOptionDTO(int id, int optionIconResId, String optionName,
                          String optionDescription) {
        this.id = id;
        this.optionIconResId = optionIconResId;
        this.optionName = optionName;
        this.optionDescription = optionDescription;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOptionIconResId() {
        return optionIconResId;
    }

    public void setOptionIconResId(int optionIconResId) {
        this.optionIconResId = optionIconResId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionDescription() {
        return optionDescription;
    }

    public void setOptionDescription(String optionDescription) {
        this.optionDescription = optionDescription;
    }

}
