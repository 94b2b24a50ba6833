/*
 * Writes a ClaimCartItems element keyed by the cart access token, with a CartItems list that gets
 * one CartItem per map entry. Each CartItem carries the item id and a true or false Claim. No
 * session id is written.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Claims items of a table bill for the user to pay (true), or releases the user's claim (false):
 * cart item id to claim. Everyone at the table sees who claimed what.
 */
public final class ClaimCartItemsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "ClaimCartItems";
    private final String cartAccessToken;
    private final Map<String, Boolean> claims;

    public ClaimCartItemsRequest(RequestInfo requestInfo, String cartAccessToken, Map<String, Boolean> claims) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.claims = claims;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        xmlSerializer.startTag("", "CartItems");
        // CartItems is always written, empty when the map is null or has no entries. Entries
        // follow the map's iteration order.
        if (claims != null) {
            for (Map.Entry<String, Boolean> entry : claims.entrySet()) {
                xmlSerializer.startTag("", "CartItem");
                xmlSerializer.attribute("", "CartItemId", entry.getKey());
                // Boolean.TRUE.equals maps a null value to false instead of failing on unboxing.
                // So {"i1"=true, "i2"=null} writes Claim="true" and Claim="false".
                xmlSerializer.attribute("", "Claim", String.valueOf(Boolean.TRUE.equals(entry.getValue())));
                xmlSerializer.endTag("", "CartItem");
            }
        }
        xmlSerializer.endTag("", "CartItems");
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
