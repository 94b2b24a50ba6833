/*
 * Describes one link as a key, its display text and a URL, all plain strings that are null until
 * set. HypertextBlockModel keeps a list of these alongside its text.
 */
package com.sylatix.labs.qkr.common.model;

public final class LinkModel extends SerializableModel {
    private String key;
    private String text;
    private String url;

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
