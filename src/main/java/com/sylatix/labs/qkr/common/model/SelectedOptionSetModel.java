/*
 * An option set together with the options chosen in it: an id, a label, the type as both an
 * OptionSetType and a typeString, an availability flag, and the list of SelectedOptionModel.
 * Nothing here keeps type and typeString in step; each setter writes only its own field.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class SelectedOptionSetModel extends SerializableModel {
    private String id;
    private String label;
    private OptionSetType type;
    private String typeString;
    /**
     * A boolean here, unlike the String available field of ReceiptProductOptionSetModel; it stays
     * false when never set.
     */
    private boolean isAvailable;
    private List<SelectedOptionModel> selectedOptions;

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

    public final OptionSetType getType() {
        return this.type;
    }

    public final void setType(OptionSetType type) {
        this.type = type;
    }

    public final String getTypeString() {
        return this.typeString;
    }

    public final void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final void setAvailable(boolean available) {
        this.isAvailable = available;
    }

    public final List<SelectedOptionModel> getSelectedOptions() {
        return this.selectedOptions;
    }

    public final void setSelectedOptions(List<SelectedOptionModel> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }
}
