/*
 * One section of a seating plan: its label and labelIdx, the list of String values to choose from,
 * and selectedPosition.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class SeatingPlanSectionModel extends SerializableModel {
    private int labelIdx;
    private String label;
    private List<String> values;
    /**
     * Stored without any bounds check against values; it stays 0 when never set, so with an empty
     * values list it points past the end.
     */
    private int selectedPosition;

    public final int getLabelIdx() {
        return this.labelIdx;
    }

    public final void setLabelIdx(int labelIdx) {
        this.labelIdx = labelIdx;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final List<String> getValues() {
        return this.values;
    }

    public final void setValues(List<String> values) {
        this.values = values;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
