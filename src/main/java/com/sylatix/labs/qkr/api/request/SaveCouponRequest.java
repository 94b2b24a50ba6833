/*
 * Writes a SaveCoupon element with the cart access token and, when given, the originator id of the
 * coupon being saved.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Saves an offered coupon to the user's wallet.
 */
public final class SaveCouponRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "SaveCoupon";
    private final String cartAccessToken;
    /**
     * Sent as CouponOriginatorId, not as the CouponId that the removal requests use.
     */
    private final String couponOriginatorId;

    public SaveCouponRequest(RequestInfo requestInfo, String cartAccessToken, String couponOriginatorId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.couponOriginatorId = couponOriginatorId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // Not checked at construction, so a null id sends the element with the token only.
        if (couponOriginatorId != null) {
            xmlSerializer.attribute("", "CouponOriginatorId", couponOriginatorId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
