/*
 * Represents one inbox message for display: id, title, description, a status from InboxMessage,
 * date, icon, type, status text and a map of extra key-value pairs. Declaring a constructor with
 * arguments removes the no-argument one, so every instance is built through the nine-argument
 * constructor. After that, each field can still be replaced with its setter.
 */
package com.sylatix.labs.qkr.common.model;

import com.sylatix.labs.qkr.api.data.InboxMessage;

import java.util.HashMap;

public final class InboxMessageModel extends SerializableModel {
    private String id;
    private String title;
    private String description;
    /**
     * The status is the enum from InboxMessage, while statusText is separate text, and setting one
     * does not change the other.
     */
    private InboxMessage.Status status;
    private String date;
    private String icon;
    private String type;
    private String statusText;
    /**
     * Declared as HashMap rather than Map, so callers must supply that concrete type. It is stored
     * and returned by reference, not copied.
     */
    private HashMap<String, String> extra;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final InboxMessage.Status getStatus() {
        return this.status;
    }

    public final void setStatus(InboxMessage.Status status) {
        this.status = status;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public final HashMap<String, String> getExtra() {
        return this.extra;
    }

    public final void setExtra(HashMap<String, String> extra) {
        this.extra = extra;
    }

    /**
     * Arguments are assigned in the order given, with no null checks, so a caller that swaps two
     * strings such as title and description gets no error.
     */
    public InboxMessageModel(String id, String title, String description, InboxMessage.Status status, String date,
                             String icon, String type, String statusText, HashMap<String, String> extra) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.status = status;
        this.date = date;
        this.icon = icon;
        this.type = type;
        this.statusText = statusText;
        this.extra = extra;
    }
}
