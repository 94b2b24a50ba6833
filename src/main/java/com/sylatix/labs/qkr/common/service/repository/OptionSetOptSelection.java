/*
 * A plain mutable bean for one option of an option set. Every setter overwrites its field without
 * checks, and every field is a String or a boolean, so Java serialization needs nothing more.
 * OptionSetSelection keeps a list of these and finds one by id.
 */
package com.sylatix.labs.qkr.common.service.repository;

import java.io.Serializable;

/**
 * One option of an option set of a product being customised, and whether the user has it
 * selected. Payment adjustments are minor-unit amounts; a custom option carries the amount the
 * user entered.
 */
public final class OptionSetOptSelection implements Serializable {
    private String id;
    private String name;
    /**
     * Held as text. Utils.getFormattedMUAmount formats such text and gives "" when it is null or
     * is not a number.
     */
    private String paymentAdjust;
    private String preDiscountPaymentAdjust;
    /**
     * OptionSetSelection.getSelectedCount counts these flags; nothing here checks them against the
     * set's minSelected or maxSelected.
     */
    private boolean selected;
    /**
     * Set independently of paymentAdjust; no setter here changes the other field.
     */
    private boolean customOption;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPaymentAdjust() {
        return this.paymentAdjust;
    }

    public final void setPaymentAdjust(String paymentAdjust) {
        this.paymentAdjust = paymentAdjust;
    }

    public final String getPreDiscountPaymentAdjust() {
        return this.preDiscountPaymentAdjust;
    }

    public final void setPreDiscountPaymentAdjust(String preDiscountPaymentAdjust) {
        this.preDiscountPaymentAdjust = preDiscountPaymentAdjust;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isCustomOption() {
        return this.customOption;
    }

    public final void setCustomOption(boolean customOption) {
        this.customOption = customOption;
    }
}
