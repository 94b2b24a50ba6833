/*
 * Maps a CreditGroup element: its Name and Rule attributes, plus the Credit entries found under a
 * Credits wrapper child, read through @Path with an inline list.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "CreditGroup", strict = false)
public final class CreditGroup implements Serializable {

    /**
     * Null, not an empty list, when the Credits wrapper is absent, so callers must check before
     * iterating.
     */
    @Path("Credits")
    @ElementList(entry = "Credit", inline = true, required = false)
    private List<Credit> credits;

    @Attribute(name = "Name", required = false)
    private String name;

    @Attribute(name = "Rule", required = false)
    private String rule;

    public final List<Credit> getCredits() {
        return this.credits;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRule() {
        return this.rule;
    }
}
