/*
 * Holds the Name attribute of an Option element; null means the attribute was absent, and the
 * setter lets code change the name after parsing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Option", strict = false)
public final class Option implements Serializable {

    @Attribute(name = "Name", required = false)
    private String name;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
