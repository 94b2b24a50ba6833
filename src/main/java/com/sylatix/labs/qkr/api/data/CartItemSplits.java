/*
 * Pairs a cart item's split entries with their declared count, read from a CartItemSplits element.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "CartItemSplits", strict = false)
public final class CartItemSplits implements Serializable {

    /**
     * Entries sit under a second CartItemSplits element nested inside the root, giving the path
     * CartItemSplits/CartItemSplits/CartItemSplit; a missing inner wrapper leaves the list null.
     */
    @Path("CartItemSplits")
    @ElementList(entry = "CartItemSplit", inline = true, required = false)
    private List<CartItemSplit> cartItemSplits;

    /**
     * Declared split count as text; nothing here compares it with the list size.
     */
    @Attribute(name = "NumSplits", required = false)
    private String numSplits;

    public final List<CartItemSplit> getCartItemSplits() {
        return this.cartItemSplits;
    }

    public final void setCartItemSplits(List<CartItemSplit> cartItemSplits) {
        this.cartItemSplits = cartItemSplits;
    }

    public final String getNumSplits() {
        return this.numSplits;
    }

    public final void setNumSplits(String numSplits) {
        this.numSplits = numSplits;
    }
}
