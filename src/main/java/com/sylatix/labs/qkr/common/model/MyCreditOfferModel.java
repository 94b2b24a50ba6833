/*
 * Builds a credit from fourteen strings passed once to the constructor, then keeps two selection
 * flags that start false and change only through their setters. All fields stay mutable after
 * construction. No argument is checked or converted, so nulls pass straight through.
 */
package com.sylatix.labs.qkr.common.model;

/**
 * A credit (promo code) of the user, as the wallet and the cart's credit screens show it.
 */
public final class MyCreditOfferModel extends SerializableModel {
    private String title;
    private String description;
    private String iconUrl;
    /**
     * A string, not a number; parsing it and pairing it with currency is left to callers, and
     * nothing here checks that it is numeric.
     */
    private String amount;
    private String currency;
    /**
     * perkId and creditId are separate identifiers taken from different constructor arguments;
     * swapping them at a call site still compiles, because both are strings.
     */
    private String perkId;
    private String creditId;
    /**
     * Free text held as given; no set of values is enforced here.
     */
    private String status;
    private String image;
    private String conditions;
    private String cardRestriction;
    private String terms;
    /**
     * Held as given, with no trimming or change of case.
     */
    private String code;
    private String acquisition;
    /**
     * isSelected and isAppliedToCart are independent: selecting does not apply and applying does
     * not select, so callers that need both states must set each flag.
     */
    private boolean isSelected;
    private boolean isAppliedToCart;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getPerkId() {
        return this.perkId;
    }

    public final void setPerkId(String perkId) {
        this.perkId = perkId;
    }

    public final String getCreditId() {
        return this.creditId;
    }

    public final void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final String getConditions() {
        return this.conditions;
    }

    public final void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public final String getCardRestriction() {
        return this.cardRestriction;
    }

    public final void setCardRestriction(String cardRestriction) {
        this.cardRestriction = cardRestriction;
    }

    public final String getTerms() {
        return this.terms;
    }

    public final void setTerms(String terms) {
        this.terms = terms;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getAcquisition() {
        return this.acquisition;
    }

    public final void setAcquisition(String acquisition) {
        this.acquisition = acquisition;
    }

    /**
     * Reads the flag only; it is false for every newly built credit until setSelected(true) is
     * called.
     */
    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public final boolean isAppliedToCart() {
        return this.isAppliedToCart;
    }

    public final void setAppliedToCart(boolean appliedToCart) {
        this.isAppliedToCart = appliedToCart;
    }

    /**
     * Arguments are assigned in their declared order. All fourteen are strings, so the compiler
     * cannot catch two swapped positions, for example code passed where terms belongs. The two
     * flags are left false.
     */
    public MyCreditOfferModel(String title, String description, String iconUrl, String amount, String currency,
                              String perkId, String creditId, String status, String image, String conditions,
                              String cardRestriction, String terms, String code, String acquisition) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.amount = amount;
        this.currency = currency;
        this.perkId = perkId;
        this.creditId = creditId;
        this.status = status;
        this.image = image;
        this.conditions = conditions;
        this.cardRestriction = cardRestriction;
        this.terms = terms;
        this.code = code;
        this.acquisition = acquisition;
    }
}
