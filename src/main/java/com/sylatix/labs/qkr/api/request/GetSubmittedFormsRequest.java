/*
 * Builds one GetSubmittedForms element with the required cart token and an optional merchant id as
 * attributes.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Lists the forms the user has submitted to a merchant.
 */
public final class GetSubmittedFormsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetSubmittedForms";
    private final String cartAccessToken;
    /**
     * Not null-checked; when it is null, the MerchantId attribute is omitted.
     */
    private final String merchantId;

    public GetSubmittedFormsRequest(RequestInfo requestInfo, String cartAccessToken, String merchantId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // A null token throws here, after the superclass has received requestInfo but before any
        // field is assigned.
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.merchantId = merchantId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // Example: merchantId "m2" gives CartAccessToken followed by MerchantId="m2"; without it,
        // only the token is written.
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
