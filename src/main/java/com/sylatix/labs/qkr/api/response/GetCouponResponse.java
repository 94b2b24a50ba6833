/*
 * Maps a single-coupon reply; unlike GetCouponsResponse, the Coupon element sits directly under
 * the root, not inside a wrapper.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Coupon;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetCouponResponse extends OrbiscomResponse {

    @Element(name = "Coupon", required = false)
    private Coupon coupon;

    public final Coupon getCoupon() {
        return this.coupon;
    }
}
