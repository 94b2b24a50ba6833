/*
 * Collects the transaction, merchant, amount and card details of one payment, with coupon,
 * charity, wallet and table flags and two prompt flags, and derives two answers from them.
 * hasCustomMessage and hasOffer test whether a message or coupons are present. The shouldAsk
 * methods just return their flags, giving the same results as the matching get methods.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

/**
 * What the payment-confirmed screen shows after a successful payment.
 */
public final class PaymentConfirmedModel extends SerializableModel {
    private String transactionId;
    private String merchantId;
    private String merchantLocId;
    private String merchantName;
    private String amount;
    private String refNumber;
    /**
     * A string, so digits such as 0042 keep their leading zeros; nothing here checks that four
     * digits are held.
     */
    private String card4digits;
    private String cardName;
    private String customMessage;
    /**
     * Stored by reference as given; getRewardedCoupons returns the same list, so adding to it
     * later changes what hasOffer reports.
     */
    private List<CouponModel> rewardedCoupons;
    /**
     * isCharity, isPaidByWallet and isPayAtTable are independent flags that default to false;
     * nothing here stops more than one of them being true.
     */
    private boolean isCharity;
    private boolean isPaidByWallet;
    private boolean isPayAtTable;
    /**
     * Each prompt flag has two readers, a getAskFor method and a shouldAskFor method, and both
     * return the same field; changing one reader does not change the other.
     */
    private boolean askForAppFeedBack;
    private boolean askForCharityDonation;

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final void setTransactionId(String transactionId) {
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

    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getRefNumber() {
        return this.refNumber;
    }

    public final void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public final String getCard4digits() {
        return this.card4digits;
    }

    public final void setCard4digits(String card4digits) {
        this.card4digits = card4digits;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public final String getCustomMessage() {
        return this.customMessage;
    }

    public final void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public final List<CouponModel> getRewardedCoupons() {
        return this.rewardedCoupons;
    }

    public final void setRewardedCoupons(List<CouponModel> rewardedCoupons) {
        this.rewardedCoupons = rewardedCoupons;
    }

    public final boolean isCharity() {
        return this.isCharity;
    }

    public final void setCharity(boolean charity) {
        this.isCharity = charity;
    }

    public final boolean isPaidByWallet() {
        return this.isPaidByWallet;
    }

    public final void setPaidByWallet(boolean paidByWallet) {
        this.isPaidByWallet = paidByWallet;
    }

    public final boolean isPayAtTable() {
        return this.isPayAtTable;
    }

    public final void setPayAtTable(boolean payAtTable) {
        this.isPayAtTable = payAtTable;
    }

    public final boolean getAskForAppFeedBack() {
        return this.askForAppFeedBack;
    }

    public final void setAskForAppFeedBack(boolean askForAppFeedBack) {
        this.askForAppFeedBack = askForAppFeedBack;
    }

    public final boolean getAskForCharityDonation() {
        return this.askForCharityDonation;
    }

    public final void setAskForCharityDonation(boolean askForCharityDonation) {
        this.askForCharityDonation = askForCharityDonation;
    }

    public final boolean hasCustomMessage() {
        // Null, empty and whitespace-only all count as no message. For "  ", trim gives "" and the
        // result is false, while " Thanks " gives true.
        return this.customMessage != null && !this.customMessage.trim().isEmpty();
    }

    /** True when the payment earned coupons to show. */
    public final boolean hasOffer() {
        // Null and an empty list both give false, and a single coupon gives true. The list's
        // contents are not inspected, so a list holding only null entries still counts.
        return this.rewardedCoupons != null && !this.rewardedCoupons.isEmpty();
    }

    public final boolean shouldAskForAppFeedBack() {
        return this.askForAppFeedBack;
    }

    public final boolean shouldAskForCharityDonation() {
        return this.askForCharityDonation;
    }
}
