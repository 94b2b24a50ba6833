/*
 * Tip settings for a payment: the accepted percentages, whether a custom tip is allowed, the
 * current choice as a SelectedTipModel, and a currency String. The class does not enforce the
 * allowed flag, so selectedTip can hold a custom tip even when isCustomTipAllowed is false.
 */
package com.sylatix.labs.qkr.common.model;

public final class TipPreferenceModel extends SerializableModel {
    private AcceptedTipPercentagesModel acceptedTipPercentages;
    private boolean isCustomTipAllowed;
    private SelectedTipModel selectedTip;
    private String currency;

    public final AcceptedTipPercentagesModel getAcceptedTipPercentages() {
        return this.acceptedTipPercentages;
    }

    public final void setAcceptedTipPercentages(AcceptedTipPercentagesModel acceptedTipPercentages) {
        this.acceptedTipPercentages = acceptedTipPercentages;
    }

    public final boolean isCustomTipAllowed() {
        return this.isCustomTipAllowed;
    }

    public final void setCustomTipAllowed(boolean customTipAllowed) {
        this.isCustomTipAllowed = customTipAllowed;
    }

    public final SelectedTipModel getSelectedTip() {
        return this.selectedTip;
    }

    public final void setSelectedTip(SelectedTipModel selectedTip) {
        this.selectedTip = selectedTip;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }
}
