/*
 * Describes one form field definition from a FieldDefinition element: name, type, label, tooltip,
 * mandatory and summary flags as attributes, and the allowed Option entries under an Options
 * wrapper. Every field has a setter, so a definition can be adjusted in code after parsing. The
 * Mandatory and DisplayInSummary flags stay as text and no rule is enforced here, so whatever
 * reads the definition decides what counts as mandatory.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "FieldDefinition", strict = false)
public final class FieldDefinition implements Serializable {

    @Attribute(name = "DisplayInSummary", required = false)
    private String displayInSummary;

    @Attribute(name = "FieldName", required = false)
    private String fieldName;

    @Attribute(name = "FieldType", required = false)
    private String fieldType;

    @Attribute(name = "Label", required = false)
    private String label;

    @Attribute(name = "Mandatory", required = false)
    private String mandatory;

    /**
     * Null when the Options wrapper is absent, which callers must treat separately from an empty
     * list.
     */
    @Path("Options")
    @ElementList(entry = "Option", inline = true, required = false)
    private List<Option> options;

    @Attribute(name = "Tooltip", required = false)
    private String tooltip;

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

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getMandatory() {
        return this.mandatory;
    }

    public final void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public final List<Option> getOptions() {
        return this.options;
    }

    public final void setOptions(List<Option> options) {
        this.options = options;
    }

    public final String getTooltip() {
        return this.tooltip;
    }

    public final void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
