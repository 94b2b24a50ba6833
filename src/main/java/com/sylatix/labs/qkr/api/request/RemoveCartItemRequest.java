/*
 * Writes a RemoveCartItem element naming the item to remove, with the cart access token and, when
 * given, the cart that holds it. The item id is required at construction, while the cart id may be
 * null, in which case only the token and the item id are sent.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Takes one item out of one of the user's carts. The answer carries the cart as it is after.
 */
public final class RemoveCartItemRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "RemoveCartItem";
    private final String cartAccessToken;
    private final String cartId;
    private final String cartItemId;

    public RemoveCartItemRequest(RequestInfo requestInfo, String cartAccessToken, String cartId, String cartItemId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        Intrinsics.checkParameterIsNotNull(cartItemId, "cartItemId");
        this.cartAccessToken = cartAccessToken;
        this.cartId = cartId;
        this.cartItemId = cartItemId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (cartId != null) {
            xmlSerializer.attribute("", "CartId", cartId);
        }
        // Written after the optional CartId, so the attribute order is token, cart, item. No null
        // test is needed, since the constructor rejects a null item id.
        xmlSerializer.attribute("", "CartItemId", cartItemId);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
