/*
 * Parses a <Refunds> element into an object that is itself a read-only List of Refund, backed by
 * the inline Refund entries. The list view passes get and size through to the parsed ArrayList and
 * treats a missing list as empty.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The refunds of a transaction: {@code <Refunds RefundStatus="F" RefundReason="..." Currency="..."
 * RefundItemsQuantity="..."><Refund .../> ...</Refunds>}. The overall status and reason, the
 * currency of the amounts and the number of refunded items sit on the wrapper; the object itself is the list
 * of its Refund entries (read only), so it can be handed on wherever a refund list is expected.
 */
@Root(name = "Refunds", strict = false)
public final class Refunds extends AbstractList<Refund> implements Serializable {

    /** "F" when the transaction was refunded in full. */
    @Attribute(name = "RefundStatus", required = false)
    private String refundStatus;

    @Attribute(name = "RefundReason", required = false)
    private String refundReason;

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "RefundItemsQuantity", required = false)
    private String refundItemsQuantity;

    /**
     * Inline with no wrapper, so the Refund children sit directly under <Refunds>. The field is
     * null when there are none, a case that get and size both handle.
     */
    @ElementList(entry = "Refund", inline = true, required = false)
    private ArrayList<Refund> refunds;

    public final String getRefundStatus() {
        return this.refundStatus;
    }

    public final String getRefundReason() {
        return this.refundReason;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getRefundItemsQuantity() {
        return this.refundItemsQuantity;
    }

    /**
     * Returns the backing list itself, so changes made through it also appear in this object's
     * List view.
     */
    public final ArrayList<Refund> getRefunds() {
        return this.refunds;
    }

    /**
     * AbstractList builds iteration, contains, indexOf and equals on get and size, so these two
     * methods must agree. add, set and remove throw UnsupportedOperationException. equals compares
     * only the entries, so two Refunds with different statuses but the same Refund objects are
     * equal.
     */
    @Override
    public Refund get(int index) {
        // With no parsed entries the list is empty and every index is out of range. The message
        // matches ArrayList's wording for a size of 0.
        if (this.refunds == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
        }
        return this.refunds.get(index);
    }

    @Override
    public int size() {
        // Returns 0 for a missing list, so a loop over a Refunds that has no Refund entries runs
        // zero times.
        return this.refunds == null ? 0 : this.refunds.size();
    }
}
