/*
 * Builds one GetOrderCalendar element with the required cart token and an optional scan id as
 * attributes.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads the order calendar (days and what was ordered on them) of a school location.
 */
public final class GetOrderCalendarRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetOrderCalendar";
    private final String cartAccessToken;
    /**
     * Not null-checked; when it is null, no ScanId attribute is written and the element carries
     * only the token.
     */
    private final String scanId;

    public GetOrderCalendarRequest(RequestInfo requestInfo, String cartAccessToken, String scanId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // This runs after super has already received requestInfo; a null token throws here before
        // any field is set.
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.scanId = scanId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (scanId != null) {
            xmlSerializer.attribute("", "ScanId", scanId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
