/*
 * Writes the output of addSessionId, followed by a ReBuyTransaction element naming the earlier
 * transaction by id.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Puts the items of an earlier transaction into a new cart.
 */
public final class ReBuyTransactionRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "ReBuyTransaction";
    private final String transactionId;

    public ReBuyTransactionRequest(RequestInfo requestInfo, String sid, String transactionId) {
        // The sid goes only to the parent constructor; this class keeps no copy of it.
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
        this.transactionId = transactionId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // A null id was already rejected in the constructor, so TransactionId is always sent.
        if (transactionId != null) {
            xmlSerializer.attribute("", "TransactionId", transactionId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
