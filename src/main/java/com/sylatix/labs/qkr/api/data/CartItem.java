/*
 * Maps one CartItem XML element onto a serializable bean: flat values come from attributes and
 * nested parts come from child elements. Every attribute, including amounts, quantity and flags,
 * is kept as raw text, so parsing and validation fall to whoever reads the getters. Every mapping
 * is optional and the root is non-strict, so a missing attribute or child leaves its field null
 * and unknown content is ignored. Each of the four lists is read from inline entries under its own
 * wrapper element, such as Discounts or Taxes.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "CartItem", strict = false)
public final class CartItem implements Serializable {

    /**
     * Amount is kept as the attribute text and callers must parse it; a missing attribute leaves
     * null rather than zero.
     */
    @Attribute(name = "AmountMinorUnits", required = false)
    private String amountMinorUnits;

    /**
     * The subsidy attributes (balanced amount, beneficiary eligibility, menu subsidised) are
     * independent texts, and nothing here checks that they agree.
     */
    @Attribute(name = "BalancedSubsidyAmount", required = false)
    private String balancedSubsidyAmount;

    @Attribute(name = "BeneficiaryEligibleForSubsidy", required = false)
    private String beneficiaryEligibleForSubsidy;

    @Attribute(name = "BeneficiaryId", required = false)
    private String beneficiaryId;

    @Attribute(name = "CartItemId", required = false)
    private String cartItemId;

    /**
     * Nested CartItemSplits element holding the per-user shares of this item; null when the child
     * is absent.
     */
    @Element(name = "CartItemSplits", required = false)
    private CartItemSplits cartItemSplits;

    /**
     * ClaimingUser child mapped to CartUser; null when the element is absent.
     */
    @Element(name = "ClaimingUser", required = false)
    private CartUser claimingUser;

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "DeliveryDate", required = false)
    private String deliveryDate;

    /**
     * ExternalDiscount entries are read from under a Discounts wrapper; the list is null when the
     * wrapper is missing, so check before iterating.
     */
    @Path("Discounts")
    @ElementList(entry = "ExternalDiscount", inline = true, required = false)
    private List<ExternalDiscount> discounts;

    @Element(name = "Form", required = false)
    private Form form;

    /**
     * GroupName has a getter but no setter, so within this class it is filled only by the XML
     * mapping.
     */
    @Attribute(name = "GroupName", required = false)
    private String groupName;

    @Attribute(name = "ImageURL", required = false)
    private String imageURL;

    @Attribute(name = "MenuSubsidised", required = false)
    private String menuSubsidised;

    @Element(name = "Offer", required = false)
    private OfferData offer;

    /**
     * Paid is raw text with no boolean conversion; callers decide which values mean paid.
     */
    @Attribute(name = "Paid", required = false)
    private String paid;

    @Attribute(name = "ProductGroupId", required = false)
    private String productGroupId;

    @Attribute(name = "ProductGroupName", required = false)
    private String productGroupName;

    @Attribute(name = "ProductId", required = false)
    private String productId;

    @Attribute(name = "ProductName", required = false)
    private String productName;

    @Attribute(name = "PurchaseNote", required = false)
    private String purchaseNote;

    /**
     * Quantity is text, for example "2", and must be parsed before it is multiplied by any amount.
     */
    @Attribute(name = "Quantity", required = false)
    private String quantity;

    @Element(name = "RewardSchemePoints", required = false)
    private RewardSchemePoints rewardSchemePoints;

    /**
     * Option sets chosen for this item, read from SelectedOptionSet entries under a
     * SelectedOptionSets wrapper.
     */
    @Path("SelectedOptionSets")
    @ElementList(entry = "SelectedOptionSet", inline = true, required = false)
    private List<SelectedOptionSet> selectedOptionSetList;

    /**
     * ServiceCharge entries under a ServiceCharges wrapper; null, not empty, when the wrapper is
     * absent.
     */
    @Path("ServiceCharges")
    @ElementList(entry = "ServiceCharge", inline = true, required = false)
    private List<ServiceCharge> serviceCharges;

    /**
     * SubTotal and AmountMinorUnits are separate attributes; nothing here recomputes either one
     * from quantity or from the other.
     */
    @Attribute(name = "SubTotal", required = false)
    private String subTotal;

    /**
     * TaxAmount and TaxName sit beside the Taxes list, and nothing here reconciles the single tax
     * attributes with the list entries.
     */
    @Attribute(name = "TaxAmount", required = false)
    private String taxAmount;

    @Attribute(name = "TaxName", required = false)
    private String taxName;

    @Path("Taxes")
    @ElementList(entry = "Tax", inline = true, required = false)
    private List<Tax> taxes;

    @Element(name = "Variant", required = false)
    private Variant variant;

    /**
     * Getters return each field exactly as stored, with no parsing, trimming or defaults.
     */
    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final void setAmountMinorUnits(String amountMinorUnits) {
        this.amountMinorUnits = amountMinorUnits;
    }

    public final String getBalancedSubsidyAmount() {
        return this.balancedSubsidyAmount;
    }

    public final void setBalancedSubsidyAmount(String balancedSubsidyAmount) {
        this.balancedSubsidyAmount = balancedSubsidyAmount;
    }

    public final String getBeneficiaryEligibleForSubsidy() {
        return this.beneficiaryEligibleForSubsidy;
    }

    public final void setBeneficiaryEligibleForSubsidy(String beneficiaryEligibleForSubsidy) {
        this.beneficiaryEligibleForSubsidy = beneficiaryEligibleForSubsidy;
    }

    public final String getBeneficiaryId() {
        return this.beneficiaryId;
    }

    public final void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public final String getCartItemId() {
        return this.cartItemId;
    }

    public final void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public final CartItemSplits getCartItemSplits() {
        return this.cartItemSplits;
    }

    public final void setCartItemSplits(CartItemSplits cartItemSplits) {
        this.cartItemSplits = cartItemSplits;
    }

    public final CartUser getClaimingUser() {
        return this.claimingUser;
    }

    public final void setClaimingUser(CartUser claimingUser) {
        this.claimingUser = claimingUser;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getDeliveryDate() {
        return this.deliveryDate;
    }

    public final void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public final List<ExternalDiscount> getDiscounts() {
        return this.discounts;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show through this item.
     */
    public final void setDiscounts(List<ExternalDiscount> discounts) {
        this.discounts = discounts;
    }

    public final Form getForm() {
        return this.form;
    }

    public final void setForm(Form form) {
        this.form = form;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public final String getMenuSubsidised() {
        return this.menuSubsidised;
    }

    public final void setMenuSubsidised(String menuSubsidised) {
        this.menuSubsidised = menuSubsidised;
    }

    public final OfferData getOffer() {
        return this.offer;
    }

    public final void setOffer(OfferData offer) {
        this.offer = offer;
    }

    public final String getPaid() {
        return this.paid;
    }

    public final void setPaid(String paid) {
        this.paid = paid;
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

    public final String getPurchaseNote() {
        return this.purchaseNote;
    }

    public final void setPurchaseNote(String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public final RewardSchemePoints getRewardSchemePoints() {
        return this.rewardSchemePoints;
    }

    public final void setRewardSchemePoints(RewardSchemePoints rewardSchemePoints) {
        this.rewardSchemePoints = rewardSchemePoints;
    }

    public final List<SelectedOptionSet> getSelectedOptionSetList() {
        return this.selectedOptionSetList;
    }

    public final void setSelectedOptionSetList(List<SelectedOptionSet> selectedOptionSetList) {
        this.selectedOptionSetList = selectedOptionSetList;
    }

    public final List<ServiceCharge> getServiceCharges() {
        return this.serviceCharges;
    }

    public final void setServiceCharges(List<ServiceCharge> serviceCharges) {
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

    public final String getTaxName() {
        return this.taxName;
    }

    public final void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public final List<Tax> getTaxes() {
        return this.taxes;
    }

    public final void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public final Variant getVariant() {
        return this.variant;
    }

    public final void setVariant(Variant variant) {
        this.variant = variant;
    }
}
