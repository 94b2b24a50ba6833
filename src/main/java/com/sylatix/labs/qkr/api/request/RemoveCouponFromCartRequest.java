/*
 * Writes three sibling elements in a fixed order: RemoveCouponFromCart with the token and the
 * optional coupon and cart ids, then the elements of two inner requests built from the same
 * request info and token. The inner requests are created once in the constructor and reused on
 * every call to addRequestXml.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Takes a coupon off a cart, then reads the carts (GetCarts) and coupons (GetCoupons) again, in
 * one document.
 */
public final class RemoveCouponFromCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "RemoveCouponFromCart";
    private final String cartAccessToken;
    private final String couponId;
    private final String cartId;
    private final GetCartsRequest getCartsRequest;
    private final GetCouponsRequest getCouponsRequest;

    public RemoveCouponFromCartRequest(RequestInfo requestInfo, String cartAccessToken, String couponId, String cartId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.couponId = couponId;
        this.cartId = cartId;
        // Both inner requests carry this request's cart access token.
        this.getCartsRequest = new GetCartsRequest(requestInfo, cartAccessToken);
        this.getCouponsRequest = new GetCouponsRequest(requestInfo, cartAccessToken);
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (couponId != null) {
            xmlSerializer.attribute("", "CouponId", couponId);
        }
        if (cartId != null) {
            xmlSerializer.attribute("", "CartId", cartId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
        // Appended after endTag, so each inner element is a sibling of RemoveCouponFromCart rather
        // than nested in it; moving these calls above endTag would nest them.
        getCartsRequest.addRequestXml(xmlSerializer);
        getCouponsRequest.addRequestXml(xmlSerializer);
    }
}
