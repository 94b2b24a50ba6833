/*
 * Carries the Text attribute of a MasterPassOptIn element, null when absent; other attributes and
 * children are ignored.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MasterPassOptIn", strict = false)
public final class MasterPassOptIn implements Serializable {

    @Attribute(name = "Text", required = false)
    private String text;

    public final String getText() {
        return this.text;
    }
}
