/*
 * Writes one UpdateCartItem element that names the cart by access token and the item by id, with
 * the new quantity and an optional purchase note as attributes. The variant and option sets then
 * go through the helper that AddToCartRequest also uses. No session id is written; both
 * identifiers are checked non-null in the constructor.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Changes an item of one of the user's carts: quantity (0 takes it out), variant, options and
 * purchase note, written as AddToCart writes a new item.
 */
public final class UpdateCartItemRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UpdateCartItem";
    private final String cartAccessToken;
    private final String cartItemId;
    /**
     * Stored with no range check, and nothing here treats 0 specially; a negative value is also
     * written unchanged.
     */
    private final int quantity;
    private final String variantId;
    private final List<SelectedOptionSet> selectedOptionSets;
    private final String purchaseNote;

    public UpdateCartItemRequest(RequestInfo requestInfo, String cartAccessToken, String cartItemId, int quantity,
                                 String variantId, List<SelectedOptionSet> selectedOptionSets, String purchaseNote) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        Intrinsics.checkParameterIsNotNull(cartItemId, "cartItemId");
        this.cartAccessToken = cartAccessToken;
        this.cartItemId = cartItemId;
        this.quantity = quantity;
        this.variantId = variantId;
        this.selectedOptionSets = selectedOptionSets;
        this.purchaseNote = purchaseNote;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        xmlSerializer.attribute("", "CartItemId", cartItemId);
        // String.valueOf writes the plain decimal form; for example, quantity 3 gives
        // Quantity="3".
        xmlSerializer.attribute("", "Quantity", String.valueOf(quantity));
        // PurchaseNote has to be set before writeItemChoices runs, because XmlSerializer rejects
        // attributes once a child element or text has been written.
        if (purchaseNote != null) {
            xmlSerializer.attribute("", "PurchaseNote", purchaseNote);
        }
        AddToCartRequest.writeItemChoices(xmlSerializer, variantId, selectedOptionSets);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
