/*
 * A mutable bean for a product chosen for a coupon: its ids, name, amounts, purchase note and
 * option sets. Each setter overwrites its field unchecked.
 */
package com.sylatix.labs.qkr.common.service.repository;

import java.io.Serializable;
import java.util.List;

/**
 * The product a coupon is to be used on, as the user picked and customised it: amounts are minor
 * units before and after the coupon's discount.
 */
public final class ProductSelection implements Serializable {
    private String productId;
    private String name;
    /**
     * Minor units as text, like the option adjustments. Utils reads such text as a number and
     * gives "" when it is missing or unreadable.
     */
    private String amount;
    private String discountedAmount;
    private String productVariantId;
    private String purchaseNote;
    /**
     * Unlike the option list in OptionSetSelection, this starts null, so read it with a null
     * check. Serializing this object also needs the list set here to be serializable, as ArrayList
     * is.
     */
    private List<OptionSetSelection> optionSetSelectionList;

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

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

    public final String getDiscountedAmount() {
        return this.discountedAmount;
    }

    public final void setDiscountedAmount(String discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public final String getProductVariantId() {
        return this.productVariantId;
    }

    public final void setProductVariantId(String productVariantId) {
        this.productVariantId = productVariantId;
    }

    public final String getPurchaseNote() {
        return this.purchaseNote;
    }

    public final void setPurchaseNote(String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public final List<OptionSetSelection> getOptionSetSelectionList() {
        return this.optionSetSelectionList;
    }

    public final void setOptionSetSelectionList(List<OptionSetSelection> optionSetSelectionList) {
        this.optionSetSelectionList = optionSetSelectionList;
    }
}
