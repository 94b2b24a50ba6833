/*
 * Builds one GetFullOutletInfo element that names an outlet by the cart token and optional
 * merchant and outlet ids, all as attributes of that one element with no children.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads everything about one outlet of a merchant: outlet info, ordering options and venue map.
 */
public final class GetFullOutletInfoRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetFullOutletInfo";
    private final String cartAccessToken;
    private final String merchantId;
    /**
     * Unlike the token, neither id is null-checked; each is written only when it is non-null.
     */
    private final String outletId;

    public GetFullOutletInfoRequest(RequestInfo requestInfo, String cartAccessToken, String merchantId, String outletId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.merchantId = merchantId;
        this.outletId = outletId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        // The token is always written first; with both ids null, the element holds only
        // CartAccessToken.
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        if (outletId != null) {
            xmlSerializer.attribute("", "OutletId", outletId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
