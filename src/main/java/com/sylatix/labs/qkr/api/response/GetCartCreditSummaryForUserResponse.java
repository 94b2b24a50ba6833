/*
 * Maps a reply holding at most one CartCreditSummary element directly under the root.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.CartCreditSummary;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetCartCreditSummaryForUserResponse extends OrbiscomResponse {

    /**
     * Null when the element is absent; required being false stops that absence from failing the
     * parse.
     */
    @Element(name = "CartCreditSummary", required = false)
    private CartCreditSummary cartCreditSummary;

    public final CartCreditSummary getCartCreditSummary() {
        return this.cartCreditSummary;
    }
}
