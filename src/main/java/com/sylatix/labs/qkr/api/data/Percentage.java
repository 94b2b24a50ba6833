/*
 * Pairs a Percent value with an AmountMinorUnits value from a Percentage element, both unparsed
 * strings that code can also set. Neither is derived from the other, so changing Percent leaves
 * AmountMinorUnits as it was.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Percentage", strict = false)
public final class Percentage implements Serializable {

    @Attribute(name = "AmountMinorUnits", required = false)
    private String amountMinorUnits;

    @Attribute(name = "Percent", required = false)
    private String percent;

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final void setAmountMinorUnits(String amountMinorUnits) {
        this.amountMinorUnits = amountMinorUnits;
    }

    public final String getPercent() {
        return this.percent;
    }

    public final void setPercent(String percent) {
        this.percent = percent;
    }
}
