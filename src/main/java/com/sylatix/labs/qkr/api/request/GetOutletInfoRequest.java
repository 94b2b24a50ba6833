/*
 * Builds one GetOutletInfo element that holds the cart token and, if present, the outlet id as
 * attributes.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads the info of one outlet.
 */
public final class GetOutletInfoRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetOutletInfo";
    private final String cartAccessToken;
    /**
     * Optional at construction; null leaves out OutletId, so the element has only CartAccessToken.
     */
    private final String outletId;

    public GetOutletInfoRequest(RequestInfo requestInfo, String cartAccessToken, String outletId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        // Assigned only after the null check above, so every built instance has a non-null token.
        this.cartAccessToken = cartAccessToken;
        this.outletId = outletId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (outletId != null) {
            xmlSerializer.attribute("", "OutletId", outletId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
