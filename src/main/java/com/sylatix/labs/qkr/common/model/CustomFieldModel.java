/*
 * Holds one filled-in custom field: its name, type and current value, plus flags that control
 * display and whether the value must be updated. FieldDefinitionModel.initCustomField builds these
 * by copying the name, type and summary flag from a definition and taking the value from its
 * caller. It leaves the annual-update, update-required and show-old-value flags false, so they
 * change only through their setters.
 */
package com.sylatix.labs.qkr.common.model;

public final class CustomFieldModel extends SerializableModel {
    private boolean isAnnualUpdateRequired;
    private boolean isDisplayInSummary;
    private String fieldName;
    /**
     * Copied from the definition's type by initCustomField, so it is null whenever the definition
     * had no type.
     */
    private FieldDefinitionType fieldType;
    private String fieldValue;
    private boolean isUpdateRequired;
    /**
     * Its getter is getShowOldValue rather than an is-prefixed name, unlike the other boolean
     * flags here.
     */
    private boolean showOldValue;

    public final boolean isAnnualUpdateRequired() {
        return this.isAnnualUpdateRequired;
    }

    public final void setAnnualUpdateRequired(boolean annualUpdateRequired) {
        this.isAnnualUpdateRequired = annualUpdateRequired;
    }

    public final boolean isDisplayInSummary() {
        return this.isDisplayInSummary;
    }

    public final void setDisplayInSummary(boolean displayInSummary) {
        this.isDisplayInSummary = displayInSummary;
    }

    public final String getFieldName() {
        return this.fieldName;
    }

    public final void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public final FieldDefinitionType getFieldType() {
        return this.fieldType;
    }

    public final void setFieldType(FieldDefinitionType fieldType) {
        this.fieldType = fieldType;
    }

    public final String getFieldValue() {
        return this.fieldValue;
    }

    public final void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public final boolean isUpdateRequired() {
        return this.isUpdateRequired;
    }

    public final void setUpdateRequired(boolean updateRequired) {
        this.isUpdateRequired = updateRequired;
    }

    public final boolean getShowOldValue() {
        return this.showOldValue;
    }

    public final void setShowOldValue(boolean showOldValue) {
        this.showOldValue = showOldValue;
    }
}
