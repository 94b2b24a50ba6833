/*
 * Describes one purchased line on a receipt: item id, name, variant map, currency, option sets and
 * note, cancel and refund flags, and amount and quantity as strings. It also holds split details,
 * an optional date with display pieces, an optional beneficiary and a menu name.
 * ReceiptCancelProductsModel gathers these under a transaction, beneficiary and date. Every value
 * is stored as given, and the map and list are kept by reference.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;
import java.util.Map;

public final class ReceiptProductModel extends SerializableModel {
    private String transactionItemId;
    private String name;
    /**
     * A keyed map stored by reference. The class does not copy it, and its iteration order depends
     * on the map the caller supplies.
     */
    private Map<String, String> variants;
    private String currency;
    private List<ReceiptProductOptionSetModel> receiptProductOptionSetModelList;
    private String purchaseNote;
    /**
     * Read by isCancellable() and written by setCancellable(), so accessor-based mapping sees the
     * property as cancellable. isRefunded follows the same pattern.
     */
    private boolean isCancellable;
    private boolean isRefunded;
    private String amount;
    /**
     * Kept as a string, so no arithmetic happens here, and amount is not multiplied by quantity.
     */
    private String quantity;
    /**
     * Reads 0 by default. The class does not relate it to preSplitPriceFormatted, which is a
     * display string set separately.
     */
    private int numSplits;
    private String preSplitPriceFormatted;
    /**
     * hasDate and date are independent, so the flag can be true while date is null. dayOfWeek and
     * dayAndMonth are further strings that are not derived from date here.
     */
    private boolean hasDate;
    private String date;
    private String dayOfWeek;
    private String dayAndMonth;
    /**
     * The flag does not depend on beneficiaryId, beneficiaryName or beneficiaryImageURL being set.
     */
    private boolean hasBeneficiary;
    private String beneficiaryId;
    private String beneficiaryName;
    private String beneficiaryImageURL;
    private String menuName;

    public final String getTransactionItemId() {
        return this.transactionItemId;
    }

    public final void setTransactionItemId(String transactionItemId) {
        this.transactionItemId = transactionItemId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Map<String, String> getVariants() {
        return this.variants;
    }

    public final void setVariants(Map<String, String> variants) {
        this.variants = variants;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final List<ReceiptProductOptionSetModel> getReceiptProductOptionSetModelList() {
        return this.receiptProductOptionSetModelList;
    }

    /**
     * Stores the caller's list, and null is kept, so readers must handle a product with no option
     * sets.
     */
    public final void setReceiptProductOptionSetModelList(List<ReceiptProductOptionSetModel> receiptProductOptionSetModelList) {
        this.receiptProductOptionSetModelList = receiptProductOptionSetModelList;
    }

    public final String getPurchaseNote() {
        return this.purchaseNote;
    }

    public final void setPurchaseNote(String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public final boolean isCancellable() {
        return this.isCancellable;
    }

    public final void setCancellable(boolean cancellable) {
        this.isCancellable = cancellable;
    }

    public final boolean isRefunded() {
        return this.isRefunded;
    }

    public final void setRefunded(boolean refunded) {
        this.isRefunded = refunded;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public final int getNumSplits() {
        return this.numSplits;
    }

    public final void setNumSplits(int numSplits) {
        this.numSplits = numSplits;
    }

    public final String getPreSplitPriceFormatted() {
        return this.preSplitPriceFormatted;
    }

    public final void setPreSplitPriceFormatted(String preSplitPriceFormatted) {
        this.preSplitPriceFormatted = preSplitPriceFormatted;
    }

    /**
     * Reads the same field as hasDate(), so both always return the same value.
     */
    public final boolean getHasDate() {
        return this.hasDate;
    }

    public final void setHasDate(boolean hasDate) {
        this.hasDate = hasDate;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getDayOfWeek() {
        return this.dayOfWeek;
    }

    public final void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public final String getDayAndMonth() {
        return this.dayAndMonth;
    }

    public final void setDayAndMonth(String dayAndMonth) {
        this.dayAndMonth = dayAndMonth;
    }

    /**
     * Reads the same field as hasBeneficiary(), so either accessor can be used.
     */
    public final boolean getHasBeneficiary() {
        return this.hasBeneficiary;
    }

    public final void setHasBeneficiary(boolean hasBeneficiary) {
        this.hasBeneficiary = hasBeneficiary;
    }

    public final String getBeneficiaryId() {
        return this.beneficiaryId;
    }

    public final void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public final String getBeneficiaryName() {
        return this.beneficiaryName;
    }

    public final void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public final String getBeneficiaryImageURL() {
        return this.beneficiaryImageURL;
    }

    public final void setBeneficiaryImageURL(String beneficiaryImageURL) {
        this.beneficiaryImageURL = beneficiaryImageURL;
    }

    public final String getMenuName() {
        return this.menuName;
    }

    public final void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * Returns the field that getHasDate reads. setHasDate is the only writer, so the two never
     * differ.
     */
    public final boolean hasDate() {
        return this.hasDate;
    }

    /**
     * Mirrors getHasBeneficiary by reading the same field.
     */
    public final boolean hasBeneficiary() {
        return this.hasBeneficiary;
    }
}
