/*
 * Writes the XML for a create-or-join table cart call. addRequestXml first calls addSessionId and
 * then emits a CreateOrJoinTableCart element. Its attributes give the merchant location, the table
 * and the cart token, plus an optional Feature attribute and an optional nested Card element. All
 * values come from the constructor and are final, so repeated calls write the same output.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlSerializer;

public final class CreateOrJoinTableCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "CreateOrJoinTableCart";
    public static final Companion Companion = new Companion(null);

    private final String cartAccessToken;
    private final String merchantLocId;
    private final String tableId;
    private final String cardId;
    private final String featureType;

    public CreateOrJoinTableCartRequest(RequestInfo requestInfo, String sessionId, String cartAccessToken, String merchantLocId, String tableId, String cardId, String featureType) {
        super(requestInfo, sessionId, false);
        // merchantLocId, tableId and cartAccessToken must be non-null because they are always
        // written as attributes. sessionId, cardId and featureType may be null.
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        Intrinsics.checkParameterIsNotNull(merchantLocId, "merchantLocId");
        Intrinsics.checkParameterIsNotNull(tableId, "tableId");

        this.cartAccessToken = cartAccessToken;
        this.merchantLocId = merchantLocId;
        this.tableId = tableId;
        this.cardId = cardId;
        this.featureType = featureType;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // This is called before the root tag is opened, so whatever it writes comes ahead of
        // CreateOrJoinTableCart rather than inside it.
        addSessionId(xmlSerializer);

        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "MerchantLocId", merchantLocId);
        xmlSerializer.attribute("", "TableId", tableId);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // Feature has to be added before the Card child is started, because the serializer accepts
        // attributes only until the current tag gets content.
        if (featureType != null) {
            xmlSerializer.attribute("", "Feature", featureType);
        }
        // With cardId "C1", the output gains <Card CardId="C1"/>; with null, no Card element
        // appears.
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
