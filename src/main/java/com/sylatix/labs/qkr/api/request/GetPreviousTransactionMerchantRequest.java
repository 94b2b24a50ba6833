/*
 * Builds one GetPreviousTransactionMerchant element with the location from the constructor and the
 * required cart token.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Lists merchants the user has paid at before, nearest first when a location is given.
 */
public final class GetPreviousTransactionMerchantRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetPreviousTransactionMerchant";
    private final String cartAccessToken;

    public GetPreviousTransactionMerchantRequest(RequestInfo requestInfo, String cartAccessToken, double latitude, double longitude) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        // Both coordinates are required primitive arguments, so every instance has its location
        // set through the superclass setters.
        setLatitude(latitude);
        setLongitude(longitude);
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        // Runs inside the open start tag before CartAccessToken; if addLocation wrote child
        // content, the attribute call below would throw.
        addLocation(xmlSerializer);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
