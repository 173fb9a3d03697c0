/*
 * Pairs a display text with a value, and toString returns the text alone, so anything that renders
 * the object as a string shows the label.
 */
package com.ixritix.surpleplay.dtos;

import java.io.Serializable;

public class LStagesDTO implements Serializable {

    public String text, value;

    @Override
    public String toString() {
        return text;
    }
}
