/*
 * Holds one contact entry as three strings: a display label, a type and the value itself. Nothing
 * here restricts type to known kinds or checks value against it.
 */
package com.sylatix.labs.qkr.common.model;

public final class ContactUsItemModel extends SerializableModel {
    private String label;
    private String type;
    private String value;

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
