package com.sylatix.labs.qkr.common.model;

import com.sylatix.labs.qkr.api.data.InboxMessage;

import java.util.HashMap;

public final class InboxMessageModel extends SerializableModel {
    private String id;
    private String title;
    private String description;
    private InboxMessage.Status status;
    private String date;
    private String icon;
    private String category;
    private String statusText;
    private HashMap<String, String> details;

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

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public final HashMap<String, String> getDetails() {
        return this.details;
    }

    public final void setDetails(HashMap<String, String> details) {
        this.details = details;
    }

    public InboxMessageModel(String id, String title, String description, InboxMessage.Status status, String date,
                             String icon, String category, String statusText, HashMap<String, String> details) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.status = status;
        this.date = date;
        this.icon = icon;
        this.category = category;
        this.statusText = statusText;
        this.details = details;
    }
}
