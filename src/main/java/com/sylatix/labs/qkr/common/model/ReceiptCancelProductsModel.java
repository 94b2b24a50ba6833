/*
 * Ties a list of ReceiptProductModel entries to the transactionId, beneficiaryId and date strings
 * that key them. All four are stored as given with no checks.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

/**
 * The products of one receipt row (a beneficiary's day) that the user may cancel.
 */
public final class ReceiptCancelProductsModel extends SerializableModel {
    private String transactionId;
    private String beneficiaryId;
    /**
     * A free-form string that is not parsed here.
     */
    private String date;
    /**
     * Held by reference and not filtered by isCancellable, so every entry set here is kept
     * whatever its flags.
     */
    private List<ReceiptProductModel> products;

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public final String getBeneficiaryId() {
        return this.beneficiaryId;
    }

    public final void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final List<ReceiptProductModel> getProducts() {
        return this.products;
    }

    public final void setProducts(List<ReceiptProductModel> products) {
        this.products = products;
    }
}
