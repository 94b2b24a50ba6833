/*
 * Holds one CreditTotal as three attribute strings (amount in minor units, currency and status),
 * all left as text and null when absent; CreditSummary collects these from its CreditTotals
 * wrapper without checking them against the credits beside them.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "CreditTotal", strict = false)
public final class CreditTotal implements Serializable {

    @Attribute(name = "AmountMinorUnits", required = false)
    private String amountMinorUnits;

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "Status", required = false)
    private String status;

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getStatus() {
        return this.status;
    }
}
