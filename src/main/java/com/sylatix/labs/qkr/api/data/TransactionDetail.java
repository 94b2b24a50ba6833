/*
 * Holds the detail part of a transaction, read by Simple XML. Scalar values come from attributes.
 * Each collection comes from a wrapper element whose inline entries become a List. Everything is
 * optional, and unknown XML content is skipped, so any field may be null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "TransactionDetail", strict = false)
public final class TransactionDetail implements Serializable {

    @Attribute(name = "AllowedRebuy", required = false)
    private String allowedRebuy;

    @Path("Beneficiaries")
    @ElementList(entry = "Beneficiary", inline = true, required = false)
    private List<Beneficiary> beneficiaries;

    @Attribute(name = "CheckinCode", required = false)
    private String checkinCode;

    @Path("Coupons")
    @ElementList(entry = "Coupon", inline = true, required = false)
    private List<Coupon> coupons;

    /**
     * The wrapper is Discounts, but each entry is an ExternalDiscount element. Both names must
     * match the XML exactly.
     */
    @Path("Discounts")
    @ElementList(entry = "ExternalDiscount", inline = true, required = false)
    private List<ExternalDiscount> discounts;

    @Attribute(name = "LocOrderNumber", required = false)
    private String locOrderNumber;

    /**
     * Stored exactly as received. No masking or formatting is applied in this class.
     */
    @Attribute(name = "MaskedPan", required = false)
    private String maskedPan;

    @Path("RewardSchemes")
    @ElementList(entry = "RewardScheme", inline = true, required = false)
    private List<RewardScheme> rewardSchemes;

    @Attribute(name = "Seat", required = false)
    private String seat;

    @Path("TransactionItems")
    @ElementList(entry = "TransactionItem", inline = true, required = false)
    private List<TransactionItem> transactionItems;

    /**
     * Text form of an amount. Nothing here parses it or relates it to Currency.
     */
    @Attribute(name = "UsedCreditNoteAmountMinorUnits", required = false)
    private String usedCreditNoteAmountMinorUnits;

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "OutstandingAmountAdjustment", required = false)
    private String outstandingAmountAdjustment;

    @Attribute(name = "TaxCalculationsEnabled", required = false)
    private String taxCalculationsEnabled;

    public final String getCurrency() {
        return this.currency;
    }

    public final String getOutstandingAmountAdjustment() {
        return this.outstandingAmountAdjustment;
    }

    public final String getTaxCalculationsEnabled() {
        return this.taxCalculationsEnabled;
    }

    public final String getAllowedRebuy() {
        return this.allowedRebuy;
    }

    /**
     * Returns the field itself, not a copy. Changes a caller makes to the list are visible to
     * every other holder of this instance.
     */
    public final List<Beneficiary> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final String getCheckinCode() {
        return this.checkinCode;
    }

    public final List<Coupon> getCoupons() {
        return this.coupons;
    }

    public final List<ExternalDiscount> getDiscounts() {
        return this.discounts;
    }

    public final String getLocOrderNumber() {
        return this.locOrderNumber;
    }

    public final String getMaskedPan() {
        return this.maskedPan;
    }

    public final List<RewardScheme> getRewardSchemes() {
        return this.rewardSchemes;
    }

    public final String getSeat() {
        return this.seat;
    }

    public final List<TransactionItem> getTransactionItems() {
        return this.transactionItems;
    }

    public final String getUsedCreditNoteAmountMinorUnits() {
        return this.usedCreditNoteAmountMinorUnits;
    }
}
