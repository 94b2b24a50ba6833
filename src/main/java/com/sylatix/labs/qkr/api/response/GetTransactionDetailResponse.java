/*
 * Maps a transaction detail reply, reading TransactionSummary entries inline from a wrapper
 * spelled Summarys.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.TransactionSummary;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetTransactionDetailResponse extends OrbiscomResponse {

    /**
     * The path must keep this exact spelling; a corrected name would stop entries binding and
     * leave the list null.
     */
    @Path("Summarys")
    @ElementList(entry = "TransactionSummary", inline = true, required = false)
    private List<TransactionSummary> summaryList;

    public final List<TransactionSummary> getSummaryList() {
        return this.summaryList;
    }
}
