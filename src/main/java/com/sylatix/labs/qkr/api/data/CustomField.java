/*
 * Carries one named custom field as six attribute strings read from a CustomField element, with
 * getters and setters so the app can fill or change values after parsing or build one in code.
 * Flags such as DisplayInSummary, ShowOldValue and UpdateRequired stay as text rather than
 * booleans, so the caller decides how to read them, and a missing flag reads as null. It shares
 * FieldName, FieldType and DisplayInSummary with FieldDefinition but holds a value where that
 * class holds a label and options.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "CustomField", strict = false)
public final class CustomField implements Serializable {

    @Attribute(name = "DisplayInSummary", required = false)
    private String displayInSummary;

    @Attribute(name = "FieldName", required = false)
    private String fieldName;

    @Attribute(name = "FieldType", required = false)
    private String fieldType;

    @Attribute(name = "FieldValue", required = false)
    private String fieldValue;

    @Attribute(name = "ShowOldValue", required = false)
    private String showOldValue;

    @Attribute(name = "UpdateRequired", required = false)
    private String updateRequired;

    public final String getDisplayInSummary() {
        return this.displayInSummary;
    }

    public final void setDisplayInSummary(String displayInSummary) {
        this.displayInSummary = displayInSummary;
    }

    public final String getFieldName() {
        return this.fieldName;
    }

    public final void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public final String getFieldType() {
        return this.fieldType;
    }

    public final void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public final String getFieldValue() {
        return this.fieldValue;
    }

    public final void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public final String getShowOldValue() {
        return this.showOldValue;
    }

    public final void setShowOldValue(String showOldValue) {
        this.showOldValue = showOldValue;
    }

    public final String getUpdateRequired() {
        return this.updateRequired;
    }

    public final void setUpdateRequired(String updateRequired) {
        this.updateRequired = updateRequired;
    }
}
