/*
 * Describes a group of choices from an OptionSet element. It holds the group's id, name, label and
 * type, its minimum and maximum selection counts, and the OptionSetOpt entries inside its
 * OptionSetOpts child. All fields are read-only after parsing and null when missing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "OptionSet", strict = false)
public final class OptionSet implements Serializable {

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "Label", required = false)
    private String label;

    /**
     * MaxSelected and MinSelected are unparsed strings. Nothing here checks that the minimum is at
     * most the maximum, or that the list has enough entries, so a caller enforcing a selection
     * count must parse and validate them.
     */
    @Attribute(name = "MaxSelected", required = false)
    private String maxSelected;

    @Attribute(name = "MinSelected", required = false)
    private String minSelected;

    @Attribute(name = "Name", required = false)
    private String name;

    /**
     * Entries are read from inside the OptionSetOpts wrapper; without that wrapper the list is
     * null, not empty.
     */
    @Path("OptionSetOpts")
    @ElementList(entry = "OptionSetOpt", inline = true, required = false)
    private List<OptionSetOpt> optionSetOptList;

    @Attribute(name = "Type", required = false)
    private String type;

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getMaxSelected() {
        return this.maxSelected;
    }

    public final String getMinSelected() {
        return this.minSelected;
    }

    public final String getName() {
        return this.name;
    }

    public final List<OptionSetOpt> getOptionSetOptList() {
        return this.optionSetOptList;
    }

    public final String getType() {
        return this.type;
    }
}
