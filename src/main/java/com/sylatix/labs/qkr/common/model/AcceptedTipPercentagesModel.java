/*
 * Holds the tip choices offered for a payment: a default and a list of percentages, both kept as
 * received.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class AcceptedTipPercentagesModel extends SerializableModel {
    /**
     * A string set apart from percentages; nothing here checks that it appears among them, and the
     * list stays null until set.
     */
    private String defaultTipPercentage;
    private List<PercentageModel> percentages;

    public final String getDefaultTipPercentage() {
        return this.defaultTipPercentage;
    }

    public final void setDefaultTipPercentage(String defaultTipPercentage) {
        this.defaultTipPercentage = defaultTipPercentage;
    }

    public final List<PercentageModel> getPercentages() {
        return this.percentages;
    }

    public final void setPercentages(List<PercentageModel> percentages) {
        this.percentages = percentages;
    }
}
