/*
 * One item of a transaction: its total in minor units as a String, a quantity, and the transaction
 * and item ids.
 */
package com.sylatix.labs.qkr.common.model;

public final class TransItemModel extends SerializableModel {
    /**
     * Kept as text; no parsing or arithmetic with quantity is done here, so the total is never
     * derived from quantity.
     */
    private String totalMinorUnits;
    private int quantity;
    private String transId;
    private String transItemId;

    public final String getTotalMinorUnits() {
        return this.totalMinorUnits;
    }

    public final void setTotalMinorUnits(String totalMinorUnits) {
        this.totalMinorUnits = totalMinorUnits;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final String getTransId() {
        return this.transId;
    }

    public final void setTransId(String transId) {
        this.transId = transId;
    }

    public final String getTransItemId() {
        return this.transItemId;
    }

    public final void setTransItemId(String transItemId) {
        this.transItemId = transItemId;
    }
}
