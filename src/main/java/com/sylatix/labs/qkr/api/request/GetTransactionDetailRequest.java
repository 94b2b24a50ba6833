/*
 * Writes a transaction-detail lookup: the output of addSessionId for the sid given to the parent,
 * then a GetTransactionDetail element naming the transaction and, when known, the merchant and its
 * location. The sid is not kept in a field here.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads the receipt of one transaction.
 */
public final class GetTransactionDetailRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetTransactionDetail";
    private final String transactionId;
    private final String merchantId;
    private final String merchantLocId;

    public GetTransactionDetailRequest(RequestInfo requestInfo, String sid, String transactionId, String merchantId, String merchantLocId) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
        this.transactionId = transactionId;
        this.merchantId = merchantId;
        this.merchantLocId = merchantLocId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // Called before startTag, so its output comes ahead of the GetTransactionDetail element
        // rather than inside it.
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // The constructor rejects a null transactionId, so this test always passes and
        // TransactionId is always sent.
        if (transactionId != null) {
            xmlSerializer.attribute("", "TransactionId", transactionId);
        }
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        if (merchantLocId != null) {
            xmlSerializer.attribute("", "MerchantLocId", merchantLocId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
