/*
 * One tax line on a receipt: name, amount and percent as raw Strings, plus separate formatted
 * forms of the percent and the amount. Nothing here derives the formatted values from the raw
 * ones, so callers must set both and keep them consistent.
 */
package com.sylatix.labs.qkr.common.model;

public final class ReceiptTaxModel extends SerializableModel {
    private String name;
    private String amount;
    private String percent;
    /**
     * Set on its own; changing percent leaves this untouched, and the reverse.
     */
    private String formattedPercent;
    private String formattedAmount;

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

    public final String getPercent() {
        return this.percent;
    }

    public final void setPercent(String percent) {
        this.percent = percent;
    }

    public final String getFormattedPercent() {
        return this.formattedPercent;
    }

    public final void setFormattedPercent(String formattedPercent) {
        this.formattedPercent = formattedPercent;
    }

    public final String getFormattedAmount() {
        return this.formattedAmount;
    }

    public final void setFormattedAmount(String formattedAmount) {
        this.formattedAmount = formattedAmount;
    }
}
