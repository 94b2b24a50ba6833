package com.sylatix.labs.qkr.common.service.repository;

import com.sylatix.labs.qkr.api.data.Cart;

import java.io.Serializable;

/**
 * The cart the user has open: the one the screens that follow (seat map, coupons, checkout) work
 * on. QkRLib opens a new one whenever the server sends a newer state of the same cart.
 */
public final class OpenedCart implements Serializable {
    private final Cart cart;

    public OpenedCart(Cart cart) {
        this.cart = cart;
    }

    public final Cart getCart() {
        return this.cart;
    }
}
