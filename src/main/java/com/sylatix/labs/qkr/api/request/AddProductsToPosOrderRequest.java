/*
 * Writes one AddProductsToPosOrder element keyed by the cart access token, with an optional
 * MerchantLocId and a Products list that gets one Product per map entry. No session id is written,
 * so the token alone identifies the order.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Orders products onto the till order of the table the user sits at: product id to quantity.
 */
public final class AddProductsToPosOrderRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "AddProductsToPosOrder";
    private final String cartAccessToken;
    private final String merchantLocId;
    private final Map<String, Integer> productQuantities;

    public AddProductsToPosOrderRequest(RequestInfo requestInfo, String cartAccessToken, String merchantLocId, Map<String, Integer> productQuantities) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // The token is checked here because it is written unconditionally as an attribute below.
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.merchantLocId = merchantLocId;
        this.productQuantities = productQuantities;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (merchantLocId != null) {
            xmlSerializer.attribute("", "MerchantLocId", merchantLocId);
        }
        xmlSerializer.startTag("", "Products");
        // Products is always written. A null or empty map gives an empty list instead of omitting
        // the element.
        if (productQuantities != null) {
            for (Map.Entry<String, Integer> entry : productQuantities.entrySet()) {
                xmlSerializer.startTag("", "Product");
                xmlSerializer.attribute("", "ProductId", entry.getKey());
                // For example, {"p1"=2} writes ProductId="p1" Quantity="2". Because the value is
                // an Integer, String.valueOf turns a null quantity into the text "null".
                xmlSerializer.attribute("", "Quantity", String.valueOf(entry.getValue()));
                xmlSerializer.endTag("", "Product");
            }
        }
        xmlSerializer.endTag("", "Products");
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
