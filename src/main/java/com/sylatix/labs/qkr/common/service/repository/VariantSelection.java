/*
 * Holds a dimension's name, its values in the order they were added, and a selected index. The
 * index moves by position, checked against the values, or by value.
 */
package com.sylatix.labs.qkr.common.service.repository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One variant dimension of a product being customised ("Size": "Small", "Large") and the value
 * the user has picked in it. The selection starts at the first value.
 */
public final class VariantSelection implements Serializable {
    private final String label;
    private final List<String> values = new ArrayList<>();
    /**
     * Starts at 0 even before any value exists, so getSelectedPosition returns 0 for an empty
     * dimension.
     */
    private int selectedPosition;

    public VariantSelection(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List<String> getValues() {
        return this.values;
    }

    public final void addEntry(String value) {
        // Duplicates are kept; setSelectedValue then picks the first of them.
        this.values.add(value);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /** A position outside the values is refused, so the selection always names a value. */
    public final void setSelectedPosition(int selectedPosition) {
        if (selectedPosition < 0 || selectedPosition >= this.values.size()) {
            throw new IndexOutOfBoundsException("No value at " + selectedPosition + " for " + this.label);
        }
        this.selectedPosition = selectedPosition;
    }

    /** Selects the given value; returns false, leaving the selection as it was, when it is not one of the values. */
    public final boolean setSelectedValue(String value) {
        // indexOf uses equals, so "small" does not find "Small".
        int position = this.values.indexOf(value);
        if (position < 0) {
            return false;
        }
        this.selectedPosition = position;
        return true;
    }

    /** The picked value, or null while the dimension has no values. */
    public final String getSelectedValue() {
        return this.values.isEmpty() ? null : this.values.get(this.selectedPosition);
    }
}
