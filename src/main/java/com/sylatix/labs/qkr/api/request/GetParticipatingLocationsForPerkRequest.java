/*
 * Builds one element that combines the location set in the constructor, the cart token and an
 * optional perk id.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Lists the locations where a perk can be used, nearest first when a location is given.
 */
public final class GetParticipatingLocationsForPerkRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetParticipatingLocationsForPerk";
    private final String cartAccessToken;
    /**
     * Optional; null leaves out the PerkId attribute.
     */
    private final String perkId;

    public GetParticipatingLocationsForPerkRequest(RequestInfo requestInfo, String cartAccessToken, String perkId, double latitude, double longitude) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.perkId = perkId;
        // The coordinates are not written directly here; addRequestXml calls addLocation inside
        // the element.
        setLatitude(latitude);
        setLongitude(longitude);
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        // Called while the start tag is open and before the other attributes; XmlSerializer
        // accepts attribute calls only until content starts, so addLocation must not write child
        // elements.
        addLocation(xmlSerializer);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (perkId != null) {
            xmlSerializer.attribute("", "PerkId", perkId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
