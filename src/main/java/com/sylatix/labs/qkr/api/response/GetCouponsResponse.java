/*
 * Maps a coupon list reply, reading Coupon entries inline from the Coupons wrapper under the root.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Coupon;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetCouponsResponse extends OrbiscomResponse {

    @Path("Coupons")
    @ElementList(entry = "Coupon", inline = true, required = false)
    private List<Coupon> coupons;

    /**
     * Null rather than empty when the Coupons wrapper is missing.
     */
    public final List<Coupon> getCoupons() {
        return this.coupons;
    }
}
