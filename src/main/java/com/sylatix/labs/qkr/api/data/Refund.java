/*
 * Holds one <Refund> entry: its amount in currency minor units and its Type, both as unparsed
 * strings. The currency is not repeated here; it is given once on the enclosing Refunds element.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Refund", strict = false)
public final class Refund implements Serializable {

    @Attribute(name = "AmountMinorUnits", required = false)
    private String amountMinorUnits;

    @Attribute(name = "Type", required = false)
    private String type;

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final String getType() {
        return this.type;
    }
}
