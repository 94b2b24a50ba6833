/*
 * Carries the Html attribute of a MasterPassHeader element as a raw string, or null when the
 * attribute is absent.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MasterPassHeader", strict = false)
public final class MasterPassHeader implements Serializable {

    @Attribute(name = "Html", required = false)
    private String html;

    public final String getHtml() {
        return this.html;
    }
}
