/*
 * Mutable holder for one option set on a receipt product: an id, a label, an OptionSetType, an
 * availability value kept as a String, and the list of its options, each a
 * ReceiptProductOptionSetOptModel. It carries no logic; every accessor reads or writes exactly one
 * field, and as a SerializableModel the whole set, options included, can be passed as one
 * Serializable value.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class ReceiptProductOptionSetModel extends SerializableModel {
    private String id;
    private String label;
    private OptionSetType type;
    /**
     * Held as text rather than a boolean; nothing here parses or checks it.
     */
    private String available;
    private List<ReceiptProductOptionSetOptModel> receiptProductOptionSetOptModelList;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final OptionSetType getType() {
        return this.type;
    }

    public final void setType(OptionSetType type) {
        this.type = type;
    }

    public final String getAvailable() {
        return this.available;
    }

    public final void setAvailable(String available) {
        this.available = available;
    }

    public final List<ReceiptProductOptionSetOptModel> getReceiptProductOptionSetOptModelList() {
        return this.receiptProductOptionSetOptModelList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this
     * model.
     */
    public final void setReceiptProductOptionSetOptModelList(List<ReceiptProductOptionSetOptModel> receiptProductOptionSetOptModelList) {
        this.receiptProductOptionSetOptModelList = receiptProductOptionSetOptModelList;
    }
}
