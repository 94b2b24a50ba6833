/*
 * An immutable bill-ready push event keyed by cart, carrying the amount and the currency as
 * strings.
 */
package com.sylatix.labs.qkr.common.event;

/**
 * Push event: the table's bill is ready to be paid, for the amount (minor units) in the currency.
 */
public final class PATBillReminderEvent extends BasePATEvent {
    private final String amountMinorUnits;
    private final String currency;

    public PATBillReminderEvent(String cartId, String amountMinorUnits, String currency) {
        // The cartId is kept by BasePATEvent, the base that the PAT push events here extend.
        super(cartId);
        // Minor units as text: "1250" in a two-decimal currency is 12.50, and nothing here parses
        // it.
        this.amountMinorUnits = amountMinorUnits;
        this.currency = currency;
    }

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final String getCurrency() {
        return this.currency;
    }
}
