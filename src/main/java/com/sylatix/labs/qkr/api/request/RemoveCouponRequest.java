/*
 * Writes a RemoveCoupon element with the required cart access token and, when given, the id of the
 * saved coupon. Unlike RemoveCouponFromCartRequest, it appends no follow-up reads; this element is
 * the whole output.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Deletes a saved coupon from the user's wallet.
 */
public final class RemoveCouponRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "RemoveCoupon";
    private final String cartAccessToken;
    private final String couponId;

    public RemoveCouponRequest(RequestInfo requestInfo, String cartAccessToken, String couponId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.couponId = couponId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // couponId is not checked at construction, so a null id sends the element with the token
        // alone and no CouponId.
        if (couponId != null) {
            xmlSerializer.attribute("", "CouponId", couponId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
