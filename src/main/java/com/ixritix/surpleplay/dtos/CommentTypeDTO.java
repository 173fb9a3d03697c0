package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of "CommentTypes". The spinner shows toString, which is the name.
 */
public class CommentTypeDTO implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public CommentTypeDTO(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
