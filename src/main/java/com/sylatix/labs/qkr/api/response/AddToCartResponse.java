/*
 * Maps the reply to adding to the cart, keeping only the CartId attribute of the root element.
 */
package com.sylatix.labs.qkr.api.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class AddToCartResponse extends OrbiscomResponse {

    /**
     * Stays null when the attribute is absent.
     */
    @Attribute(name = "CartId", required = false)
    private String cartId;

    public final String getCartId() {
        return this.cartId;
    }
}
