/*
 * Maps a reply holding one optional CreditSummary element directly under the root.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.CreditSummary;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetCreditSummaryForUserResponse extends OrbiscomResponse {

    @Element(name = "CreditSummary", required = false)
    private CreditSummary creditSummary;

    /**
     * Returns null when the reply omits CreditSummary.
     */
    public final CreditSummary getCreditSummary() {
        return this.creditSummary;
    }
}
