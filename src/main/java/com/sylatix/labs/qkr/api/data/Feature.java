/*
 * Maps a Feature element to its single Type attribute, kept as text and null when absent; with
 * getters only, it is read-only once parsed.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/** One feature an outlet offers: {@code <Feature Type="ORDER_AHEAD"/>} (the FEATURE_* names in Constants). */
@Root(name = "Feature", strict = false)
public final class Feature implements Serializable {

    @Attribute(name = "Type", required = false)
    private String type;

    public final String getType() {
        return this.type;
    }
}
