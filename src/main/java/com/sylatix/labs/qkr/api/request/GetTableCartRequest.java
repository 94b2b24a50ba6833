/*
 * Writes the GetTableCart element with the required cart access token and two optional attributes,
 * the merchant location and the feature type, each left out when null. Nothing else is added, so
 * the element has no child content.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads the shared table (or bar tab) cart the user has joined at a merchant location.
 */
public final class GetTableCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetTableCart";
    private final String cartAccessToken;
    private final String merchantLocId;
    /**
     * Sent under the attribute name Feature.
     */
    private final String featureType;

    public GetTableCartRequest(RequestInfo requestInfo, String cartAccessToken, String merchantLocId, String featureType) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.merchantLocId = merchantLocId;
        this.featureType = featureType;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // Each optional attribute is tested on its own, so either, both or neither may appear; for
        // example, a location id with a null feature gives only CartAccessToken and MerchantLocId.
        if (merchantLocId != null) {
            xmlSerializer.attribute("", "MerchantLocId", merchantLocId);
        }
        if (featureType != null) {
            xmlSerializer.attribute("", "Feature", featureType);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
