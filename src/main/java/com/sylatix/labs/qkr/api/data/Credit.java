/*
 * Holds one credit parsed by the Simple XML framework from a Credit element, where every value
 * except the nested OriginatingUser element arrives as an attribute. Because the root is not
 * strict, attributes and child elements the class does not map are skipped instead of failing the
 * parse. Because no member is required, any missing one is left null. The class offers only
 * getters, so its contents are fixed once parsed, and CreditGroup and CreditSummary collect these
 * objects into lists.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Credit", strict = false)
public final class Credit implements Serializable {

    @Attribute(name = "Acquisition", required = false)
    private String acquisition;

    /**
     * Kept as the raw attribute text, not a number, so a caller that sums or formats it must parse
     * it and handle null or non-numeric text itself. It only has meaning together with Currency.
     */
    @Attribute(name = "AmountMinorUnits", required = false)
    private String amountMinorUnits;

    @Attribute(name = "AppliedToCart", required = false)
    private String appliedToCart;

    @Attribute(name = "CardRestrictionName", required = false)
    private String cardRestrictionName;

    @Attribute(name = "Code", required = false)
    private String code;

    @Attribute(name = "CreditId", required = false)
    private String creditId;

    @Attribute(name = "Currency", required = false)
    private String currency;

    /**
     * Stays text like the other attributes and is never checked against ExpiryTimestamp, so the
     * two can disagree and nothing here reconciles them.
     */
    @Attribute(name = "DaysUntilExpiry", required = false)
    private String daysUntilExpiry;

    @Attribute(name = "ExpiryTimestamp", required = false)
    private String expiryTimestamp;

    @Attribute(name = "IconUrl", required = false)
    private String iconUrl;

    @Attribute(name = "ImageUrl", required = false)
    private String imageUrl;

    @Attribute(name = "Name", required = false)
    private String name;

    /**
     * The only child element rather than an attribute; null when the Credit element has no
     * OriginatingUser child.
     */
    @Element(name = "OriginatingUser", required = false)
    private OriginatingUser originatingUser;

    @Attribute(name = "PerkId", required = false)
    private String perkId;

    /**
     * Also raw text in the same minor-unit form as AmountMinorUnits, and null when the credit
     * carries no threshold.
     */
    @Attribute(name = "SpendThresholdAmountMinorUnits", required = false)
    private String spendThresholdAmountMinorUnits;

    @Attribute(name = "Status", required = false)
    private String status;

    @Attribute(name = "TermsUrl", required = false)
    private String termsUrl;

    @Attribute(name = "UsedTimestamp", required = false)
    private String usedTimestamp;

    public final String getAcquisition() {
        return this.acquisition;
    }

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final String getAppliedToCart() {
        return this.appliedToCart;
    }

    public final String getCardRestrictionName() {
        return this.cardRestrictionName;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCreditId() {
        return this.creditId;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDaysUntilExpiry() {
        return this.daysUntilExpiry;
    }

    public final String getExpiryTimestamp() {
        return this.expiryTimestamp;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final OriginatingUser getOriginatingUser() {
        return this.originatingUser;
    }

    public final String getPerkId() {
        return this.perkId;
    }

    public final String getSpendThresholdAmountMinorUnits() {
        return this.spendThresholdAmountMinorUnits;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTermsUrl() {
        return this.termsUrl;
    }

    public final String getUsedTimestamp() {
        return this.usedTimestamp;
    }
}
