/*
 * Carries the Before and After attribute texts of a <Points> element. Both are unparsed strings
 * and null when absent, so any arithmetic on them is left to callers.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Points", strict = false)
public final class Points implements Serializable {

    @Attribute(name = "After", required = false)
    private String after;

    @Attribute(name = "Before", required = false)
    private String before;

    public final String getAfter() {
        return this.after;
    }

    public final String getBefore() {
        return this.before;
    }
}
