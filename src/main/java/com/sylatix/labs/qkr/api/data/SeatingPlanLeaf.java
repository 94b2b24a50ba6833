/*
 * A leaf node of the seating plan tree, adding an unchangeable prefix to the label and value it
 * inherits.
 */
package com.sylatix.labs.qkr.api.data;

/**
 * A seat of a seating plan: its label, its value and the string the plan gives for the area the
 * seat was expanded from.
 */
public class SeatingPlanLeaf extends SeatingPlanObject {
    private final String prefix;

    /**
     * Label and value go through the inherited setters, so unlike the final prefix they can still
     * change later.
     */
    public SeatingPlanLeaf(String label, String value, String prefix) {
        setLabel(label);
        setValue(value);
        this.prefix = prefix;
    }

    public final String getPrefix() {
        return this.prefix;
    }
}
