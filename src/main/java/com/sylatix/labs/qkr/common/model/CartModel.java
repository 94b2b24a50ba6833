/*
 * Holds one cart's state as mutable fields with plain accessors, and works out per-user paid and
 * claimed totals from cartItems. The four public per-user queries all go through sumForUser, which
 * walks every item once. For each item it either takes a whole-item claim or the user's splits of
 * that item, then adds parsed minor-unit amounts or counts the matches. Item and split amounts are
 * decimal strings of whole minor units, read by parseMinorUnits; a null or blank amount counts as
 * zero. Lists and maps given to setters are stored by reference, so a caller's later changes show
 * through the getters.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.LinkedHashMap;
import java.util.List;

public final class CartModel extends SerializableModel {
    private String cartId;
    private String merchantId;
    private String merchantName;
    private String merchantLocId;
    private String merchantLocation;
    private String merchantIconURL;
    private String merchantWideImageURL;
    private String outletId;
    private String storeOutletId;
    private String checkInCode;
    private String scanId;
    private String locatedScanId;
    private String seat;
    private String featureType;
    private String currency;
    private String timezone;
    /**
     * Kept as text like the other String amounts in this class. No method here parses it, whereas
     * the item and split amounts read by sumForUser must be whole-number minor units.
     */
    private String amountMinorUnits;
    private String basicCost;
    private String outstandingAmountAdjustment;
    /**
     * Credit values are primitive doubles, unlike the String amounts. They read 0.0 rather than
     * null when never set, and they can carry fractional values.
     */
    private double creditNoteBalance;
    private double creditNoteApplied;
    private double userCreditApplied;
    /**
     * Primitive boolean flags in this class default to false when never set, so an absent value
     * cannot be told apart from an explicit false.
     */
    private boolean isSeatRequired;
    private boolean isDailyAllowanceApplied;
    private String dailyAllowanceAmount;
    private String loyaltyCardName;
    private String loyaltyCardNumber;
    private LoyaltyCardType loyaltyCardType;
    private boolean isPosCart;
    private boolean isCharityCart;
    private String taxDonationNumber;
    private boolean isMasterPassApp;
    private CartUserModel hostUser;
    /**
     * Kept in whatever order it was set. This class never sorts it, though CartUserModel's
     * compareTo supplies the host-first order when a caller does.
     */
    private List<CartUserModel> cartUsers;
    /**
     * The only collection the per-user totals read; when it is null every total is "0" and every
     * count is 0. Its entries must be non-null for those walks.
     */
    private List<CartItemModel> cartItems;
    /**
     * Set independently of cartItems. Nothing here keeps it equal to cartItems.size() or to the
     * counts from getPaidItemCountForUser and getClaimedItemCountForUser.
     */
    private int itemsCount;
    /**
     * Display strings supplied by whoever fills the cart. None is derived from the minor-unit sums
     * below, so they can differ from getPaidTotalForUser for the same data.
     */
    private String formattedOrderTotal;
    private String formattedOtherUsersPaidTotal;
    private String formattedCartTotal;
    private String formattedCartSubTotal;
    private List<ExternalDiscountModel> discounts;
    private List<ServiceChargeModel> serviceCharges;
    private List<RewardSchemeModel> rewardSchemes;
    private boolean hasCouponAwarded;
    private List<RewardSchemeEventModel> awardedRewardEvents;
    private List<BeneficiaryModel> beneficiaries;
    private List<CouponModel> coupons;
    private List<CouponModel> appliedCoupons;
    private boolean hasAppliedCoupon;
    private boolean hasMerchantWithCoupons;
    private boolean isShowCouponPrompt;
    private TipPreferenceModel tipPreference;
    private UserOutletSeatModel userOutletSeat;
    private boolean isTaxCalculationsEnabled;
    private boolean totalAmountsAtCheckout;
    /**
     * LinkedHashMap keeps entries in insertion order, so iterating the map yields taxes in the
     * order they were put. Values are boxed Doubles, so a missing or null entry must be checked
     * before unboxing.
     */
    private LinkedHashMap<String, Double> taxList;
    /**
     * Only stored here; sumForUser reads an item's splits whenever the item has them, whatever
     * this flag holds.
     */
    private boolean splitBillEnabled;
    /**
     * Stored strings, separate from getPaidTotalForUser and getClaimedTotalForUser, which
     * recompute from cartItems on every call rather than reading these.
     */
    private String unpaidAmount;
    private String paidAmount;
    /**
     * These per-user unpaid lists and the count are stored as set. This class neither derives them
     * from cartItems nor keeps the list sizes and userUnpaidItemsCount in step.
     */
    private List<CartItemModel> userUnpaidItemsWithSplitItems;
    private List<CartItemModel> userUnpaidItems;
    private int userUnpaidItemsCount;
    private List<CartItemSplitModel> userUnpaidSplitItems;
    private TimeSlotModel userOrderAheadTimeSlot;
    private String supplierLegalText;
    private String contactDetailsText;
    private String cardRestrictionText;
    private boolean isContactDetailsRequired;
    private boolean acceptsCredit;
    private boolean isAllowedVisitLocation;
    private boolean isResetSplitBill;

    public final String getCartId() {
        return this.cartId;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final void setMerchantLocId(String merchantLocId) {
        this.merchantLocId = merchantLocId;
    }

    public final String getMerchantLocation() {
        return this.merchantLocation;
    }

    public final void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    public final String getMerchantIconURL() {
        return this.merchantIconURL;
    }

    public final void setMerchantIconURL(String merchantIconURL) {
        this.merchantIconURL = merchantIconURL;
    }

    public final String getMerchantWideImageURL() {
        return this.merchantWideImageURL;
    }

    public final void setMerchantWideImageURL(String merchantWideImageURL) {
        this.merchantWideImageURL = merchantWideImageURL;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final String getStoreOutletId() {
        return this.storeOutletId;
    }

    public final void setStoreOutletId(String storeOutletId) {
        this.storeOutletId = storeOutletId;
    }

    public final String getCheckInCode() {
        return this.checkInCode;
    }

    public final void setCheckInCode(String checkInCode) {
        this.checkInCode = checkInCode;
    }

    public final String getScanId() {
        return this.scanId;
    }

    public final void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public final String getLocatedScanId() {
        return this.locatedScanId;
    }

    public final void setLocatedScanId(String locatedScanId) {
        this.locatedScanId = locatedScanId;
    }

    public final String getSeat() {
        return this.seat;
    }

    public final void setSeat(String seat) {
        this.seat = seat;
    }

    public final String getFeatureType() {
        return this.featureType;
    }

    public final void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final void setAmountMinorUnits(String amountMinorUnits) {
        this.amountMinorUnits = amountMinorUnits;
    }

    public final String getBasicCost() {
        return this.basicCost;
    }

    public final void setBasicCost(String basicCost) {
        this.basicCost = basicCost;
    }

    public final String getOutstandingAmountAdjustment() {
        return this.outstandingAmountAdjustment;
    }

    public final void setOutstandingAmountAdjustment(String outstandingAmountAdjustment) {
        this.outstandingAmountAdjustment = outstandingAmountAdjustment;
    }

    public final double getCreditNoteBalance() {
        return this.creditNoteBalance;
    }

    /**
     * Accepts any double, negative or NaN included; there is no range check.
     */
    public final void setCreditNoteBalance(double creditNoteBalance) {
        this.creditNoteBalance = creditNoteBalance;
    }

    public final double getCreditNoteApplied() {
        return this.creditNoteApplied;
    }

    public final void setCreditNoteApplied(double creditNoteApplied) {
        this.creditNoteApplied = creditNoteApplied;
    }

    public final double getUserCreditApplied() {
        return this.userCreditApplied;
    }

    public final void setUserCreditApplied(double userCreditApplied) {
        this.userCreditApplied = userCreditApplied;
    }

    public final boolean isSeatRequired() {
        return this.isSeatRequired;
    }

    public final void setSeatRequired(boolean seatRequired) {
        this.isSeatRequired = seatRequired;
    }

    public final boolean isDailyAllowanceApplied() {
        return this.isDailyAllowanceApplied;
    }

    public final void setDailyAllowanceApplied(boolean dailyAllowanceApplied) {
        this.isDailyAllowanceApplied = dailyAllowanceApplied;
    }

    public final String getDailyAllowanceAmount() {
        return this.dailyAllowanceAmount;
    }

    public final void setDailyAllowanceAmount(String dailyAllowanceAmount) {
        this.dailyAllowanceAmount = dailyAllowanceAmount;
    }

    public final String getLoyaltyCardName() {
        return this.loyaltyCardName;
    }

    public final void setLoyaltyCardName(String loyaltyCardName) {
        this.loyaltyCardName = loyaltyCardName;
    }

    public final String getLoyaltyCardNumber() {
        return this.loyaltyCardNumber;
    }

    public final void setLoyaltyCardNumber(String loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    public final LoyaltyCardType getLoyaltyCardType() {
        return this.loyaltyCardType;
    }

    public final void setLoyaltyCardType(LoyaltyCardType loyaltyCardType) {
        this.loyaltyCardType = loyaltyCardType;
    }

    public final boolean isPosCart() {
        return this.isPosCart;
    }

    public final void setPosCart(boolean posCart) {
        this.isPosCart = posCart;
    }

    public final boolean isCharityCart() {
        return this.isCharityCart;
    }

    public final void setCharityCart(boolean charityCart) {
        this.isCharityCart = charityCart;
    }

    /** The donor's tax receipt number for a charity cart, as entered on the donation screen. */
    public final String getTaxDonationNumber() {
        return this.taxDonationNumber;
    }

    public final void setTaxDonationNumber(String taxDonationNumber) {
        this.taxDonationNumber = taxDonationNumber;
    }

    public final boolean isMasterPassApp() {
        return this.isMasterPassApp;
    }

    public final void setMasterPassApp(boolean masterPassApp) {
        this.isMasterPassApp = masterPassApp;
    }

    /**
     * Separate from cartUsers; nothing here checks that it appears in that list or that its isHost
     * flag is set.
     */
    public final CartUserModel getHostUser() {
        return this.hostUser;
    }

    public final void setHostUser(CartUserModel hostUser) {
        this.hostUser = hostUser;
    }

    public final List<CartUserModel> getCartUsers() {
        // Returns the stored list itself, so sorting it in place reorders this cart's users.
        return this.cartUsers;
    }

    public final void setCartUsers(List<CartUserModel> cartUsers) {
        this.cartUsers = cartUsers;
    }

    public final List<CartItemModel> getCartItems() {
        // Returns the live list; adding, removing or editing items through it changes what the
        // per-user totals compute next.
        return this.cartItems;
    }

    public final void setCartItems(List<CartItemModel> cartItems) {
        // Stores the reference without copying, so later changes by the caller are seen here too.
        // Null is accepted and makes every per-user total zero.
        this.cartItems = cartItems;
    }

    public final int getItemsCount() {
        return this.itemsCount;
    }

    public final void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public final String getFormattedOrderTotal() {
        return this.formattedOrderTotal;
    }

    public final void setFormattedOrderTotal(String formattedOrderTotal) {
        this.formattedOrderTotal = formattedOrderTotal;
    }

    public final String getFormattedOtherUsersPaidTotal() {
        return this.formattedOtherUsersPaidTotal;
    }

    public final void setFormattedOtherUsersPaidTotal(String formattedOtherUsersPaidTotal) {
        this.formattedOtherUsersPaidTotal = formattedOtherUsersPaidTotal;
    }

    public final String getFormattedCartTotal() {
        return this.formattedCartTotal;
    }

    public final void setFormattedCartTotal(String formattedCartTotal) {
        this.formattedCartTotal = formattedCartTotal;
    }

    public final String getFormattedCartSubTotal() {
        return this.formattedCartSubTotal;
    }

    public final void setFormattedCartSubTotal(String formattedCartSubTotal) {
        this.formattedCartSubTotal = formattedCartSubTotal;
    }

    public final List<ExternalDiscountModel> getDiscounts() {
        return this.discounts;
    }

    public final void setDiscounts(List<ExternalDiscountModel> discounts) {
        this.discounts = discounts;
    }

    public final List<ServiceChargeModel> getServiceCharges() {
        return this.serviceCharges;
    }

    public final void setServiceCharges(List<ServiceChargeModel> serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    public final List<RewardSchemeModel> getRewardSchemes() {
        return this.rewardSchemes;
    }

    public final void setRewardSchemes(List<RewardSchemeModel> rewardSchemes) {
        this.rewardSchemes = rewardSchemes;
    }

    /**
     * Independent of awardedRewardEvents; a true flag with a null or empty list is not prevented.
     */
    public final boolean getHasCouponAwarded() {
        return this.hasCouponAwarded;
    }

    public final void setHasCouponAwarded(boolean hasCouponAwarded) {
        this.hasCouponAwarded = hasCouponAwarded;
    }

    public final List<RewardSchemeEventModel> getAwardedRewardEvents() {
        return this.awardedRewardEvents;
    }

    public final void setAwardedRewardEvents(List<RewardSchemeEventModel> awardedRewardEvents) {
        this.awardedRewardEvents = awardedRewardEvents;
    }

    public final List<BeneficiaryModel> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final void setBeneficiaries(List<BeneficiaryModel> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public final List<CouponModel> getCoupons() {
        return this.coupons;
    }

    public final void setCoupons(List<CouponModel> coupons) {
        this.coupons = coupons;
    }

    public final List<CouponModel> getAppliedCoupons() {
        return this.appliedCoupons;
    }

    public final void setAppliedCoupons(List<CouponModel> appliedCoupons) {
        this.appliedCoupons = appliedCoupons;
    }

    /**
     * Set separately from appliedCoupons; nothing ties the flag to that list being non-empty.
     */
    public final boolean getHasAppliedCoupon() {
        return this.hasAppliedCoupon;
    }

    public final void setHasAppliedCoupon(boolean hasAppliedCoupon) {
        this.hasAppliedCoupon = hasAppliedCoupon;
    }

    public final boolean getHasMerchantWithCoupons() {
        return this.hasMerchantWithCoupons;
    }

    public final void setHasMerchantWithCoupons(boolean hasMerchantWithCoupons) {
        this.hasMerchantWithCoupons = hasMerchantWithCoupons;
    }

    public final boolean isShowCouponPrompt() {
        return this.isShowCouponPrompt;
    }

    public final void setShowCouponPrompt(boolean showCouponPrompt) {
        this.isShowCouponPrompt = showCouponPrompt;
    }

    public final TipPreferenceModel getTipPreference() {
        return this.tipPreference;
    }

    public final void setTipPreference(TipPreferenceModel tipPreference) {
        this.tipPreference = tipPreference;
    }

    public final UserOutletSeatModel getUserOutletSeat() {
        return this.userOutletSeat;
    }

    public final void setUserOutletSeat(UserOutletSeatModel userOutletSeat) {
        this.userOutletSeat = userOutletSeat;
    }

    public final boolean isTaxCalculationsEnabled() {
        return this.isTaxCalculationsEnabled;
    }

    public final void setTaxCalculationsEnabled(boolean taxCalculationsEnabled) {
        this.isTaxCalculationsEnabled = taxCalculationsEnabled;
    }

    public final boolean getTotalAmountsAtCheckout() {
        return this.totalAmountsAtCheckout;
    }

    public final void setTotalAmountsAtCheckout(boolean totalAmountsAtCheckout) {
        this.totalAmountsAtCheckout = totalAmountsAtCheckout;
    }

    public final LinkedHashMap<String, Double> getTaxList() {
        // Returns the stored map itself, so puts made through it add taxes at the end of its
        // order.
        return this.taxList;
    }

    public final void setTaxList(LinkedHashMap<String, Double> taxList) {
        this.taxList = taxList;
    }

    public final boolean getSplitBillEnabled() {
        return this.splitBillEnabled;
    }

    public final void setSplitBillEnabled(boolean splitBillEnabled) {
        this.splitBillEnabled = splitBillEnabled;
    }

    public final String getUnpaidAmount() {
        return this.unpaidAmount;
    }

    public final void setUnpaidAmount(String unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public final String getPaidAmount() {
        return this.paidAmount;
    }

    public final void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public final List<CartItemModel> getUserUnpaidItemsWithSplitItems() {
        return this.userUnpaidItemsWithSplitItems;
    }

    public final void setUserUnpaidItemsWithSplitItems(List<CartItemModel> userUnpaidItemsWithSplitItems) {
        this.userUnpaidItemsWithSplitItems = userUnpaidItemsWithSplitItems;
    }

    public final List<CartItemModel> getUserUnpaidItems() {
        return this.userUnpaidItems;
    }

    public final void setUserUnpaidItems(List<CartItemModel> userUnpaidItems) {
        this.userUnpaidItems = userUnpaidItems;
    }

    public final int getUserUnpaidItemsCount() {
        return this.userUnpaidItemsCount;
    }

    public final void setUserUnpaidItemsCount(int userUnpaidItemsCount) {
        this.userUnpaidItemsCount = userUnpaidItemsCount;
    }

    /**
     * These splits are not read by sumForUser, which looks only at the splits held by each entry
     * of cartItems.
     */
    public final List<CartItemSplitModel> getUserUnpaidSplitItems() {
        return this.userUnpaidSplitItems;
    }

    public final void setUserUnpaidSplitItems(List<CartItemSplitModel> userUnpaidSplitItems) {
        this.userUnpaidSplitItems = userUnpaidSplitItems;
    }

    public final TimeSlotModel getUserOrderAheadTimeSlot() {
        return this.userOrderAheadTimeSlot;
    }

    public final void setUserOrderAheadTimeSlot(TimeSlotModel userOrderAheadTimeSlot) {
        this.userOrderAheadTimeSlot = userOrderAheadTimeSlot;
    }

    public final String getSupplierLegalText() {
        return this.supplierLegalText;
    }

    public final void setSupplierLegalText(String supplierLegalText) {
        this.supplierLegalText = supplierLegalText;
    }

    public final String getContactDetailsText() {
        return this.contactDetailsText;
    }

    public final void setContactDetailsText(String contactDetailsText) {
        this.contactDetailsText = contactDetailsText;
    }

    public final String getCardRestrictionText() {
        return this.cardRestrictionText;
    }

    public final void setCardRestrictionText(String cardRestrictionText) {
        this.cardRestrictionText = cardRestrictionText;
    }

    public final boolean isContactDetailsRequired() {
        return this.isContactDetailsRequired;
    }

    public final void setContactDetailsRequired(boolean contactDetailsRequired) {
        this.isContactDetailsRequired = contactDetailsRequired;
    }

    public final boolean getAcceptsCredit() {
        return this.acceptsCredit;
    }

    public final void setAcceptsCredit(boolean acceptsCredit) {
        this.acceptsCredit = acceptsCredit;
    }

    public final boolean isAllowedVisitLocation() {
        return this.isAllowedVisitLocation;
    }

    public final void setAllowedVisitLocation(boolean allowedVisitLocation) {
        this.isAllowedVisitLocation = allowedVisitLocation;
    }

    public final boolean isResetSplitBill() {
        return this.isResetSplitBill;
    }

    public final void setResetSplitBill(boolean resetSplitBill) {
        this.isResetSplitBill = resetSplitBill;
    }

    /** The cartType of a pay-at-table (point of sale) cart, compared ignoring case. */
    public static final String POS_CART = "POS";
    /** The cartType of a charity donation cart, compared ignoring case. */
    public static final String CHARITY_CART = "CHARITY";

    /**
     * Minor units the given user (an extUserId) has paid: paid items claimed by the user plus the
     * user's paid splits of shared items. For example, a paid item of "1000" claimed by the user
     * and a paid split of "250" give "1250".
     */
    public final String getPaidTotalForUser(String user) {
        // Runs sumForUser with paid true and count false, then renders the long as plain decimal
        // digits with no currency or separators; for example 1250 becomes "1250". A null user or
        // null cartItems gives "0".
        return Long.toString(sumForUser(user, true, false));
    }

    /** How many paid items and paid splits count towards {@link #getPaidTotalForUser}. */
    public final int getPaidItemCountForUser(String user) {
        // Same walk as the paid total, but count is true, so each matching item or split adds 1
        // whatever its amount. An item with a blank amount adds 0 to the total yet still counts 1
        // here. The long is narrowed to int.
        return (int) sumForUser(user, true, true);
    }

    /**
     * Minor units the given user has claimed and not paid yet: unpaid items claimed by the user
     * plus the user's unpaid splits of shared items.
     */
    public final String getClaimedTotalForUser(String user) {
        // paid false selects items the user claimed that are not paid, plus the user's unpaid
        // splits on items the user has not claimed. For example, an unpaid claimed item of "600"
        // and an unpaid split of "150" give "750".
        return Long.toString(sumForUser(user, false, false));
    }

    /** How many unpaid claimed items and unpaid splits count towards {@link #getClaimedTotalForUser}. */
    public final int getClaimedItemCountForUser(String user) {
        // Counts the same matches as getClaimedTotalForUser, one per item or split, narrowed to
        // int.
        return (int) sumForUser(user, false, true);
    }

    /**
     * Walks cartItems once and takes one of two paths per item: a whole-item claim by the user, or
     * the user's splits of an item the user has not claimed. paid picks which state is kept, and
     * count switches between adding 1 and adding parsed minor units. Example with user u: item A
     * is claimed by u, paid, "1000"; item B is unclaimed by u, with a paid split of "250" for u
     * and one for v; item C is claimed by u, unpaid, "600". paid true gives 1250 (count 2), and
     * paid false gives 600 (count 1).
     */
    private long sumForUser(String user, boolean paid, boolean count) {
        long result = 0;
        // A null list or user returns 0 at once, so every public query yields "0" or 0 instead of
        // failing on the loop or on user.equalsIgnoreCase.
        if (this.cartItems == null || user == null) {
            return result;
        }
        for (CartItemModel item : this.cartItems) {
            // The whole-item path wins: once the user has claimed the item, its splits are not
            // examined, even when the item's paid state does not match and it adds nothing. One
            // item therefore never contributes through both paths for the same user.
            if (item.isClaimedByUser(user)) {
                if (item.isPaid() == paid) {
                    result += count ? 1 : parseMinorUnits(item.getAmountMinorUnits());
                }
            } else if (item.getCartItemSplitModels() != null) {
                // Every split for the user is added, so an item holding two splits for the same
                // user contributes both; split order does not affect the sum.
                for (CartItemSplitModel split : item.getCartItemSplitModels()) {
                    // userId is compared ignoring case, so "ABC" and "abc" match. A split with a
                    // null userId never matches, because equalsIgnoreCase returns false for null.
                    if (user.equalsIgnoreCase(split.getUserId()) && split.isPaid() == paid) {
                        result += count ? 1 : parseMinorUnits(split.getUnitCost());
                    }
                }
            }
        }
        return result;
    }

    /**
     * Reads an amount as a whole number of minor units after trimming, so " 250 " gives 250 and
     * "-50" gives -50. Text with a decimal point or other characters, such as "2.50", makes
     * Long.parseLong throw NumberFormatException, which passes uncaught out of every per-user
     * query.
     */
    private static long parseMinorUnits(String amount) {
        // Null, empty or whitespace-only amounts count as 0, so a missing cost leaves the sum
        // unchanged rather than failing.
        if (amount == null || amount.trim().isEmpty()) {
            return 0;
        }
        return Long.parseLong(amount.trim());
    }
}
