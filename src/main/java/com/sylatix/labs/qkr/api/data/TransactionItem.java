/*
 * Represents one line of a transaction as read by Simple XML. It joins attribute strings with
 * nested element objects and with three lists taken from wrapper elements. All parts are optional,
 * unknown content is ignored, and missing pieces come back null. The getters hand out the stored
 * references unchanged.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "TransactionItem", strict = false)
public final class TransactionItem implements Serializable {

    /**
     * Nested element parsed into Amount. If the Amount element is absent, this stays null.
     */
    @Element(name = "Amount", required = false)
    private Amount amount;

    @Attribute(name = "BeneficiaryId", required = false)
    private String beneficiaryId;

    @Attribute(name = "CancelCutoffTime", required = false)
    private String cancelCutoffTime;

    @Attribute(name = "DeliveryDate", required = false)
    private String deliveryDate;

    @Element(name = "HistoricalPurchaseData", required = false)
    private HistoricalPurchaseData historicalPurchaseData;

    /**
     * Split count and pre-split unit price are both text. No division or check between them
     * happens here.
     */
    @Attribute(name = "NumSplits", required = false)
    private String numSplits;

    /**
     * The XML element is named Offer, but its content is parsed as OfferData. The annotation's
     * name, not the type name, must match the document.
     */
    @Element(name = "Offer", required = false)
    private OfferData offer;

    @Attribute(name = "PreSplitUnitPrice", required = false)
    private String preSplitUnitPrice;

    @Element(name = "ProductData", required = false)
    private ProductData productData;

    @Attribute(name = "ProductGroupName", required = false)
    private String productGroupName;

    @Attribute(name = "PurchaseNote", required = false)
    private String purchaseNote;

    @Attribute(name = "Quantity", required = false)
    private String quantity;

    @Attribute(name = "RefundStatus", required = false)
    private String refundStatus;

    /**
     * Read from RefundHistoryItem entries inside a RefundedItems wrapper. If there is no wrapper,
     * the list is null rather than empty.
     */
    @Path("RefundedItems")
    @ElementList(entry = "RefundHistoryItem", inline = true, required = false)
    private List<RefundHistoryItem> refundedItems;

    /**
     * The field and getter names differ from the wrapper name SelectedOptionSets. Only the
     * annotation values decide what XML is matched.
     */
    @Path("SelectedOptionSets")
    @ElementList(entry = "SelectedOptionSet", inline = true, required = false)
    private List<SelectedOptionSet> selectedOptionSetList;

    /**
     * Each Tax entry under the Taxes wrapper becomes one Tax object. The item keeps its own taxes,
     * separate from any summary-level tax amount.
     */
    @Path("Taxes")
    @ElementList(entry = "Tax", inline = true, required = false)
    private List<Tax> taxes;

    @Attribute(name = "TransItemId", required = false)
    private String transItemId;

    public final Amount getAmount() {
        return this.amount;
    }

    public final String getBeneficiaryId() {
        return this.beneficiaryId;
    }

    public final String getCancelCutoffTime() {
        return this.cancelCutoffTime;
    }

    public final String getDeliveryDate() {
        return this.deliveryDate;
    }

    public final HistoricalPurchaseData getHistoricalPurchaseData() {
        return this.historicalPurchaseData;
    }

    public final String getNumSplits() {
        return this.numSplits;
    }

    public final OfferData getOffer() {
        return this.offer;
    }

    public final String getPreSplitUnitPrice() {
        return this.preSplitUnitPrice;
    }

    public final ProductData getProductData() {
        return this.productData;
    }

    public final String getProductGroupName() {
        return this.productGroupName;
    }

    public final String getPurchaseNote() {
        return this.purchaseNote;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final String getRefundStatus() {
        return this.refundStatus;
    }

    /**
     * Returns the stored list without copying, so edits by the caller change this item.
     */
    public final List<RefundHistoryItem> getRefundedItems() {
        return this.refundedItems;
    }

    public final List<SelectedOptionSet> getSelectedOptionSetList() {
        return this.selectedOptionSetList;
    }

    public final List<Tax> getTaxes() {
        return this.taxes;
    }

    public final String getTransItemId() {
        return this.transItemId;
    }
}
