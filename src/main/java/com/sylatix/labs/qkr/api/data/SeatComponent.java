/*
 * One part of a user's seat. Level names a level of the seating plan (for example "Row"), and
 * Value is the value chosen at that level (for example "A"). Both are strings with setters, so
 * code can assemble a seat one component per level.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "SeatComponent", strict = false)
public final class SeatComponent implements Serializable {

    @Attribute(name = "Level", required = false)
    private String level;

    @Attribute(name = "Value", required = false)
    private String value;

    public final String getLevel() {
        return this.level;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
