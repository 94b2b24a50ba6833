/*
 * Holds the credit groups read from a CartCreditSummary XML element; the root is non-strict, so
 * unknown content is skipped.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "CartCreditSummary", strict = false)
public final class CartCreditSummary implements Serializable {

    /**
     * CreditGroup entries are read from inside a CreditGroups wrapper element; if the wrapper is
     * absent the list stays null, not empty.
     */
    @Path("CreditGroups")
    @ElementList(entry = "CreditGroup", inline = true, required = false)
    private List<CreditGroup> creditGroups;

    public final List<CreditGroup> getCreditGroups() {
        return this.creditGroups;
    }
}
