/*
 * Builds an empty GetMasterPassCountries element with no attributes, no token and no session id,
 * so it needs only requestInfo.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Fetches the list of countries the app serves.
 */
public final class GetMasterPassCountriesRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetMasterPassCountries";

    public GetMasterPassCountriesRequest(RequestInfo requestInfo) {
        // Uses the superclass constructor without a session id, the same form that the token-only
        // requests in this package use.
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
