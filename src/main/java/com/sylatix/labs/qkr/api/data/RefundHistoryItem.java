/*
 * Records one step of a refund history as the raw text of three attributes: the amount before the
 * refund, the amount after it and the quantity refunded. The refunded amount itself is not stored,
 * so a caller derives it; for example, a before of 1000 and an after of 750 means 250 was refunded
 * in that step.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "RefundHistoryItem", strict = false)
public final class RefundHistoryItem implements Serializable {

    @Attribute(name = "AmountAfterRefund", required = false)
    private String amountAfterRefund;

    @Attribute(name = "AmountBeforeRefund", required = false)
    private String amountBeforeRefund;

    @Attribute(name = "RefundedQuantity", required = false)
    private String refundedQuantity;

    public final String getAmountAfterRefund() {
        return this.amountAfterRefund;
    }

    public final String getAmountBeforeRefund() {
        return this.amountBeforeRefund;
    }

    public final String getRefundedQuantity() {
        return this.refundedQuantity;
    }
}
