/*
 * Writes a Search element with the user's position, the cart access token and the optional search
 * text. The constructor passes the coordinates to the parent's setters and keeps only the token
 * and the text, so the position is not stored in this class.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Searches merchants by text, nearest first when a location is given.
 */
public final class SearchRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "Search";
    private final String cartAccessToken;
    private final String searchText;

    public SearchRequest(RequestInfo requestInfo, String cartAccessToken, String searchText, double latitude, double longitude) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.searchText = searchText;
        setLatitude(latitude);
        setLongitude(longitude);
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        // Placed between startTag and the attribute calls, so, as in GetUserCouponDetailsRequest,
        // it may only write attributes.
        addLocation(xmlSerializer);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (searchText != null) {
            xmlSerializer.attribute("", "SearchText", searchText);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
