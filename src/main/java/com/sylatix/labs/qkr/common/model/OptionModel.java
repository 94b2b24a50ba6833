/*
 * Holds a single mutable name string for an option, null until set and read back unchanged.
 */
package com.sylatix.labs.qkr.common.model;

public final class OptionModel extends SerializableModel {
    private String name;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
