/*
 * Serializable message record whose fields are filled from JSON by Gson through the
 * @SerializedName keys, or by the full constructor. Most values stay as raw strings, and nothing
 * here parses or validates them, so consumers interpret show, dialogType, items and the action
 * string themselves.
 */
package com.ixritix.surpleplay.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable{
    private int id;
    /**
     * The JSON key is capitalised "Station", so a lowercase "station" key in the payload would
     * leave this field at 0.
     */
    @SerializedName("Station")
    private int station;
    /**
     * The JSON key "occurrence" fills this field, which the getters expose as indexId.
     */
    @SerializedName("occurrence")
    private int indexId;
    /**
     * Read from the "action" key but exposed through getRedirect and setRedirect.
     */
    @SerializedName("action")
    private String redirect;
    @SerializedName("show")
    private String show;
    @SerializedName("dialogType")
    private String dialogType;
    @SerializedName("guideName")
    private String guideName;
    /**
     * Kept as a single string; any list structure inside it is left to the caller to split.
     */
    @SerializedName("items")
    private String items;
    @SerializedName("text")
    private String messageText;
    private boolean messageStatus;

    public Message() {
    }

    public Message(int id, int station, int indexId, String redirect, String show, String dialogType, String guideName, String items, String messageText, boolean messageStatus) {
        this.id = id;
        this.station = station;
        this.indexId = indexId;
        this.redirect = redirect;
        this.show = show;
        this.dialogType = dialogType;
        this.guideName = guideName;
        this.items = items;
        this.messageText = messageText;
        this.messageStatus = messageStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStation() {
        return station;
    }

    public void setStation(int station) {
        this.station = station;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getDialogType() {
        return dialogType;
    }

    public void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public boolean isMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(boolean messageStatus) {
        this.messageStatus = messageStatus;
    }
}
