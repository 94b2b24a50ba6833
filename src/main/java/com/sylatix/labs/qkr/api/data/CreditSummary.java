/*
 * Maps a CreditSummary element into two independent lists: CreditTotal entries under a
 * CreditTotals wrapper and Credit entries under a Credits wrapper. Either list is null when its
 * wrapper is missing, and nothing here ties a total to the credits it counts.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "CreditSummary", strict = false)
public final class CreditSummary implements Serializable {

    @Path("CreditTotals")
    @ElementList(entry = "CreditTotal", inline = true, required = false)
    private List<CreditTotal> creditTotals;

    @Path("Credits")
    @ElementList(entry = "Credit", inline = true, required = false)
    private List<Credit> credits;

    public final List<CreditTotal> getCreditTotals() {
        return this.creditTotals;
    }

    public final List<Credit> getCredits() {
        return this.credits;
    }
}
