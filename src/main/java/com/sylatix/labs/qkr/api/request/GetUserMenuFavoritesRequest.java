/*
 * Writes a request for a user's menu favorites: a GetUserMenuFavorites element holding the cart
 * access token and one Favorite child naming a product group. The constructor stores both strings,
 * and addRequestXml emits them into the caller's serializer.
 */
package com.sylatix.labs.qkr.api.request;

import android.support.annotation.NonNull;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetUserMenuFavoritesRequest extends OrbiscomRequest {

    @NonNull
    private final String cartAccessToken;
    @NonNull
    private final String productGroupId;

    public GetUserMenuFavoritesRequest(@NonNull final RequestInfo requestInfo,
                                @NonNull final String cartAccessToken,
                                @NonNull final String productGroupId) {
        super(requestInfo, false);

        this.cartAccessToken = cartAccessToken;
        this.productGroupId = productGroupId;
    }

    @Override
    public void addRequestXml(@NonNull final XmlSerializer xmlSerializer) throws Exception {
        String REQUEST_TAG = "GetUserMenuFavorites";
        xmlSerializer.startTag("", REQUEST_TAG);
        // The token attribute has to be written before the Favorite child starts, since
        // XmlSerializer accepts attributes only right after startTag.
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        xmlSerializer.startTag("", "Favorite");
        xmlSerializer.attribute("", "ProductGroupId", productGroupId);
        xmlSerializer.endTag("", "Favorite");
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
