/*
 * Holds one split share of a cart item, with the paid marker, unit cost and user id kept as
 * optional attribute text behind plain getters and setters.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "CartItemSplit", strict = false)
public final class CartItemSplit implements Serializable {

    @Attribute(name = "Paid", required = false)
    private String paid;

    /**
     * Unit cost is text that callers must parse; it is null when the attribute is missing.
     */
    @Attribute(name = "UnitCost", required = false)
    private String unitCost;

    @Attribute(name = "UserId", required = false)
    private String userId;

    public final String getPaid() {
        return this.paid;
    }

    public final void setPaid(String paid) {
        this.paid = paid;
    }

    public final String getUnitCost() {
        return this.unitCost;
    }

    public final void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
