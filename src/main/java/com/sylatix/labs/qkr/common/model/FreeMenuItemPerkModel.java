/*
 * Describes a free-item perk: the products it covers and how many items in total may be claimed,
 * with that quantity kept as text rather than a number. Both fields are null until set.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class FreeMenuItemPerkModel extends SerializableModel {
    private List<PerkProductModel> products;
    private String totalEligibleQuantity;

    public final List<PerkProductModel> getProducts() {
        return this.products;
    }

    public final void setProducts(List<PerkProductModel> products) {
        this.products = products;
    }

    public final String getTotalEligibleQuantity() {
        return this.totalEligibleQuantity;
    }

    public final void setTotalEligibleQuantity(String totalEligibleQuantity) {
        this.totalEligibleQuantity = totalEligibleQuantity;
    }
}
