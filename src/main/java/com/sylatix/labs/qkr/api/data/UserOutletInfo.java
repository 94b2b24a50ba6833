/*
 * Holds per-outlet coupon and reward information read by Simple XML. Counts come as optional
 * attributes, and coupons come from a Coupons wrapper element. Only the outlet id can be changed
 * after parsing. Everything else is read-only, and any part missing from the XML stays null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "UserOutletInfo", strict = false)
public final class UserOutletInfo implements Serializable {

    /** The outlet these coupons and rewards belong to. */
    @Attribute(name = "OutletId", required = false)
    private String outletId;

    /**
     * Both availability values are unparsed text. They are not checked against the size of the
     * coupons list.
     */
    @Attribute(name = "AvailableCoupons", required = false)
    private String availableCoupons;

    @Attribute(name = "AvailableRewards", required = false)
    private String availableRewards;

    /**
     * Inline Coupon entries under a Coupons wrapper. Without the wrapper, the list stays null.
     */
    @Path("Coupons")
    @ElementList(entry = "Coupon", inline = true, required = false)
    private List<Coupon> coupons;

    public final String getOutletId() {
        return this.outletId;
    }

    /**
     * The only setter in this class. It lets a caller attach or replace the outlet id without
     * affecting the other values.
     */
    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final String getAvailableCoupons() {
        return this.availableCoupons;
    }

    public final String getAvailableRewards() {
        return this.availableRewards;
    }

    public final List<Coupon> getCoupons() {
        return this.coupons;
    }
}
