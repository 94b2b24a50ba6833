/*
 * Pairs a coupon name with its amount for a receipt's coupon list. Both stay plain strings, stored
 * without parsing or checks.
 */
package com.sylatix.labs.qkr.common.model;

public final class ReceiptProductCouponModel extends SerializableModel {
    private String name;
    private String amount;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }
}
