/*
 * Holds one product variant as a serializable bean: its id, amount and stock level as text,
 * whether it is the default, and the list of label and value details that describe it.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class VariantModel extends SerializableModel {
    private String amountMinorUnits;
    private boolean isDefaultFlag;
    private String id;
    private String stockLevel;
    /**
     * The getter hands back the same list object the setter received, so changes made through
     * either reference show in this model.
     */
    private List<VariantDetailModel> variantDetails;

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final void setAmountMinorUnits(String amountMinorUnits) {
        this.amountMinorUnits = amountMinorUnits;
    }

    public final boolean isDefaultFlag() {
        return this.isDefaultFlag;
    }

    public final void setDefaultFlag(boolean defaultFlag) {
        this.isDefaultFlag = defaultFlag;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getStockLevel() {
        return this.stockLevel;
    }

    public final void setStockLevel(String stockLevel) {
        this.stockLevel = stockLevel;
    }

    public final List<VariantDetailModel> getVariantDetails() {
        return this.variantDetails;
    }

    public final void setVariantDetails(List<VariantDetailModel> variantDetails) {
        this.variantDetails = variantDetails;
    }
}
