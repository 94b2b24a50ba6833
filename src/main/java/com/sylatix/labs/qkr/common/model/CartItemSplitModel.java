/*
 * One user's share of a shared cart item: who owes it, its cost as text, and whether it is paid.
 * CartModel.sumForUser matches userId ignoring case and parses unitCost as whole minor units.
 */
package com.sylatix.labs.qkr.common.model;

public final class CartItemSplitModel extends SerializableModel {
    private String userId;
    private String unitCost;
    private boolean isPaid;

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUnitCost() {
        return this.unitCost;
    }

    public final void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }

    public final boolean isPaid() {
        return this.isPaid;
    }

    public final void setPaid(boolean paid) {
        this.isPaid = paid;
    }
}
