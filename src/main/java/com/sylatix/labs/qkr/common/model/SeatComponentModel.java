/*
 * One part of a seat location as a level and value String pair, with plain accessors;
 * UserOutletSeatModel holds lists of these.
 */
package com.sylatix.labs.qkr.common.model;

public final class SeatComponentModel extends SerializableModel {
    private String level;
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
