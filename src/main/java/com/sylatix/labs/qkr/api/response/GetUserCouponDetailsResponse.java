/*
 * Maps a reply holding one optional UserCouponDetails element directly under the root.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.UserCouponDetails;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetUserCouponDetailsResponse extends OrbiscomResponse {

    @Element(name = "UserCouponDetails", required = false)
    private UserCouponDetails userCouponDetails;

    /**
     * Returns null whenever the reply omits UserCouponDetails.
     */
    public final UserCouponDetails getUserCouponDetails() {
        return this.userCouponDetails;
    }
}
