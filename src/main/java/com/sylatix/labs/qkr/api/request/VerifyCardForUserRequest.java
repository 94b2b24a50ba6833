/*
 * After the session id, writes one VerifyCardForUser element that carries the verification id and
 * the amount as attributes.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Confirms a card verification with the amount the user read on the bank statement.
 */
public final class VerifyCardForUserRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "VerifyCardForUser";
    private final String cardVerificationId;
    private final String amount;

    public VerifyCardForUserRequest(RequestInfo requestInfo, String sid, String cardVerificationId, String amount) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cardVerificationId, "cardVerificationId");
        this.cardVerificationId = cardVerificationId;
        // The amount is kept as the caller's text, with no parsing or formatting, and is written
        // exactly as given; null leaves the Amount attribute out.
        this.amount = amount;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // cardVerificationId is checked non-null in the constructor, so this attribute is always
        // present.
        if (cardVerificationId != null) {
            xmlSerializer.attribute("", "CardVerificationId", cardVerificationId);
        }
        if (amount != null) {
            xmlSerializer.attribute("", "Amount", amount);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
