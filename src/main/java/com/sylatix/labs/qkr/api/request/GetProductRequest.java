/*
 * Builds one GetProduct element that names a product and its outlet, both optional, alongside the
 * required cart token.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads one product of an outlet's menu.
 */
public final class GetProductRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetProduct";
    private final String cartAccessToken;
    /**
     * Neither id is null-checked; a null one is simply left off the element.
     */
    private final String productId;
    private final String outletId;

    public GetProductRequest(RequestInfo requestInfo, String cartAccessToken, String productId, String outletId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.productId = productId;
        this.outletId = outletId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // Attributes are written in the order CartAccessToken, ProductId, OutletId; for example,
        // product "p1" with a null outlet writes only the first two.
        if (productId != null) {
            xmlSerializer.attribute("", "ProductId", productId);
        }
        if (outletId != null) {
            xmlSerializer.attribute("", "OutletId", outletId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
