/*
 * Holds one cart id, fixed at construction; subclasses add the rest of each event's data.
 */
package com.sylatix.labs.qkr.common.event;

/**
 * Base of the pay-at-table push events: the cart (table or bar tab) the event is about.
 */
public class BasePATEvent {
    private final String cartId;

    public BasePATEvent(String cartId) {
        this.cartId = cartId;
    }

    public final String getCartId() {
        return this.cartId;
    }
}
