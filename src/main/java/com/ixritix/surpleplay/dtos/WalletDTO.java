/*
 * Holds one wallet row built in code, made up of an icon value, a text colour value, a label and a
 * points string.
 */
package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

public class WalletDTO implements Serializable {

    private int icon;
    private int textColorId;
    private String points, optionName;

    public WalletDTO() {

    }

    /**
     * The parameter order is icon, name, points, then colour, which differs from the field
     * declaration order.
     */
    public WalletDTO(int icon, String optionName, String points,
                     int textColorId) {
        this.icon = icon;
        this.optionName = optionName;
        this.points = points;
        this.textColorId = textColorId;
    }

    public int getIcon() {
        return icon;
    }

    public String getOptionName() {
        return optionName;
    }

    /**
     * Points are returned as the String given, not as a number.
     */
    public String getPoints() {
        return points;
    }

    public int getTextColorId() {
        return textColorId;
    }

}
