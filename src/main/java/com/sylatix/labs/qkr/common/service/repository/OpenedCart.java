/*
 * Fixes one Cart at construction with no setter, so a changed cart means a new OpenedCart; Java
 * serialization of it also needs Cart to be serializable at runtime.
 */
package com.sylatix.labs.qkr.common.service.repository;

import com.sylatix.labs.qkr.api.data.Cart;

import java.io.Serializable;

/**
 * The cart the user has open (checkout, charity, seat map ...). The library replaces it with a
 * new one when the server answers with a newer state of the same cart.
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
