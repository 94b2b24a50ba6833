package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "TransactionDetail", strict = false)
public final class TransactionDetail implements Serializable {

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "OutstandingAmountAdjustment", required = false)
    private String outstandingAmountAdjustment;

    @Attribute(name = "TaxCalculationsEnabled", required = false)
    private String taxCalculationsEnabled;

    public final String getCurrency() {
        return this.currency;
    }

    public final String getOutstandingAmountAdjustment() {
        return this.outstandingAmountAdjustment;
    }

    public final String getTaxCalculationsEnabled() {
        return this.taxCalculationsEnabled;
    }
}
