/*
 * Describes a discount applied from outside the coupon flow. Its name, amount, total amount and
 * currency are kept as text, and its type says whether it is a plain discount or a gift card.
 */
package com.sylatix.labs.qkr.common.model;

public final class ExternalDiscountModel extends SerializableModel {
    private String name;
    /**
     * Amount and total are separate strings; neither is computed from the other here.
     */
    private String amount;
    private String totalAmount;
    private String currency;
    /**
     * Null until set, so code that branches on the type must also handle it being neither DISCOUNT
     * nor GIFT_CARD.
     */
    private DiscountType type;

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

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    public final void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final DiscountType getType() {
        return this.type;
    }

    public final void setType(DiscountType type) {
        this.type = type;
    }

    public enum DiscountType {
        DISCOUNT,
        GIFT_CARD
    }
}
