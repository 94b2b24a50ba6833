/*
 * Reads the result of buying a past transaction's items again: the cart they went into and the
 * items that could not be added, both attributes on the response root.
 */
package com.sylatix.labs.qkr.api.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class ReBuyTransactionResponse extends OrbiscomResponse {

    /** The cart the items were put in; none when no item could be bought again. */
    @Attribute(name = "CartId", required = false)
    private String cartId;

    /** Names of the items that are no longer sold, comma separated; none when all went in. */
    @Attribute(name = "UnavailableItems", required = false)
    private String unavailableItems;

    public final String getCartId() {
        return this.cartId;
    }

    /**
     * One comma-separated string, not a list; split it to show the names one by one.
     */
    public final String getUnavailableItems() {
        return this.unavailableItems;
    }
}
