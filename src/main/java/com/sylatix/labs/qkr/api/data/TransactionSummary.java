/*
 * Holds the top-level view of a transaction, parsed by Simple XML. Merchant, receipt and flag
 * values come as optional attributes. Money values are nested Amount or TipAmount elements, and
 * the line-level data sits in a nested TransactionDetail. Every part may be absent and stays null,
 * and unknown XML content is ignored. There are no setters, so instances are only populated by
 * deserialization.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "TransactionSummary", strict = false)
public final class TransactionSummary implements Serializable {

    @Attribute(name = "AllowedVisitLocation", required = false)
    private String allowedVisitLocation;

    /**
     * Like the other flag-style attributes here, this is raw text. Callers must interpret it and
     * handle null when it is missing.
     */
    @Attribute(name = "AskForAppFeedback", required = false)
    private String askForAppFeedback;

    @Attribute(name = "AskForCharityDonation", required = false)
    private String askForCharityDonation;

    /**
     * Basic cost, service charge, tax, total and user credit are each separate Amount elements. No
     * total is computed from the parts here.
     */
    @Element(name = "BasicCost", required = false)
    private Amount basicCost;

    @Attribute(name = "CollectionTime", required = false)
    private String collectionTime;

    /**
     * Summary-level currency attribute. TransactionDetail carries its own Currency attribute as
     * well, and the two are not reconciled here.
     */
    @Attribute(name = "Currency", required = false)
    private String currency;

    /**
     * Nested TransactionDetail holding the item, coupon and discount lists. If it is null, none of
     * those lists are available.
     */
    @Element(name = "Detail", required = false)
    private TransactionDetail detail;

    @Attribute(name = "MasterPassAppTrans", required = false)
    private String masterPassAppTrans;

    @Attribute(name = "MerchantIconURL", required = false)
    private String merchantIconURL;

    @Attribute(name = "MerchantId", required = false)
    private String merchantId;

    @Attribute(name = "MerchantLocId", required = false)
    private String merchantLocId;

    @Attribute(name = "MerchantName", required = false)
    private String merchantName;

    @Element(name = "Outlet", required = false)
    private Outlet outlet;

    @Attribute(name = "PartnerLogoUrl", required = false)
    private String partnerLogoUrl;

    @Attribute(name = "PartnerName", required = false)
    private String partnerName;

    @Attribute(name = "ReceiptFooter", required = false)
    private String receiptFooter;

    @Attribute(name = "ReceiptHeader", required = false)
    private String receiptHeader;

    /**
     * A single Refunds element parsed into its own type, not a list read through a wrapper like
     * the collections in TransactionDetail.
     */
    @Element(name = "Refunds", required = false)
    private Refunds refunds;

    @Element(name = "ServiceChargeAmount", required = false)
    private Amount serviceChargeAmount;

    @Element(name = "TaxAmount", required = false)
    private Amount taxAmount;

    /**
     * Tax name is an attribute while the tax value is the TaxAmount element. A caller must read
     * both to show them together.
     */
    @Attribute(name = "TaxName", required = false)
    private String taxName;

    /**
     * Timestamp text is kept as received. No time zone or format is applied.
     */
    @Attribute(name = "Timestamp", required = false)
    private String timestamp;

    /**
     * Uses TipAmount, not Amount, so the tip carries its own currency and selected-tip values.
     */
    @Element(name = "TipAmount", required = false)
    private TipAmount tipAmount;

    @Element(name = "TotalAmount", required = false)
    private Amount totalAmount;

    @Attribute(name = "TransactionId", required = false)
    private String transactionId;

    @Element(name = "UserCreditApplied", required = false)
    private Amount userCreditApplied;

    public final String getAllowedVisitLocation() {
        return this.allowedVisitLocation;
    }

    public final Amount getBasicCost() {
        return this.basicCost;
    }

    public final String getCollectionTime() {
        return this.collectionTime;
    }

    public final String getCurrency() {
        return this.currency;
    }

    /**
     * Returns the parsed detail object itself. Callers should null-check it before reaching its
     * lists.
     */
    public final TransactionDetail getDetail() {
        return this.detail;
    }

    public final String getMasterPassAppTrans() {
        return this.masterPassAppTrans;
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

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final Outlet getOutlet() {
        return this.outlet;
    }

    public final String getPartnerLogoUrl() {
        return this.partnerLogoUrl;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }

    public final String getReceiptFooter() {
        return this.receiptFooter;
    }

    public final String getReceiptHeader() {
        return this.receiptHeader;
    }

    public final Refunds getRefunds() {
        return this.refunds;
    }

    public final Amount getServiceChargeAmount() {
        return this.serviceChargeAmount;
    }

    public final Amount getTaxAmount() {
        return this.taxAmount;
    }

    public final String getTaxName() {
        return this.taxName;
    }

    public final String getAskForAppFeedback() {
        return this.askForAppFeedback;
    }

    public final String getAskForCharityDonation() {
        return this.askForCharityDonation;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final TipAmount getTipAmount() {
        return this.tipAmount;
    }

    public final Amount getTotalAmount() {
        return this.totalAmount;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final Amount getUserCreditApplied() {
        return this.userCreditApplied;
    }
}
