/*
 * Holds one option set and its options in list order. getOption finds an option by id, and
 * getSelectedCount tells how many are picked, which a caller can hold against minSelected and
 * maxSelected. Both read the list in order and treat a null list as empty.
 */
package com.sylatix.labs.qkr.common.service.repository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One option set of a product being customised with its options and the user's picks. Type is
 * the wire type (see OptionSetType); min/max bound how many options may be picked, null when the
 * set has no bound.
 */
public final class OptionSetSelection implements Serializable {
    private String id;
    private String name;
    private String type;
    private String label;
    private Integer minSelected;
    private Integer maxSelected;
    /**
     * Starts as an empty list, so readers get a non-null list until a setter passes null. The
     * setter stores the caller's list itself, so later changes to that list show here.
     */
    private List<OptionSetOptSelection> optionSetOptSelectionList = new ArrayList<>();

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final Integer getMinSelected() {
        return this.minSelected;
    }

    public final void setMinSelected(Integer minSelected) {
        this.minSelected = minSelected;
    }

    public final Integer getMaxSelected() {
        return this.maxSelected;
    }

    public final void setMaxSelected(Integer maxSelected) {
        this.maxSelected = maxSelected;
    }

    public final List<OptionSetOptSelection> getOptionSetOptSelectionList() {
        return this.optionSetOptSelectionList;
    }

    public final void setOptionSetOptSelectionList(List<OptionSetOptSelection> optionSetOptSelectionList) {
        this.optionSetOptSelectionList = optionSetOptSelectionList;
    }

    /** The option with this id (ids compared ignoring case), or null. */
    public final OptionSetOptSelection getOption(String optionId) {
        // A null list or a null id gives null rather than an exception.
        if (this.optionSetOptSelectionList != null && optionId != null) {
            for (OptionSetOptSelection option : this.optionSetOptSelectionList) {
                // equalsIgnoreCase is called on the argument, so an option with a null id never
                // matches. With duplicate ids the first in the list wins, and "m1" finds an option
                // stored as "M1".
                if (optionId.equalsIgnoreCase(option.getId())) {
                    return option;
                }
            }
        }
        return null;
    }

    public final int getSelectedCount() {
        // Counts flags only: three options with two selected give 2, whatever the bounds say, and
        // a null or empty list gives 0.
        int count = 0;
        if (this.optionSetOptSelectionList != null) {
            for (OptionSetOptSelection option : this.optionSetOptSelectionList) {
                if (option.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }
}
