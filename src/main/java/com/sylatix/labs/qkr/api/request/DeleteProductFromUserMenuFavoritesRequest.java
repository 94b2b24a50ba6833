/*
 * Builds a request that removes a menu favourite: one element with the cart access token as an
 * attribute and, when a favourite id is given, a Favorite child that names it.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Removes one favourite from the user's menu favourites.
 */
public final class DeleteProductFromUserMenuFavoritesRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "DeleteProductFromUserMenuFavorites";
    private final String cartAccessToken;
    /**
     * May be null because the constructor does not check it; addRequestXml then leaves out the
     * Favorite child entirely.
     */
    private final String favoriteId;

    public DeleteProductFromUserMenuFavoritesRequest(RequestInfo requestInfo, String cartAccessToken, String favoriteId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.favoriteId = favoriteId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        // XmlSerializer accepts attributes only while the start tag is still open, so the token
        // must be written before the optional child element.
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (favoriteId != null) {
            xmlSerializer.startTag("", "Favorite");
            xmlSerializer.attribute("", "Id", favoriteId);
            xmlSerializer.endTag("", "Favorite");
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
