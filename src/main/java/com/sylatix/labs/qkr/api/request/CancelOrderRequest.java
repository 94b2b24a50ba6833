package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Cancels an order.
 */
public final class CancelOrderRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "CancelOrder";
    private final String transactionId;

    public CancelOrderRequest(RequestInfo requestInfo, String sid, String transactionId) {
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
        if (transactionId != null) {
            xmlSerializer.attribute("", "TransactionId", transactionId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
