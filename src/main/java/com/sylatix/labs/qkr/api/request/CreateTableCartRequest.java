/*
 * Writes the XML for a create table cart call. After addSessionId, it opens a CreateTableCart
 * element with merchant location and cart token attributes, an optional Feature attribute and an
 * optional Card child. The layout matches the create-or-join request except that no table id is
 * sent.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlSerializer;

public final class CreateTableCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "CreateTableCart";
    public static final Companion Companion = new Companion(null);

    private final String cartAccessToken;
    private final String merchantLocId;
    private final String cardId;
    private final String featureType;

    public CreateTableCartRequest(RequestInfo requestInfo, String sessionId, String cartAccessToken, String merchantLocId, String cardId, String featureType) {
        super(requestInfo, sessionId, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // Only the token and the merchant location are required, since both are always written.
        // The card and feature values are emitted only when present.
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        Intrinsics.checkParameterIsNotNull(merchantLocId, "merchantLocId");

        this.cartAccessToken = cartAccessToken;
        this.merchantLocId = merchantLocId;
        this.cardId = cardId;
        this.featureType = featureType;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // Session data is written first, outside the CreateTableCart element.
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "MerchantLocId", merchantLocId);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // Feature must precede the Card child, since attributes can't be added to a tag once a
        // child has been started.
        if (featureType != null) {
            xmlSerializer.attribute("", "Feature", featureType);
        }
        // A null cardId leaves CreateTableCart with attributes only, as in <CreateTableCart
        // MerchantLocId="..." CartAccessToken="..."/>.
        if (cardId != null) {
            xmlSerializer.startTag("", "Card");
            xmlSerializer.attribute("", "CardId", cardId);
            xmlSerializer.endTag("", "Card");
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String getREQUEST_TAG() {
            return REQUEST_TAG;
        }
    }
}
