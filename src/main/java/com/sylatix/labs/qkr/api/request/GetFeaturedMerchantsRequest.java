/*
 * Builds one element with a location, the cart token and an optional country code. The constructor
 * passes the coordinates to the superclass setters, and addLocation is called inside the element
 * before the other attributes are written.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Lists the featured merchants of a country.
 */
public final class GetFeaturedMerchantsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetFeaturedMerchants";
    private final String cartAccessToken;
    /**
     * Optional; when it is null, the CountryCode attribute is left out.
     */
    private final String countryCode;

    public GetFeaturedMerchantsRequest(RequestInfo requestInfo, String cartAccessToken, String countryCode, double latitude, double longitude) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.countryCode = countryCode;
        setLatitude(latitude);
        setLongitude(longitude);
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        // XmlSerializer accepts attributes only while the start tag is open, so addLocation must
        // write nothing but attributes here, or the CartAccessToken call below would throw.
        addLocation(xmlSerializer);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (countryCode != null) {
            xmlSerializer.attribute("", "CountryCode", countryCode);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
