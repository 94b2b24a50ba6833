/*
 * Writes the session id, then one CancelOrder element carrying the transaction id and one
 * TransactionItem child per listed item id.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import org.xmlpull.v1.XmlSerializer;

/**
 * Cancels an order: the listed items of it (TransactionItem TransItemId), or all of it when none
 * are listed.
 */
public final class CancelOrderRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "CancelOrder";
    private final String transactionId;
    private final List<String> transactionItemIds;

    public CancelOrderRequest(RequestInfo requestInfo, String sid, String transactionId, List<String> transactionItemIds) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // Because the field is final and set from this checked argument, the TransactionId
        // attribute is always written.
        Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
        this.transactionId = transactionId;
        this.transactionItemIds = transactionItemIds;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // The session element precedes CancelOrder, matching the other requests that carry a
        // session.
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        if (transactionId != null) {
            xmlSerializer.attribute("", "TransactionId", transactionId);
        }
        // A null list and an empty list both give a CancelOrder with no children. For example,
        // ["a","b"] writes two TransactionItem elements, in list order.
        if (transactionItemIds != null) {
            for (String itemId : transactionItemIds) {
                xmlSerializer.startTag("", "TransactionItem");
                xmlSerializer.attribute("", "TransItemId", itemId);
                xmlSerializer.endTag("", "TransactionItem");
            }
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
