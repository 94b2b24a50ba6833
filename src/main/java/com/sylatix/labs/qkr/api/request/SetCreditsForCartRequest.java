/*
 * Sends a cart access token, an optional cart id and a list of promo codes as one element with a
 * Credits child that holds one Credit per code. addRequestXml only forwards its fields to the
 * static writeCredits. Any request in this package can call writeCredits with its own tag, so they
 * all share one layout. No session id is written here; the cart access token goes on the element
 * itself.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Applies the user's credits (by promo code) to a cart.
 */
public final class SetCreditsForCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "SetCreditsForCart";
    private final String cartAccessToken;
    private final String cartId;
    private final List<String> promoCodes;

    public SetCreditsForCartRequest(RequestInfo requestInfo, String cartAccessToken, String cartId, List<String> promoCodes) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.cartId = cartId;
        this.promoCodes = promoCodes;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        writeCredits(xmlSerializer, REQUEST_TAG, cartAccessToken, cartId, promoCodes);
    }

    /** The cart and the credits (by promo code) under the request tag: also for taking them off. */
    static void writeCredits(XmlSerializer xmlSerializer, String requestTag, String cartAccessToken, String cartId,
            List<String> promoCodes) throws IOException {
        // XmlSerializer accepts attributes only after startTag and before any child is opened, so
        // both attributes are written before Credits.
        xmlSerializer.startTag("", requestTag);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // CartId is left out when null, unlike CartAccessToken, which the constructor requires.
        if (cartId != null) {
            xmlSerializer.attribute("", "CartId", cartId);
        }
        // Credits is always written, even for null or empty promoCodes, so the element is then
        // present but empty. For example, codes A and B give two Credit children in list order.
        xmlSerializer.startTag("", "Credits");
        if (promoCodes != null) {
            for (String promoCode : promoCodes) {
                xmlSerializer.startTag("", "Credit");
                xmlSerializer.attribute("", "PromoCode", promoCode);
                xmlSerializer.endTag("", "Credit");
            }
        }
        xmlSerializer.endTag("", "Credits");
        xmlSerializer.endTag("", requestTag);
    }
}
