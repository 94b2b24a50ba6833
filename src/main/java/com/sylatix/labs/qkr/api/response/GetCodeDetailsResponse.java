/*
 * Reads whichever of Coupon or Credit the reply carries into its own field; nothing here ties the
 * two, so both, one or neither may be set.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Coupon;
import com.sylatix.labs.qkr.api.data.Credit;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** What a code stands for: an offer to save (Coupon) or a credit given to the user (Credit). */
@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetCodeDetailsResponse extends OrbiscomResponse {

    /**
     * A null here alone does not mean the code resolved to nothing, so check getCredit too.
     */
    @Element(name = "Coupon", required = false)
    private Coupon coupon;

    @Element(name = "Credit", required = false)
    private Credit credit;

    public final Coupon getCoupon() {
        return this.coupon;
    }

    public final Credit getCredit() {
        return this.credit;
    }
}
