/*
 * Describes one field of a form: its name, type and label, whether it is mandatory or has a
 * tooltip, and its list of selectable options. initCustomField combines a definition with a value
 * to produce a CustomFieldModel that holds the user's input. The definition itself is never
 * changed by that call, so one definition can produce any number of custom fields.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class FieldDefinitionModel extends SerializableModel {
    private boolean isDisplayInSummary;
    private String fieldName;
    private FieldDefinitionType fieldType;
    private String label;
    private boolean isMandatory;
    private boolean isTooltip;
    private List<OptionModel> options;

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

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final boolean isMandatory() {
        return this.isMandatory;
    }

    public final void setMandatory(boolean mandatory) {
        this.isMandatory = mandatory;
    }

    public final boolean isTooltip() {
        return this.isTooltip;
    }

    public final void setTooltip(boolean tooltip) {
        this.isTooltip = tooltip;
    }

    public final List<OptionModel> getOptions() {
        return this.options;
    }

    public final void setOptions(List<OptionModel> options) {
        this.options = options;
    }

    /**
     * A new custom field for this definition holding the given value; null when the definition
     * has no field name.
     */
    public final CustomFieldModel initCustomField(String value) {
        // Only fieldName is checked; a null fieldType or a null value is copied across as is.
        if (this.fieldName == null) {
            return null;
        }
        CustomFieldModel customField = new CustomFieldModel();
        customField.setFieldName(this.fieldName);
        customField.setFieldType(this.fieldType);
        // The value comes from the caller. For example, initCustomField("Blue") on a definition
        // named size gives a field named size with value Blue, plus the definition's type and
        // summary flag.
        customField.setFieldValue(value);
        // Only these four values are carried over. isMandatory, isTooltip, label and options stay
        // on the definition, and the new field's update flags keep their default of false.
        customField.setDisplayInSummary(this.isDisplayInSummary);
        return customField;
    }
}
