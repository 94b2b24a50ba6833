/*
 * Writes a GetUserCouponDetails element carrying the user's position, the cart access token and,
 * when given, the coupon id. The coordinates are not kept in fields here; the constructor hands
 * them to the parent's setters, and addLocation writes the position when the XML is built.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads the user's details of one saved coupon.
 */
public final class GetUserCouponDetailsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetUserCouponDetails";
    private final String cartAccessToken;
    private final String couponId;

    public GetUserCouponDetailsRequest(RequestInfo requestInfo, String cartAccessToken, String couponId, double latitude, double longitude) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.couponId = couponId;
        setLatitude(latitude);
        setLongitude(longitude);
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        // Runs after startTag and before the attribute calls, so it may only write attributes.
        // Under XmlPull rules, a child element here would make the following attribute calls
        // invalid.
        addLocation(xmlSerializer);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (couponId != null) {
            xmlSerializer.attribute("", "CouponId", couponId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
