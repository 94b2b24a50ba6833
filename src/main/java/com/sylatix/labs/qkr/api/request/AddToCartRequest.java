/*
 * Serializes an add-to-cart request as one AddToCart element keyed by the cart access token.
 * Optional merchant, product group, located scan, beneficiary and date attributes come first, then
 * a single CartItem with the product id, quantity and optional note. writeItemChoices then appends
 * the variant and option sets inside that CartItem. It is static and reads only its arguments, so
 * other requests can produce the same child layout. No session id is written; the cart token
 * carries the request.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.data.SelectedOption;
import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.xmlpull.v1.XmlSerializer;

/**
 * Adds a product to the user's cart at a merchant: one CartItem with its quantity, variant,
 * chosen options and note. A beneficiary and a date (school orders) go on the AddToCart element.
 */
public final class AddToCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "AddToCart";
    private final String cartAccessToken;
    private final String merchantId;
    private final String prodGroupId;
    private final String locatedScanId;
    private final String beneficiaryId;
    private final String date;
    private final String productId;
    private final int quantity;
    private final String variantId;
    private final List<SelectedOptionSet> selectedOptionSets;
    private final String purchaseNote;

    public AddToCartRequest(RequestInfo requestInfo, String cartAccessToken, String merchantId, String prodGroupId, String locatedScanId, String beneficiaryId, String date, String productId, int quantity, String variantId, List<SelectedOptionSet> selectedOptionSets, String purchaseNote) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // Only the token and product id are checked, because they are the only values always
        // written. The other values may be null and are then omitted.
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        this.cartAccessToken = cartAccessToken;
        this.merchantId = merchantId;
        this.prodGroupId = prodGroupId;
        this.locatedScanId = locatedScanId;
        this.beneficiaryId = beneficiaryId;
        this.date = date;
        this.productId = productId;
        this.quantity = quantity;
        this.variantId = variantId;
        this.selectedOptionSets = selectedOptionSets;
        this.purchaseNote = purchaseNote;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // Every AddToCart attribute must be written before CartItem starts, since XmlSerializer
        // accepts attributes only immediately after startTag.
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        if (prodGroupId != null) {
            xmlSerializer.attribute("", "ProdGroupId", prodGroupId);
        }
        if (locatedScanId != null) {
            xmlSerializer.attribute("", "LocatedScanId", locatedScanId);
        }
        if (beneficiaryId != null) {
            xmlSerializer.attribute("", "BeneficiaryId", beneficiaryId);
        }
        if (date != null) {
            xmlSerializer.attribute("", "Date", date);
        }
        xmlSerializer.startTag("", "CartItem");
        xmlSerializer.attribute("", "ProductId", productId);
        // The quantity is not range-checked: 0 or a negative number is sent as its decimal text,
        // for example 3 becomes "3".
        xmlSerializer.attribute("", "Quantity", String.valueOf(quantity));
        // PurchaseNote is a CartItem attribute, so it has to come before writeItemChoices opens
        // child elements.
        if (purchaseNote != null) {
            xmlSerializer.attribute("", "PurchaseNote", purchaseNote);
        }
        // CartItem is still open here, so Variant and SelectedOptionSets become its children.
        AddToCartRequest.writeItemChoices(xmlSerializer, variantId, selectedOptionSets);
        xmlSerializer.endTag("", "CartItem");
        xmlSerializer.endTag("", REQUEST_TAG);
    }

    /** The chosen variant and options of a cart item, as the server reads them: also for updating and coupons. */
    static void writeItemChoices(XmlSerializer xmlSerializer, String variantId, List<SelectedOptionSet> selectedOptionSets)
            throws IOException {
        if (variantId != null) {
            xmlSerializer.startTag("", "Variant");
            xmlSerializer.attribute("", "Id", variantId);
            xmlSerializer.endTag("", "Variant");
        }
        // SelectedOptionSets is always written, empty when there are no sets or when every set is
        // skipped.
        xmlSerializer.startTag("", "SelectedOptionSets");
        if (selectedOptionSets != null) {
            for (SelectedOptionSet optionSet : selectedOptionSets) {
                List<SelectedOption> options = optionSet.getSelectedOptionList();
                // A set with a null or empty option list is dropped entirely. For example, set A
                // with two options and set B with none writes only A, with two SelectedOption
                // children.
                if (options == null || options.isEmpty()) {
                    continue;
                }
                xmlSerializer.startTag("", "SelectedOptionSet");
                xmlSerializer.attribute("", "Id", optionSet.getId());
                for (SelectedOption option : options) {
                    xmlSerializer.startTag("", "SelectedOption");
                    xmlSerializer.attribute("", "Id", option.getId());
                    String paymentAdjust = option.getPaymentAdjust();
                    // isBlank also rejects whitespace-only text. So "  " sends no
                    // CustomPaymentAdjust, while "1.50" is sent exactly as given.
                    if (paymentAdjust != null && !StringsKt.isBlank(paymentAdjust)) {
                        xmlSerializer.attribute("", "CustomPaymentAdjust", paymentAdjust);
                    }
                    xmlSerializer.endTag("", "SelectedOption");
                }
                xmlSerializer.endTag("", "SelectedOptionSet");
            }
        }
        xmlSerializer.endTag("", "SelectedOptionSets");
    }
}
