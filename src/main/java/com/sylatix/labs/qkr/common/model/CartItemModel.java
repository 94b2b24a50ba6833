/*
 * A mutable line of a cart: the product and its group, price data in minor units and as display
 * strings, quantity, payment and subsidy state, who claimed it, and nested models for discounts,
 * form, offer, service charges, taxes, variant, reward points, chosen options and splits. No field
 * is derived from another; the only logic is isClaimedByUser, which matches the claiming user
 * against a given id. BeneficiaryModel.addCartItem reads quantity from these items to keep its own
 * count.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class CartItemModel extends SerializableModel {
    private String cartItemId;
    private String productId;
    private String productName;
    private String productGroupId;
    private String productGroupName;
    private String imageURL;
    /**
     * The raw amount in minor units as text, such as "499" for 4.99 in a two-decimal currency;
     * formattedAmount and formattedTotalAmount are separate display strings and are not built from
     * it here.
     */
    private String amountMinorUnits;
    private String formattedAmount;
    private String formattedTotalAmount;
    private String currency;
    /**
     * The addCartItem method adds this to BeneficiaryModel's cartItemCount, so a quantity of 3
     * adds 3 there, not 1.
     */
    private int quantity;
    /**
     * The isPaid, isSubsidised and isBeneficiaryEligibleForSubsidy fields are independent flags,
     * all false until set.
     */
    private boolean isPaid;
    private boolean isSubsidised;
    /**
     * A string set on its own; this class never relates it to amountMinorUnits or to the subsidy
     * flags.
     */
    private String balancedSubsidyAmount;
    private boolean isBeneficiaryEligibleForSubsidy;
    /**
     * Held as a plain string; nothing here checks it against any BeneficiaryModel's id.
     */
    private String beneficiaryId;
    private CartUserModel claimingUser;
    /**
     * The claimingStatus and claimingUser fields are set separately, and isClaimedByUser reads
     * only claimingUser, so its answer does not depend on claimingStatus.
     */
    private ClaimingStatus claimingStatus;
    private String deliveryDate;
    private List<ExternalDiscountModel> discounts;
    private FormModel form;
    private OfferDataModel offer;
    private String purchaseNote;
    private List<ServiceChargeModel> serviceCharges;
    /**
     * The subTotal and taxAmount fields are stored strings, not sums over taxes, discounts or
     * service charges.
     */
    private String subTotal;
    private String taxAmount;
    private List<TaxModel> taxes;
    /**
     * A single tax name kept beside the taxes list; this class does not keep the two in step.
     */
    private String taxName;
    private VariantModel variant;
    private RewardSchemePointsModel rewardSchemePoints;
    /**
     * Each list field stays null until its setter runs; none is created on demand here.
     */
    private List<SelectedOptionSetModel> optionSetModels;
    private String group;
    private List<CartItemSplitModel> cartItemSplitModels;
    /**
     * Stored apart from cartItemSplitModels, so it need not equal that list's size.
     */
    private int numSplits;

    public final String getCartItemId() {
        return this.cartItemId;
    }

    public final void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getProductGroupId() {
        return this.productGroupId;
    }

    public final void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public final String getProductGroupName() {
        return this.productGroupName;
    }

    public final void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final void setAmountMinorUnits(String amountMinorUnits) {
        this.amountMinorUnits = amountMinorUnits;
    }

    public final String getFormattedAmount() {
        return this.formattedAmount;
    }

    public final void setFormattedAmount(String formattedAmount) {
        this.formattedAmount = formattedAmount;
    }

    public final String getFormattedTotalAmount() {
        return this.formattedTotalAmount;
    }

    public final void setFormattedTotalAmount(String formattedTotalAmount) {
        this.formattedTotalAmount = formattedTotalAmount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final boolean isPaid() {
        return this.isPaid;
    }

    public final void setPaid(boolean paid) {
        this.isPaid = paid;
    }

    public final boolean isSubsidised() {
        return this.isSubsidised;
    }

    public final void setSubsidised(boolean subsidised) {
        this.isSubsidised = subsidised;
    }

    public final String getBalancedSubsidyAmount() {
        return this.balancedSubsidyAmount;
    }

    public final void setBalancedSubsidyAmount(String balancedSubsidyAmount) {
        this.balancedSubsidyAmount = balancedSubsidyAmount;
    }

    public final boolean isBeneficiaryEligibleForSubsidy() {
        return this.isBeneficiaryEligibleForSubsidy;
    }

    public final void setBeneficiaryEligibleForSubsidy(boolean beneficiaryEligibleForSubsidy) {
        this.isBeneficiaryEligibleForSubsidy = beneficiaryEligibleForSubsidy;
    }

    public final String getBeneficiaryId() {
        return this.beneficiaryId;
    }

    public final void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public final CartUserModel getClaimingUser() {
        return this.claimingUser;
    }

    public final void setClaimingUser(CartUserModel claimingUser) {
        this.claimingUser = claimingUser;
    }

    public final ClaimingStatus getClaimingStatus() {
        return this.claimingStatus;
    }

    public final void setClaimingStatus(ClaimingStatus claimingStatus) {
        this.claimingStatus = claimingStatus;
    }

    public final String getDeliveryDate() {
        return this.deliveryDate;
    }

    public final void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public final List<ExternalDiscountModel> getDiscounts() {
        return this.discounts;
    }

    public final void setDiscounts(List<ExternalDiscountModel> discounts) {
        this.discounts = discounts;
    }

    public final FormModel getForm() {
        return this.form;
    }

    public final void setForm(FormModel form) {
        this.form = form;
    }

    public final OfferDataModel getOffer() {
        return this.offer;
    }

    public final void setOffer(OfferDataModel offer) {
        this.offer = offer;
    }

    public final String getPurchaseNote() {
        return this.purchaseNote;
    }

    public final void setPurchaseNote(String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public final List<ServiceChargeModel> getServiceCharges() {
        return this.serviceCharges;
    }

    public final void setServiceCharges(List<ServiceChargeModel> serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    public final String getSubTotal() {
        return this.subTotal;
    }

    public final void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public final String getTaxAmount() {
        return this.taxAmount;
    }

    public final void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public final List<TaxModel> getTaxes() {
        return this.taxes;
    }

    public final void setTaxes(List<TaxModel> taxes) {
        this.taxes = taxes;
    }

    public final String getTaxName() {
        return this.taxName;
    }

    public final void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public final VariantModel getVariant() {
        return this.variant;
    }

    public final void setVariant(VariantModel variant) {
        this.variant = variant;
    }

    public final RewardSchemePointsModel getRewardSchemePoints() {
        return this.rewardSchemePoints;
    }

    public final void setRewardSchemePoints(RewardSchemePointsModel rewardSchemePoints) {
        this.rewardSchemePoints = rewardSchemePoints;
    }

    public final List<SelectedOptionSetModel> getOptionSetModels() {
        return this.optionSetModels;
    }

    public final void setOptionSetModels(List<SelectedOptionSetModel> optionSetModels) {
        this.optionSetModels = optionSetModels;
    }

    public final String getGroup() {
        return this.group;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    public final List<CartItemSplitModel> getCartItemSplitModels() {
        return this.cartItemSplitModels;
    }

    public final void setCartItemSplitModels(List<CartItemSplitModel> cartItemSplitModels) {
        this.cartItemSplitModels = cartItemSplitModels;
    }

    public final int getNumSplits() {
        return this.numSplits;
    }

    public final void setNumSplits(int numSplits) {
        this.numSplits = numSplits;
    }

    /**
     * True when the item is claimed and its claiming user's extUserId is the given user name
     * (ignoring case), the name the bill screens compare the current user with.
     */
    public final boolean isClaimedByUser(String user) {
        // Checked first so that neither a missing claimer nor a null argument reaches the
        // comparison; both answer false.
        if (this.claimingUser == null || user == null) {
            return false;
        }
        // Comparing from the argument's side makes a claiming user with a null extUserId give
        // false; "user42" matches "USER42".
        return user.equalsIgnoreCase(this.claimingUser.getExtUserId());
    }
}
