/*
 * Holds a percentage and an amount as two independent strings behind plain accessors. Neither
 * value is parsed or validated here, and neither is derived from the other.
 */
package com.sylatix.labs.qkr.common.model;

public final class PercentageModel extends SerializableModel {
    private String percent;
    private String amountMinorUnits;

    public final String getPercent() {
        return this.percent;
    }

    public final void setPercent(String percent) {
        this.percent = percent;
    }

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final void setAmountMinorUnits(String amountMinorUnits) {
        this.amountMinorUnits = amountMinorUnits;
    }
}
