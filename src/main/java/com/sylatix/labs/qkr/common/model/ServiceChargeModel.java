/*
 * One service charge: name, amount and currency, all Strings with plain accessors; the amount is
 * stored as given, and nothing here formats it or checks it against the currency.
 */
package com.sylatix.labs.qkr.common.model;

public final class ServiceChargeModel extends SerializableModel {
    private String name;
    private String amount;
    private String currency;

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

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }
}
