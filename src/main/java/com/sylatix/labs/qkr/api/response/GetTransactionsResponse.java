/*
 * Maps a page of transactions: TransactionSummary entries under Transactions plus a HasMore
 * attribute on the root.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.TransactionSummary;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetTransactionsResponse extends OrbiscomResponse {

    /**
     * Raw text, not a boolean; callers parse it themselves, and null means the root lacked the
     * attribute.
     */
    @Attribute(name = "HasMore", required = false)
    private String hasMore;

    @Path("Transactions")
    @ElementList(entry = "TransactionSummary", inline = true, required = false)
    private List<TransactionSummary> transactions;

    public final String getHasMore() {
        return this.hasMore;
    }

    /**
     * Null when the Transactions wrapper is absent.
     */
    public final List<TransactionSummary> getTransactions() {
        return this.transactions;
    }
}
