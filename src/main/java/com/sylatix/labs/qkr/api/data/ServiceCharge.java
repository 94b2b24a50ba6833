/*
 * Names a service charge and its Amount, both as raw strings with setters. Unlike the attributes
 * named ...MinorUnits, Amount carries no unit in its name, so any conversion depends on the format
 * the XML uses.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "ServiceCharge", strict = false)
public final class ServiceCharge implements Serializable {

    @Attribute(name = "Amount", required = false)
    private String amount;

    @Attribute(name = "Name", required = false)
    private String name;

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
}
