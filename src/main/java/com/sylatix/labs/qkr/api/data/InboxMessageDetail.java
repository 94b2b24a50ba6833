/*
 * Holds one key/value pair read from the Key and Value attributes of an InboxMessageDetail
 * element; either getter returns null when its attribute is absent, and any other content is
 * ignored.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "InboxMessageDetail", strict = false)
public final class InboxMessageDetail implements Serializable {

    @Attribute(name = "Key", required = false)
    private String key;

    @Attribute(name = "Value", required = false)
    private String value;

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
