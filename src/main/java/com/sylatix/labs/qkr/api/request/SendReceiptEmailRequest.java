/*
 * Writes the output of addSessionId, then a SendReceiptEmail element naming the transaction and,
 * when given, a destination address. A null e-mail leaves the Email attribute out.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Emails the receipt of a transaction, to the given address or else to the user's.
 */
public final class SendReceiptEmailRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "SendReceiptEmail";
    private final String transactionId;
    private final String email;

    public SendReceiptEmailRequest(RequestInfo requestInfo, String sid, String transactionId, String email) {
        // The sid is handed only to the parent; this class does not keep it.
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
        this.transactionId = transactionId;
        this.email = email;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // The constructor rejects a null transaction id, so TransactionId is always present.
        if (transactionId != null) {
            xmlSerializer.attribute("", "TransactionId", transactionId);
        }
        if (email != null) {
            xmlSerializer.attribute("", "Email", email);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
