/*
 * Carries everything a receipt view needs for one transaction: merchant and location details,
 * timing, totals and adjustments, tip, refund, tax, discount and service-charge data, payment
 * flags, reference numbers and partner branding. It also holds the lists of products, rewards,
 * loyalty points, coupons, taxes, discounts and refunds. Money values are strings stored without
 * parsing, so no total is recomputed from its parts here. Each list is kept by the reference
 * handed in, and every boolean reads false until set.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class ReceiptModel extends SerializableModel {
    private String transactionId;
    private String merchantId;
    private String merchantLocId;
    private String merchantName;
    private String merchantLocation;
    /**
     * A single string that the class does not split or format.
     */
    private String supplierAddress;
    private String departmentName;
    /**
     * Kept as a string with no parsing or time-zone handling here. userOrderAheadTimeSlot is
     * likewise free text.
     */
    private String orderTimeStamp;
    private String userOrderAheadTimeSlot;
    /**
     * A string like the other amounts. The class does not apply it to total or subTotal.
     */
    private String outstandingAmountAdjustment;
    /**
     * Set directly rather than summed from subTotal, tax, tip, discounts or service charge, so the
     * caller must supply a consistent figure.
     */
    private String total;
    private String subTotal;
    /**
     * simpleTaxName and simpleTaxAmount sit alongside receiptTaxModelList and isTaxEnabled. The
     * class neither chooses between them nor checks that they agree.
     */
    private String simpleTaxName;
    private String simpleTaxAmount;
    /**
     * customHeader and customFooter are stored as given, and null means none was supplied.
     */
    private String customHeader;
    private String customFooter;
    /**
     * hasTip is kept separately from tipAmount. A receipt can carry a tipAmount while hasTip is
     * false, so readers should test the flag.
     */
    private boolean hasTip;
    private String tipAmount;
    /**
     * customTip and tipPercentage are also independent values. Nothing here derives the percentage
     * from tipAmount and subTotal.
     */
    private boolean customTip;
    private String tipPercentage;
    private boolean paidByWallet;
    /**
     * refunded, refundedItemsQty, refundReason, refundStatus and the refunds list are each set on
     * their own. The flag therefore does not follow from the list being non-empty.
     */
    private boolean refunded;
    /**
     * A count kept as a string rather than an int, so no arithmetic happens on it here.
     */
    private String refundedItemsQty;
    private String refundReason;
    private String refundStatus;
    private List<RefundModel> refunds;
    private String seat;
    /**
     * cardRef, refNum, seat and tableNumber are identifiers kept as strings, so values with
     * leading zeros keep them.
     */
    private String cardRef;
    private String refNum;
    private String tableNumber;
    /**
     * The reward, loyalty and coupon lists hold entries of their own model types and are
     * independent of productList. Each is stored by reference and may be null.
     */
    private List<ReceiptProductRewardModel> receiptProductRewardModelList;
    private List<ReceiptProductLoyaltyModel> receiptProductLoyaltyModelList;
    private List<ReceiptProductCouponModel> receiptProductCouponModelList;
    private List<ReceiptProductModel> productList;
    /**
     * Read through isTaxEnabled() and written through setTaxEnabled(), so accessor-based mapping
     * sees the property as taxEnabled.
     */
    private boolean isTaxEnabled;
    /**
     * Per-tax lines that are kept whether or not isTaxEnabled is true.
     */
    private List<ReceiptTaxModel> receiptTaxModelList;
    private boolean rebuy;
    /**
     * usedCreditNoteAmount and userCreditAppliedAmount are two separate credit amounts, each a
     * string. Neither is subtracted from total here.
     */
    private String usedCreditNoteAmount;
    /**
     * hasDiscount is not derived from receiptDiscountModelList. An empty or null list with the
     * flag true is stored as is.
     */
    private boolean hasDiscount;
    private List<ReceiptDiscountModel> receiptDiscountModelList;
    /**
     * The same applies here: the flag and serviceChargeAmount are separate values.
     */
    private boolean hasServiceCharge;
    private String serviceChargeAmount;
    private String userCreditAppliedAmount;
    private String partnerName;
    private String partnerLogoUrl;

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final void setTransactionId(String transactionId) {
        // Accepts null and empty strings alike. No check ties the id to merchantId or
        // merchantLocId.
        this.transactionId = transactionId;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final void setMerchantLocId(String merchantLocId) {
        this.merchantLocId = merchantLocId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getMerchantLocation() {
        return this.merchantLocation;
    }

    public final void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    public final String getSupplierAddress() {
        return this.supplierAddress;
    }

    public final void setSupplierAddress(String supplierAddress) {
        this.supplierAddress = supplierAddress;
    }

    public final String getDepartmentName() {
        return this.departmentName;
    }

    public final void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public final String getOrderTimeStamp() {
        return this.orderTimeStamp;
    }

    public final void setOrderTimeStamp(String orderTimeStamp) {
        this.orderTimeStamp = orderTimeStamp;
    }

    public final String getUserOrderAheadTimeSlot() {
        return this.userOrderAheadTimeSlot;
    }

    public final void setUserOrderAheadTimeSlot(String userOrderAheadTimeSlot) {
        this.userOrderAheadTimeSlot = userOrderAheadTimeSlot;
    }

    public final String getOutstandingAmountAdjustment() {
        return this.outstandingAmountAdjustment;
    }

    public final void setOutstandingAmountAdjustment(String outstandingAmountAdjustment) {
        this.outstandingAmountAdjustment = outstandingAmountAdjustment;
    }

    public final String getTotal() {
        return this.total;
    }

    public final void setTotal(String total) {
        this.total = total;
    }

    public final String getSubTotal() {
        return this.subTotal;
    }

    public final void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public final String getSimpleTaxName() {
        return this.simpleTaxName;
    }

    public final void setSimpleTaxName(String simpleTaxName) {
        this.simpleTaxName = simpleTaxName;
    }

    public final String getSimpleTaxAmount() {
        return this.simpleTaxAmount;
    }

    public final void setSimpleTaxAmount(String simpleTaxAmount) {
        this.simpleTaxAmount = simpleTaxAmount;
    }

    public final String getCustomHeader() {
        return this.customHeader;
    }

    public final void setCustomHeader(String customHeader) {
        this.customHeader = customHeader;
    }

    public final String getCustomFooter() {
        return this.customFooter;
    }

    public final void setCustomFooter(String customFooter) {
        this.customFooter = customFooter;
    }

    /**
     * Named getHasTip rather than isHasTip. JavaBeans introspection also accepts the get prefix
     * for booleans, so it reports the property as hasTip.
     */
    public final boolean getHasTip() {
        return this.hasTip;
    }

    public final void setHasTip(boolean hasTip) {
        this.hasTip = hasTip;
    }

    public final String getTipAmount() {
        return this.tipAmount;
    }

    /**
     * Overwrites only the amount; hasTip, customTip and tipPercentage stay as they were.
     */
    public final void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    public final boolean getCustomTip() {
        return this.customTip;
    }

    public final void setCustomTip(boolean customTip) {
        this.customTip = customTip;
    }

    public final String getTipPercentage() {
        return this.tipPercentage;
    }

    public final void setTipPercentage(String tipPercentage) {
        this.tipPercentage = tipPercentage;
    }

    public final boolean getPaidByWallet() {
        return this.paidByWallet;
    }

    public final void setPaidByWallet(boolean paidByWallet) {
        this.paidByWallet = paidByWallet;
    }

    public final boolean getRefunded() {
        return this.refunded;
    }

    /**
     * Changes only the flag; refundStatus and the refunds list are left untouched.
     */
    public final void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public final String getRefundedItemsQty() {
        return this.refundedItemsQty;
    }

    public final void setRefundedItemsQty(String refundedItemsQty) {
        this.refundedItemsQty = refundedItemsQty;
    }

    public final String getRefundReason() {
        return this.refundReason;
    }

    public final void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public final String getRefundStatus() {
        return this.refundStatus;
    }

    public final void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this receipt's state.
     */
    public final List<RefundModel> getRefunds() {
        return this.refunds;
    }

    public final void setRefunds(List<RefundModel> refunds) {
        this.refunds = refunds;
    }

    public final String getSeat() {
        return this.seat;
    }

    public final void setSeat(String seat) {
        this.seat = seat;
    }

    public final String getCardRef() {
        return this.cardRef;
    }

    public final void setCardRef(String cardRef) {
        this.cardRef = cardRef;
    }

    public final String getRefNum() {
        return this.refNum;
    }

    public final void setRefNum(String refNum) {
        this.refNum = refNum;
    }

    public final String getTableNumber() {
        return this.tableNumber;
    }

    public final void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public final List<ReceiptProductRewardModel> getReceiptProductRewardModelList() {
        return this.receiptProductRewardModelList;
    }

    public final void setReceiptProductRewardModelList(List<ReceiptProductRewardModel> receiptProductRewardModelList) {
        this.receiptProductRewardModelList = receiptProductRewardModelList;
    }

    public final List<ReceiptProductLoyaltyModel> getReceiptProductLoyaltyModelList() {
        return this.receiptProductLoyaltyModelList;
    }

    public final void setReceiptProductLoyaltyModelList(List<ReceiptProductLoyaltyModel> receiptProductLoyaltyModelList) {
        this.receiptProductLoyaltyModelList = receiptProductLoyaltyModelList;
    }

    public final List<ReceiptProductCouponModel> getReceiptProductCouponModelList() {
        return this.receiptProductCouponModelList;
    }

    public final void setReceiptProductCouponModelList(List<ReceiptProductCouponModel> receiptProductCouponModelList) {
        this.receiptProductCouponModelList = receiptProductCouponModelList;
    }

    /**
     * Returns the same reference the setter received, which is null if it was never set.
     */
    public final List<ReceiptProductModel> getProductList() {
        return this.productList;
    }

    public final void setProductList(List<ReceiptProductModel> productList) {
        this.productList = productList;
    }

    public final boolean isTaxEnabled() {
        return this.isTaxEnabled;
    }

    public final void setTaxEnabled(boolean taxEnabled) {
        this.isTaxEnabled = taxEnabled;
    }

    public final List<ReceiptTaxModel> getReceiptTaxModelList() {
        return this.receiptTaxModelList;
    }

    public final void setReceiptTaxModelList(List<ReceiptTaxModel> receiptTaxModelList) {
        this.receiptTaxModelList = receiptTaxModelList;
    }

    /**
     * A plain flag stored as given. Nothing here ties it to the product list.
     */
    public final boolean getRebuy() {
        return this.rebuy;
    }

    public final void setRebuy(boolean rebuy) {
        this.rebuy = rebuy;
    }

    public final String getUsedCreditNoteAmount() {
        return this.usedCreditNoteAmount;
    }

    public final void setUsedCreditNoteAmount(String usedCreditNoteAmount) {
        this.usedCreditNoteAmount = usedCreditNoteAmount;
    }

    public final boolean getHasDiscount() {
        return this.hasDiscount;
    }

    public final void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public final List<ReceiptDiscountModel> getReceiptDiscountModelList() {
        return this.receiptDiscountModelList;
    }

    public final void setReceiptDiscountModelList(List<ReceiptDiscountModel> receiptDiscountModelList) {
        this.receiptDiscountModelList = receiptDiscountModelList;
    }

    public final boolean getHasServiceCharge() {
        return this.hasServiceCharge;
    }

    /**
     * Leaves serviceChargeAmount unchanged, so clearing the flag does not clear the amount.
     */
    public final void setHasServiceCharge(boolean hasServiceCharge) {
        this.hasServiceCharge = hasServiceCharge;
    }

    public final String getServiceChargeAmount() {
        return this.serviceChargeAmount;
    }

    public final void setServiceChargeAmount(String serviceChargeAmount) {
        this.serviceChargeAmount = serviceChargeAmount;
    }

    public final String getUserCreditAppliedAmount() {
        return this.userCreditAppliedAmount;
    }

    public final void setUserCreditAppliedAmount(String userCreditAppliedAmount) {
        this.userCreditAppliedAmount = userCreditAppliedAmount;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }

    public final void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * Stored as given with no URL check, and null when no partner was set.
     */
    public final String getPartnerLogoUrl() {
        return this.partnerLogoUrl;
    }

    public final void setPartnerLogoUrl(String partnerLogoUrl) {
        this.partnerLogoUrl = partnerLogoUrl;
    }
}
