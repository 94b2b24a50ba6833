/*
 * Holds one contact entry as label, type and value text, read-only after parsing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "ContactUsItem", strict = false)
public final class ContactUsItem implements Serializable {

    @Attribute(name = "Label", required = false)
    private String label;

    /**
     * Type is plain text; the values it can take and how Value is used are left to callers.
     */
    @Attribute(name = "Type", required = false)
    private String type;

    @Attribute(name = "Value", required = false)
    private String value;

    public final String getLabel() {
        return this.label;
    }

    public final String getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }
}
