/*
 * Refund details for display: an already formatted amount String and its RefundType, held with
 * plain accessors and no logic, passable as a Serializable value.
 */
package com.sylatix.labs.qkr.common.model;

public final class RefundModel extends SerializableModel {
    private String formattedAmount;
    private RefundType refundType;

    public final String getFormattedAmount() {
        return this.formattedAmount;
    }

    public final void setFormattedAmount(String formattedAmount) {
        this.formattedAmount = formattedAmount;
    }

    public final RefundType getRefundType() {
        return this.refundType;
    }

    public final void setRefundType(RefundType refundType) {
        this.refundType = refundType;
    }
}
