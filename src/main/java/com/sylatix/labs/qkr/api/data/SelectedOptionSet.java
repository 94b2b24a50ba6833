/*
 * Groups the options chosen within one option set. The set's Id, Label, Type and Available flag
 * are strings, and the SelectedOption entries are read from a <SelectedOptions> wrapper. Every
 * member has a setter, so code can assemble a selection. setSelectedOptionList keeps the given
 * list itself, so later changes to that list also show up here.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "SelectedOptionSet", strict = false)
public final class SelectedOptionSet implements Serializable {

    /**
     * Kept as the raw attribute text, not a boolean. An absent attribute yields null.
     */
    @Attribute(name = "Available", required = false)
    private String available;

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "Label", required = false)
    private String label;

    /**
     * Null, not empty, when the wrapper is missing or no list has been set, so code that iterates
     * the selection must check first.
     */
    @Path("SelectedOptions")
    @ElementList(entry = "SelectedOption", inline = true, required = false)
    private List<SelectedOption> selectedOptionList;

    @Attribute(name = "Type", required = false)
    private String type;

    public final String getAvailable() {
        return this.available;
    }

    public final void setAvailable(String available) {
        this.available = available;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final List<SelectedOption> getSelectedOptionList() {
        return this.selectedOptionList;
    }

    public final void setSelectedOptionList(List<SelectedOption> selectedOptionList) {
        this.selectedOptionList = selectedOptionList;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
