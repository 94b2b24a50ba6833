/*
 * Holds one label and value pair of a variant plus a visibility flag, read by Simple XML as
 * optional text attributes. Each field has a setter.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "VariantDetail", strict = false)
public final class VariantDetail implements Serializable {

    @Attribute(name = "Label", required = false)
    private String label;

    @Attribute(name = "Value", required = false)
    private String value;

    /**
     * Visibility is raw text. Callers decide how to treat it, including null when it is absent.
     */
    @Attribute(name = "Visible", required = false)
    private String visible;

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

    public final String getVisible() {
        return this.visible;
    }

    public final void setVisible(String visible) {
        this.visible = visible;
    }
}
