/*
 * Holds one external discount read from an ExternalDiscount element as four attribute strings
 * (Amount, Name, TotalAmount and Type), each with a setter so it can be built or changed in code.
 * Amount and TotalAmount are stored side by side without any check that one relates to the other,
 * and a missing attribute stays null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "ExternalDiscount", strict = false)
public final class ExternalDiscount implements Serializable {

    @Attribute(name = "Amount", required = false)
    private String amount;

    @Attribute(name = "Name", required = false)
    private String name;

    @Attribute(name = "TotalAmount", required = false)
    private String totalAmount;

    @Attribute(name = "Type", required = false)
    private String type;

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

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    public final void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
