/*
 * Maps the Key, Platform, Text and Url attributes of a Link element onto strings that Simple XML
 * fills by reflection; a missing attribute leaves its field null, and extra content is skipped
 * because the root is not strict.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Link", strict = false)
public final class Link implements Serializable {

    @Attribute(name = "Key", required = false)
    private String key;

    @Attribute(name = "Platform", required = false)
    private String platform;

    @Attribute(name = "Text", required = false)
    private String text;

    @Attribute(name = "Url", required = false)
    private String url;

    public final String getKey() {
        return this.key;
    }

    /**
     * Key, Text and Url can be overwritten after parsing, while Platform has no setter and keeps
     * whatever value the XML supplied.
     */
    public final void setKey(String key) {
        this.key = key;
    }

    public final String getPlatform() {
        return this.platform;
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
