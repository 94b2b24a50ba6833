/*
 * Holds a block of text with an optional header and the links that appear in it, each one a
 * LinkModel. The text and the links are stored separately, and nothing here places the links into
 * the text.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class HypertextBlockModel extends SerializableModel {
    private String text;
    private String header;
    private List<LinkModel> links;

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getHeader() {
        return this.header;
    }

    public final void setHeader(String header) {
        this.header = header;
    }

    public final List<LinkModel> getLinks() {
        return this.links;
    }

    public final void setLinks(List<LinkModel> links) {
        this.links = links;
    }
}
