/*
 * Serializable value holder for one intro page: two int values, one for an image and one for a
 * title, plus a flag for whether a button is shown. The no-arg constructor leaves both ints at 0
 * and the flag false until the setters run.
 */
package com.ixritix.surpleplay.models;

import java.io.Serializable;

public class AppIntro implements Serializable {

    private int imageResource;
    private int title;
    private boolean showButton;

    public AppIntro() {
    }

    public AppIntro(int imageResource, int title, boolean showButton) {
        this.imageResource = imageResource;
        this.title = title;
        this.showButton = showButton;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }
}
