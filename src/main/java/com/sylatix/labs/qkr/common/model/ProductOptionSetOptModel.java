/*
 * Holds one option inside a product option set: its id and name, whether it is selected, whether
 * it takes an entered amount, and a currency and a payment adjustment as strings. isYesOption
 * reads only the name.
 */
package com.sylatix.labs.qkr.common.model;

public final class ProductOptionSetOptModel extends SerializableModel {
    private String id;
    private String name;
    private boolean isSelected;
    private boolean isEnterAmount;
    private String currency;
    private String paymentAdjust;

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

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public final boolean isEnterAmount() {
        return this.isEnterAmount;
    }

    public final void setEnterAmount(boolean enterAmount) {
        this.isEnterAmount = enterAmount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getPaymentAdjust() {
        return this.paymentAdjust;
    }

    public final void setPaymentAdjust(String paymentAdjust) {
        this.paymentAdjust = paymentAdjust;
    }

    /** True for the "yes" option of a yes/no (bool) option set: the option named "Yes" or "true". */
    public final boolean isYesOption() {
        // The literal is the receiver, so a null name returns false instead of throwing. Matching
        // ignores case but not spaces: "YES" and "True" give true, while " yes" and "y" give
        // false.
        return "yes".equalsIgnoreCase(this.name) || "true".equalsIgnoreCase(this.name);
    }
}
