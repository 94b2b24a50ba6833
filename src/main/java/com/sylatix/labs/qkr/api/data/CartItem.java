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

    @Attribute(name = "AmountMinorUnits", required = false)
    private String amountMinorUnits;

    @Attribute(name = "BalancedSubsidyAmount", required = false)
    private String balancedSubsidyAmount;

    @Attribute(name = "BeneficiaryEligibleForSubsidy", required = false)
    private String beneficiaryEligibleForSubsidy;

    @Attribute(name = "BeneficiaryId", required = false)
    private String beneficiaryId;

    @Attribute(name = "CartItemId", required = false)
    private String cartItemId;

    @Element(name = "CartItemSplits", required = false)
    private CartItemSplits cartItemSplits;

    @Element(name = "ClaimingUser", required = false)
    private CartUser claimingUser;

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "DeliveryDate", required = false)
    private String deliveryDate;

    @Path("Discounts")
    @ElementList(entry = "ExternalDiscount", inline = true, required = false)
    private List<ExternalDiscount> discounts;

    @Element(name = "Form", required = false)
    private Form form;

    @Attribute(name = "GroupName", required = false)
    private String groupName;

    @Attribute(name = "ImageURL", required = false)
    private String imageURL;

    @Attribute(name = "MenuSubsidised", required = false)
    private String menuSubsidised;

    @Element(name = "Offer", required = false)
    private OfferData offer;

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

    @Attribute(name = "Quantity", required = false)
    private String quantity;

    @Element(name = "RewardSchemePoints", required = false)
    private RewardSchemePoints rewardSchemePoints;

    @Path("SelectedOptionSets")
    @ElementList(entry = "SelectedOptionSet", inline = true, required = false)
    private List<SelectedOptionSet> selectedOptionSetList;

    @Path("ServiceCharges")
    @ElementList(entry = "ServiceCharge", inline = true, required = false)
    private List<ServiceCharge> serviceCharges;

    @Attribute(name = "SubTotal", required = false)
    private String subTotal;

    @Attribute(name = "TaxAmount", required = false)
    private String taxAmount;

    @Attribute(name = "TaxName", required = false)
    private String taxName;

    @Path("Taxes")
    @ElementList(entry = "Tax", inline = true, required = false)
    private List<Tax> taxes;

    @Element(name = "Variant", required = false)
    private Variant variant;

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final String getBalancedSubsidyAmount() {
        return this.balancedSubsidyAmount;
    }

    public final String getBeneficiaryEligibleForSubsidy() {
        return this.beneficiaryEligibleForSubsidy;
    }

    public final String getBeneficiaryId() {
        return this.beneficiaryId;
    }

    public final String getCartItemId() {
        return this.cartItemId;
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

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDeliveryDate() {
        return this.deliveryDate;
    }

    public final List<ExternalDiscount> getDiscounts() {
        return this.discounts;
    }

    public final Form getForm() {
        return this.form;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getMenuSubsidised() {
        return this.menuSubsidised;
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

    public final String getProductGroupId() {
        return this.productGroupId;
    }

    public final String getProductGroupName() {
        return this.productGroupName;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getPurchaseNote() {
        return this.purchaseNote;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final RewardSchemePoints getRewardSchemePoints() {
        return this.rewardSchemePoints;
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

    public final String getSubTotal() {
        return this.subTotal;
    }

    public final String getTaxAmount() {
        return this.taxAmount;
    }

    public final String getTaxName() {
        return this.taxName;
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
}
