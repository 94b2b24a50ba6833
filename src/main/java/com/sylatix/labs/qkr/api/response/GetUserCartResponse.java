/*
 * Maps a user cart reply to one optional Cart element under the root, left null when absent; same
 * shape as GetTableCartResponse.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Cart;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetUserCartResponse extends OrbiscomResponse {

    @Element(name = "Cart", required = false)
    private Cart cart;

    public final Cart getCart() {
        return this.cart;
    }
}
