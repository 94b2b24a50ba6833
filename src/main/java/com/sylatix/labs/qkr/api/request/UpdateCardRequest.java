/*
 * Serializes a card update. addRequestXml writes the session id first, then an UpdateCard element
 * with a PublicKey attribute and the card written by CardSerializer, then an empty GetCards
 * element. The sid goes to the superclass constructor, and the card is kept for serialization.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.api.data.serializer.CardSerializer;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlSerializer;

public final class UpdateCardRequest extends OrbiscomRequest {

    /**
     * Shared instance that supplies the UpdateCard name for both the opening and the closing tag.
     */
    public static final Companion Companion = new Companion(null);

    private static final String REQUEST_TAG = "UpdateCard";
    private final Card card;

    public static final class Companion {
        private Companion() {}

        private final String getREQUEST_TAG() {
            return UpdateCardRequest.REQUEST_TAG;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            // while accessing Companion class
            this();
        }
    }

    public UpdateCardRequest(@NotNull RequestInfo requestInfo, @NotNull String sid, @NotNull Card card) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        Intrinsics.checkParameterIsNotNull(card, "card");
        this.card = card;
    }

    @Override
    public void addRequestXml(@NotNull XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // This is called before UpdateCard is opened, so whatever it writes comes ahead of that
        // element, not inside it.
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", Companion.getREQUEST_TAG());
        xmlSerializer.attribute("", "PublicKey", getPublicKey());
        // getPublicKey is called a second time here, and its result goes to the card serializer
        // along with the card.
        CardSerializer.INSTANCE.addElement(xmlSerializer, this.card, getPublicKey());
        xmlSerializer.endTag("", Companion.getREQUEST_TAG());

        // An empty GetCards element follows as a sibling of UpdateCard, so the body holds both
        // elements in that order.
        xmlSerializer.startTag("", "GetCards");
        xmlSerializer.endTag("", "GetCards");
    }
}
