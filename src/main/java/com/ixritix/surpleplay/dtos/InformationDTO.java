package com.ixritix.surpleplay.dtos;

/**
 * One row of the information list: an icon resource and its text.
 */
public class InformationDTO {

    private int resId;
    private String title;

    public InformationDTO(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
