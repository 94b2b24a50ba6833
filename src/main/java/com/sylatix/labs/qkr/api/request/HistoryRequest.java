/*
 * Serializes a transaction history query: first the inherited addSessionId output, then a
 * GetTransactions element that selects either one transaction or a From/To range. The constructor
 * passes a session id and a bundling flag on to the superclass.
 */
package com.sylatix.labs.qkr.api.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class HistoryRequest extends OrbiscomRequest {

    @Nullable
    private final String transactionId;
    private final int start;
    private final int end;

    public HistoryRequest(@NonNull final RequestInfo requestInfo,
                   @Nullable String sid,
                   @Nullable String transactionId,
                   int start,
                   int end,
                   final boolean isBundled) {
        super(requestInfo, sid, isBundled);

        this.transactionId = transactionId;
        this.start = start;
        this.end = end;
    }

    @Override
    public void addRequestXml(@NonNull final XmlSerializer xmlSerializer) throws Exception {
        // addSessionId runs first, so its output precedes GetTransactions in the same serializer.
        addSessionId(xmlSerializer);

        xmlSerializer.startTag("", "GetTransactions");
        // A single transaction by id, otherwise a range
        if (transactionId != null) {
            xmlSerializer.attribute("", "TransactionId", transactionId);
        } else {
            // The ints become strings by concatenation; start 0 and end 20 give From="0" and
            // To="20".
            xmlSerializer.attribute("", "From", start + "");
            xmlSerializer.attribute("", "To", end + "");
        }
        xmlSerializer.endTag("", "GetTransactions");

    }
}
