/*
 * One option picked within an option set: an id, a name, a payment adjustment kept as a String,
 * and a custom-option flag. SelectedOptionSetModel groups these, and the fields match those of
 * ReceiptProductOptionSetOptModel, though no conversion between the two is done here.
 */
package com.sylatix.labs.qkr.common.model;

public final class SelectedOptionModel extends SerializableModel {
    private String id;
    private String name;
    private String paymentAdjust;
    private boolean isCustomOption;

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

    public final boolean isCustomOption() {
        return this.isCustomOption;
    }

    public final void setCustomOption(boolean customOption) {
        this.isCustomOption = customOption;
    }
}
