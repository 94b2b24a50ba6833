/*
 * Carries a compact checkout summary of one cart: its id, an item quantity and a total kept as
 * text. Nothing ties quantity or total to any CartModel; values are stored as given.
 */
package com.sylatix.labs.qkr.common.model;

public final class CheckoutSummaryModel extends SerializableModel {
    private String cartId;
    private int quantity;
    private String total;

    public final String getCartId() {
        return this.cartId;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final String getTotal() {
        return this.total;
    }

    public final void setTotal(String total) {
        this.total = total;
    }
}
