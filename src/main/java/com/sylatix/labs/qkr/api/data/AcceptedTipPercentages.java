/*
 * Holds the tip choices parsed from an AcceptedTipPercentages XML element: an optional default
 * percentage kept as raw text and Percentage entries read from inside a Percentages wrapper, with
 * unknown XML skipped because the root is not strict.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "AcceptedTipPercentages", strict = false)
public final class AcceptedTipPercentages implements Serializable {

    @Attribute(name = "DefaultTipPercentage", required = false)
    private String defaultTipPercentage;

    /**
     * When the Percentages wrapper is absent this list stays null rather than empty.
     */
    @Path("Percentages")
    @ElementList(entry = "Percentage", inline = true, required = false)
    private List<Percentage> percentages;

    public final String getDefaultTipPercentage() {
        return this.defaultTipPercentage;
    }

    public final List<Percentage> getPercentages() {
        return this.percentages;
    }
}
