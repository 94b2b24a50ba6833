/*
 * The base of the seating plan tree nodes, holding the label and value that every node shares. It
 * is neither Serializable nor mapped to XML, so nodes are built in code rather than parsed.
 */
package com.sylatix.labs.qkr.api.data;

/**
 * One entry of a seating plan tree: a label to show ("Row 3") and the raw value sent back to the
 * server for it ("3").
 */
public abstract class SeatingPlanObject {
    private String label;
    private String value;

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
