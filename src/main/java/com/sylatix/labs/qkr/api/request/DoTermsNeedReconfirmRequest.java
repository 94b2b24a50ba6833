/*
 * Builds one element whose only attribute is the cart access token; no session id is written.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Asks whether the user must accept changed terms before going on.
 */
public final class DoTermsNeedReconfirmRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "DoTermsNeedReconfirm";
    /**
     * Checked non-null in the constructor, so the CartAccessToken attribute is always present in
     * the output.
     */
    private final String cartAccessToken;

    public DoTermsNeedReconfirmRequest(RequestInfo requestInfo, String cartAccessToken) {
        // The superclass constructor receives requestInfo before the null check below runs.
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
