/*
 * Maps a TransItem element's attributes, all optional Strings, through Simple XML with unknown
 * content ignored. Setters exist for every field, so an instance can be built or edited in code as
 * well as parsed.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "TransItem", strict = false)
public final class TransItem implements Serializable {

    @Attribute(name = "Quantity", required = false)
    private String quantity;

    /**
     * The total is held as text in the same form the XML carried. Nothing here compares it with
     * quantity times a price.
     */
    @Attribute(name = "TotalMinorUnits", required = false)
    private String totalMinorUnits;

    @Attribute(name = "TransId", required = false)
    private String transId;

    @Attribute(name = "TransItemId", required = false)
    private String transItemId;

    public final String getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public final String getTotalMinorUnits() {
        return this.totalMinorUnits;
    }

    public final void setTotalMinorUnits(String totalMinorUnits) {
        this.totalMinorUnits = totalMinorUnits;
    }

    public final String getTransId() {
        return this.transId;
    }

    public final void setTransId(String transId) {
        this.transId = transId;
    }

    public final String getTransItemId() {
        return this.transItemId;
    }

    public final void setTransItemId(String transItemId) {
        this.transItemId = transItemId;
    }
}
