/*
 * Holds a disclaimer's Text and Type attributes from a Disclaimer element, both null when absent,
 * with no setters, so it is fixed after parsing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Disclaimer", strict = false)
public final class Disclaimer implements Serializable {

    @Attribute(name = "Text", required = false)
    private String text;

    @Attribute(name = "Type", required = false)
    private String type;

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }
}
