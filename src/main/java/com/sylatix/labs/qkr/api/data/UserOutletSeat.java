/*
 * Holds a user's seat at an outlet, read by Simple XML or built in code through the setters. The
 * seat is a list of SeatComponent entries inside a SeatComponents wrapper, next to merchant and
 * outlet id attributes. Missing parts are null, and unknown XML content is ignored.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "UserOutletSeat", strict = false)
public final class UserOutletSeat implements Serializable {

    @Attribute(name = "MerchantId", required = false)
    private String merchantId;

    @Attribute(name = "OutletId", required = false)
    private String outletId;

    /**
     * An absent SeatComponents wrapper leaves this null rather than empty.
     */
    @Path("SeatComponents")
    @ElementList(entry = "SeatComponent", inline = true, required = false)
    private List<SeatComponent> seatComponentList;

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final List<SeatComponent> getSeatComponentList() {
        return this.seatComponentList;
    }

    /**
     * Stores the given list reference as is. Later changes the caller makes to that list show up
     * in this seat.
     */
    public final void setSeatComponentList(List<SeatComponent> seatComponentList) {
        this.seatComponentList = seatComponentList;
    }
}
