/*
 * A checkbox's text together with the LinkModel entries that belong to it, stored as given with
 * plain accessors; links stays null until set.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class RequiredCheckBoxModel extends SerializableModel {
    private String text;
    private List<LinkModel> links;

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final List<LinkModel> getLinks() {
        return this.links;
    }

    public final void setLinks(List<LinkModel> links) {
        this.links = links;
    }
}
