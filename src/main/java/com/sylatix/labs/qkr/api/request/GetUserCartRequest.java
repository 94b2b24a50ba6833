/*
 * Writes a GetUserCart element holding the cart access token and the cart id, both of which the
 * constructor requires to be non-null.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads one of the user's carts again.
 */
public final class GetUserCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetUserCart";
    private final String cartAccessToken;
    private final String cartId;

    public GetUserCartRequest(RequestInfo requestInfo, String cartAccessToken, String cartId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        // Both checks run only after super(...), so the parent sees requestInfo before it is
        // checked here.
        Intrinsics.checkParameterIsNotNull(cartId, "cartId");
        this.cartAccessToken = cartAccessToken;
        this.cartId = cartId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // cartId cannot be null after the constructor check, so CartId is always written.
        if (cartId != null) {
            xmlSerializer.attribute("", "CartId", cartId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
