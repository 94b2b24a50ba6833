/*
 * Binds the Cart child element under the response root to one Cart object, next to the inherited
 * status fields.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Cart;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** The cart after one of its items was changed. */
@Root(name = "MasterCardServicesResponse", strict = false)
public final class UpdateCartItemResponse extends OrbiscomResponse {

    @Element(name = "Cart", required = false)
    private Cart cart;

    /**
     * Null when no Cart element came back.
     */
    public final Cart getCart() {
        return this.cart;
    }
}
