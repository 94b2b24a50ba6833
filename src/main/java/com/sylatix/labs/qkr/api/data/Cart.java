/*
 * Maps a Cart XML element, the largest model here: scalar attributes kept as raw strings, single
 * nested elements for host user, tip preference, order-ahead time slot and seat, and lists read
 * from wrapper elements such as CartItems, Beneficiaries, Coupons and ServiceCharges. Simple XML
 * sets the private fields when parsing and, since the root is not strict, skips any XML this class
 * does not map. No field is required, so any value may be null, and there are no setters: after
 * parsing, callers only read. Money values are minor-unit strings that callers must convert
 * themselves.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Cart", strict = false)
public final class Cart implements Serializable {

    /**
     * Flag held as text; like every String attribute here, a missing attribute leaves null.
     */
    @Attribute(name = "AcceptsCredit", required = false)
    private String acceptsCredit;

    @Attribute(name = "AllowedVisitLocation", required = false)
    private String allowedVisitLocation;

    /**
     * Amount in minor units kept as unparsed text; callers convert it and must handle null.
     */
    @Attribute(name = "AmountMinorUnits", required = false)
    private String amountMinorUnits;

    /**
     * This list and coupons below share the Coupon entry name but come from different wrappers,
     * AppliedCoupons and Coupons, so the two lists are filled independently.
     */
    @Path("AppliedCoupons")
    @ElementList(entry = "Coupon", inline = true, required = false)
    private List<Coupon> appliedCoupons;

    @Attribute(name = "BasicCost", required = false)
    private String basicCost;

    /**
     * Beneficiary entries inside a Beneficiaries wrapper; each beneficiary parses its own
     * CartItems list separately from this cart's cartItems.
     */
    @Path("Beneficiaries")
    @ElementList(entry = "Beneficiary", inline = true, required = false)
    private List<Beneficiary> beneficiaries;

    @Attribute(name = "CartId", required = false)
    private String cartId;

    /**
     * CartItem entries read from the cart's own CartItems wrapper; a missing wrapper leaves null,
     * not an empty list, so guard before iterating.
     */
    @Path("CartItems")
    @ElementList(entry = "CartItem", inline = true, required = false)
    private List<CartItem> cartItems;

    /**
     * Tax and basic cost are text too; this class computes no totals and checks none against each
     * other.
     */
    @Attribute(name = "CartTotalTax", required = false)
    private String cartTotalTax;

    @Attribute(name = "CartType", required = false)
    private String cartType;

    /**
     * CartUser entries from a CartUsers wrapper; hostUser below uses the same type but comes from
     * a separate HostUser element.
     */
    @Path("CartUsers")
    @ElementList(entry = "CartUser", inline = true, required = false)
    private List<CartUser> cartUsers;

    @Attribute(name = "CheckinCode", required = false)
    private String checkinCode;

    @Attribute(name = "ContactDetailsRequired", required = false)
    private String contactDetailsRequired;

    @Path("Coupons")
    @ElementList(entry = "Coupon", inline = true, required = false)
    private List<Coupon> coupons;

    @Attribute(name = "CreditNoteApplied", required = false)
    private String creditNoteApplied;

    @Attribute(name = "CreditNoteBalance", required = false)
    private String creditNoteBalance;

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "DailyAllowanceAmount", required = false)
    private String dailyAllowanceAmount;

    /**
     * The only non-String attribute: Simple XML converts its text to a boolean, and when the
     * attribute is absent the field keeps its default false, so absence and an explicit false look
     * the same.
     */
    @Attribute(name = "DailyAllowanceApplied", required = false)
    private boolean dailyAllowanceApplied;

    @Path("Disclaimers")
    @ElementList(entry = "Disclaimer", inline = true, required = false)
    private List<Disclaimer> disclaimers;

    /**
     * Read from a Discounts wrapper whose entries are named ExternalDiscount, so the field name
     * and the XML entry name differ.
     */
    @Path("Discounts")
    @ElementList(entry = "ExternalDiscount", inline = true, required = false)
    private List<ExternalDiscount> discounts;

    @Attribute(name = "FeatureType", required = false)
    private String featureType;

    /**
     * Single optional HostUser child parsed with CartUser's mapping; null when absent.
     */
    @Element(name = "HostUser", required = false)
    private CartUser hostUser;

    @Attribute(name = "LocatedScanId", required = false)
    private String locatedScanId;

    @Attribute(name = "LoyaltyCardName", required = false)
    private String loyaltyCardName;

    @Attribute(name = "LoyaltyCardNumber", required = false)
    private String loyaltyCardNumber;

    @Attribute(name = "LoyaltyCardType", required = false)
    private String loyaltyCardType;

    @Attribute(name = "MasterPassApp", required = false)
    private String masterPassApp;

    /**
     * URL attributes are stored as plain text and never turned into URL objects here.
     */
    @Attribute(name = "MerchantIconURL", required = false)
    private String merchantIconURL;

    @Attribute(name = "MerchantId", required = false)
    private String merchantId;

    @Attribute(name = "MerchantLocId", required = false)
    private String merchantLocId;

    @Attribute(name = "MerchantLocation", required = false)
    private String merchantLocation;

    @Attribute(name = "MerchantName", required = false)
    private String merchantName;

    @Attribute(name = "MerchantWideImageURL", required = false)
    private String merchantWideImageURL;

    @Attribute(name = "OutletId", required = false)
    private String outletId;

    @Attribute(name = "OutstandingAmountAdjustment", required = false)
    private String outstandingAmountAdjustment;

    /**
     * Paid amount in minor units as text, separate from amountMinorUnits; any difference must be
     * computed by callers.
     */
    @Attribute(name = "PaidAmountMinorUnits", required = false)
    private String paidAmountMinorUnits;

    @Attribute(name = "ResetSplitBill", required = false)
    private String resetSplitBill;

    /**
     * RewardScheme entries from a RewardSchemes wrapper; same null-when-missing rule as the other
     * lists.
     */
    @Path("RewardSchemes")
    @ElementList(entry = "RewardScheme", inline = true, required = false)
    private List<RewardScheme> rewardSchemes;

    /**
     * ScanId and LocatedScanId are two separate attributes; the class does not relate them.
     */
    @Attribute(name = "ScanId", required = false)
    private String scanId;

    @Attribute(name = "Seat", required = false)
    private String seat;

    @Attribute(name = "SeatRequired", required = false)
    private String seatRequired;

    /**
     * ServiceCharge entries from a ServiceCharges wrapper; null when the wrapper is absent.
     */
    @Path("ServiceCharges")
    @ElementList(entry = "ServiceCharge", inline = true, required = false)
    private List<ServiceCharge> serviceCharges;

    @Attribute(name = "ShowCouponPrompt", required = false)
    private String showCouponPrompt;

    @Attribute(name = "StoreOutletId", required = false)
    private String storeOutletId;

    @Attribute(name = "TaxCalculationsEnabled", required = false)
    private String taxCalculationsEnabled;

    @Attribute(name = "TaxName", required = false)
    private String taxName;

    /**
     * Stored as raw text; turning it into a time zone is left to callers.
     */
    @Attribute(name = "Timezone", required = false)
    private String timezone;

    /**
     * Nested TipPreference element, null when the cart has none.
     */
    @Element(name = "TipPreference", required = false)
    private TipPreference tipPreference;

    @Attribute(name = "TotalAmountsAtCheckout", required = false)
    private String totalAmountsAtCheckout;

    @Attribute(name = "UserCreditApplied", required = false)
    private String userCreditApplied;

    /**
     * Both trailing elements are optional children mapped by their own classes; expect null
     * whenever the cart XML omits them.
     */
    @Element(name = "UserOutletOrderAheadTimeSlot", required = false)
    private UserOutletOrderAheadTimeSlot userOutletOrderAheadTimeSlot;

    @Element(name = "UserOutletSeat", required = false)
    private UserOutletSeat userOutletSeat;

    public final String getAcceptsCredit() {
        return this.acceptsCredit;
    }

    public final String getAllowedVisitLocation() {
        return this.allowedVisitLocation;
    }

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    /**
     * List getters return the parsed list itself, not a copy, so changes through them alter this
     * cart.
     */
    public final List<Coupon> getAppliedCoupons() {
        return this.appliedCoupons;
    }

    public final String getBasicCost() {
        return this.basicCost;
    }

    public final List<Beneficiary> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final List<CartItem> getCartItems() {
        return this.cartItems;
    }

    public final String getCartTotalTax() {
        return this.cartTotalTax;
    }

    public final String getCartType() {
        return this.cartType;
    }

    public final List<CartUser> getCartUsers() {
        return this.cartUsers;
    }

    public final String getCheckinCode() {
        return this.checkinCode;
    }

    public final String getContactDetailsRequired() {
        return this.contactDetailsRequired;
    }

    public final List<Coupon> getCoupons() {
        return this.coupons;
    }

    public final String getCreditNoteApplied() {
        return this.creditNoteApplied;
    }

    public final String getCreditNoteBalance() {
        return this.creditNoteBalance;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDailyAllowanceAmount() {
        return this.dailyAllowanceAmount;
    }

    /**
     * Returns false both when the attribute says false and when it is missing.
     */
    public final boolean getDailyAllowanceApplied() {
        return this.dailyAllowanceApplied;
    }

    public final List<Disclaimer> getDisclaimers() {
        return this.disclaimers;
    }

    public final List<ExternalDiscount> getDiscounts() {
        return this.discounts;
    }

    public final String getFeatureType() {
        return this.featureType;
    }

    /**
     * May be null even when cartUsers is filled, since the two come from different elements.
     */
    public final CartUser getHostUser() {
        return this.hostUser;
    }

    public final String getLocatedScanId() {
        return this.locatedScanId;
    }

    public final String getLoyaltyCardName() {
        return this.loyaltyCardName;
    }

    public final String getLoyaltyCardNumber() {
        return this.loyaltyCardNumber;
    }

    public final String getLoyaltyCardType() {
        return this.loyaltyCardType;
    }

    public final String getMasterPassApp() {
        return this.masterPassApp;
    }

    public final String getMerchantIconURL() {
        return this.merchantIconURL;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final String getMerchantLocation() {
        return this.merchantLocation;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getMerchantWideImageURL() {
        return this.merchantWideImageURL;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final String getOutstandingAmountAdjustment() {
        return this.outstandingAmountAdjustment;
    }

    public final String getPaidAmountMinorUnits() {
        return this.paidAmountMinorUnits;
    }

    public final String getResetSplitBill() {
        return this.resetSplitBill;
    }

    public final List<RewardScheme> getRewardSchemes() {
        return this.rewardSchemes;
    }

    public final String getScanId() {
        return this.scanId;
    }

    public final String getSeat() {
        return this.seat;
    }

    public final String getSeatRequired() {
        return this.seatRequired;
    }

    public final List<ServiceCharge> getServiceCharges() {
        return this.serviceCharges;
    }

    public final String getShowCouponPrompt() {
        return this.showCouponPrompt;
    }

    public final String getStoreOutletId() {
        return this.storeOutletId;
    }

    public final String getTaxCalculationsEnabled() {
        return this.taxCalculationsEnabled;
    }

    public final String getTaxName() {
        return this.taxName;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final TipPreference getTipPreference() {
        return this.tipPreference;
    }

    public final String getTotalAmountsAtCheckout() {
        return this.totalAmountsAtCheckout;
    }

    public final String getUserCreditApplied() {
        return this.userCreditApplied;
    }

    public final UserOutletOrderAheadTimeSlot getUserOutletOrderAheadTimeSlot() {
        return this.userOutletOrderAheadTimeSlot;
    }

    /**
     * Like the other getters it returns the field as parsed, with no defaulting or conversion.
     */
    public final UserOutletSeat getUserOutletSeat() {
        return this.userOutletSeat;
    }
}
