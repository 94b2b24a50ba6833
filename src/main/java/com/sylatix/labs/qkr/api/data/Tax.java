/*
 * Maps a Tax element's attributes onto String fields through Simple XML, ignoring unknown content
 * and leaving absent attributes null. The setters let code change an instance after parsing or
 * build one by hand.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Tax", strict = false)
public final class Tax implements Serializable {

    @Attribute(name = "Amount", required = false)
    private String amount;

    @Attribute(name = "Name", required = false)
    private String name;

    @Attribute(name = "Percent", required = false)
    private String percent;

    /**
     * Amounts and percentages stay as unparsed text, so no number format is checked or rounded
     * here.
     */
    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPercent() {
        return this.percent;
    }

    public final void setPercent(String percent) {
        this.percent = percent;
    }
}
