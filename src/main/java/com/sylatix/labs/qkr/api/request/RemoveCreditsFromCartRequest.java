/*
 * Writes the removal of promo-code credits by handing every value, with the RemoveCreditsFromCart
 * tag, to SetCreditsForCartRequest.writeCredits. Removing and setting credits therefore share one
 * writer and differ in the element name passed.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Takes the user's credits (by promo code) off a cart.
 */
public final class RemoveCreditsFromCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "RemoveCreditsFromCart";
    private final String cartAccessToken;
    private final String cartId;
    private final List<String> promoCodes;

    public RemoveCreditsFromCartRequest(RequestInfo requestInfo, String cartAccessToken, String cartId, List<String> promoCodes) {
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
        // Only the token is checked here; a null cart id or promo-code list is passed through to
        // writeCredits unchanged.
        SetCreditsForCartRequest.writeCredits(xmlSerializer, REQUEST_TAG, cartAccessToken, cartId, promoCodes);
    }
}
