/*
 * Writes one UpdateMarcommOptions element keyed by the cart access token. The merchant and the
 * email are added only when non-null, and the OptIn choice is always present. It uses the base
 * constructor without a sid and writes no session id.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Opts the user in to or out of a merchant's marketing; the email, when given, is the one the
 * user agrees to share.
 */
public final class UpdateMarcommOptionsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UpdateMarcommOptions";
    private final String cartAccessToken;
    private final String merchantId;
    private final String email;
    private final boolean optIn;

    public UpdateMarcommOptionsRequest(RequestInfo requestInfo, String cartAccessToken, String merchantId, String email, boolean optIn) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.merchantId = merchantId;
        this.email = email;
        this.optIn = optIn;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        if (email != null) {
            xmlSerializer.attribute("", "Email", email);
        }
        // OptIn is always written as true or false, so an opt-out is stated outright rather than
        // shown by a missing attribute. With email null and optIn false, only CartAccessToken, any
        // MerchantId and OptIn="false" appear.
        xmlSerializer.attribute("", "OptIn", String.valueOf(optIn));
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
