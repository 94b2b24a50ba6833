/*
 * Holds one product variant choice: a title, its list of values and a selected position.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class ProductVariantModel extends SerializableModel {
    private String title;
    private List<String> values;
    /**
     * Reads 0 by default and is never checked against values here. Callers that index values with
     * it must bound it themselves, including when the list is empty or null.
     */
    private int selectedPosition;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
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
