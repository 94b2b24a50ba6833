/*
 * Holds one label and value pair of a product variant with a flag saying whether it is shown; a
 * plain bean whose getters return what the setters stored, null or false until set.
 */
package com.sylatix.labs.qkr.common.model;

public final class VariantDetailModel extends SerializableModel {
    private String value;
    private String label;
    private boolean isVisible;

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final void setVisible(boolean visible) {
        this.isVisible = visible;
    }
}
