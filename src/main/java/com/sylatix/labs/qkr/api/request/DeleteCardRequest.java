/*
 * Builds the XML body that deletes one card by its id: the session id comes first, then the delete
 * element, then an empty card-list element as a sibling.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Deletes a stored card, then reads the cards again (GetCards), as AddCardRequest and
 * UpdateCardRequest do.
 */
public final class DeleteCardRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "DeleteCard";
    /**
     * Required and checked non-null in the constructor; it is written as the CardId attribute of
     * the Card child.
     */
    private final String cardId;

    public DeleteCardRequest(RequestInfo requestInfo, String sid, String cardId) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        this.cardId = cardId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // Called before the DeleteCard tag opens, so whatever addSessionId writes comes before
        // both elements rather than inside them.
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.startTag("", "Card");
        xmlSerializer.attribute("", "CardId", cardId);
        xmlSerializer.endTag("", "Card");
        xmlSerializer.endTag("", REQUEST_TAG);
        // Written only after DeleteCard has closed, so it is a second top-level element in the
        // body, not a child of the delete.
        xmlSerializer.startTag("", "GetCards");
        xmlSerializer.endTag("", "GetCards");
    }
}
