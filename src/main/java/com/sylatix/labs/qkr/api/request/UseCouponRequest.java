/*
 * Writes a UseCoupon element and then, on the same serializer, up to four follow-up request
 * elements built from this request's RequestInfo and cart access token. The ids go on the coupon
 * element as optional attributes. For a product-level claim, a CartItem child is filled through
 * the item-choice helper of AddToCartRequest. The follow-ups are appended after UseCoupon closes,
 * so they sit beside it rather than inside it. Which follow-ups appear depends only on merchantId
 * and outletId.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Claims a coupon: at cart level with only the location, or at product level with the chosen
 * item's note, variant and options. The same document then reads what the ordering screens need
 * for that outlet (outlet info, seating, beneficiaries, submitted forms).
 */
public final class UseCouponRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UseCoupon";
    private final String cartAccessToken;
    private final String couponId;
    private final String departmentId;
    private final String merchantId;
    private final String outletId;
    private final String purchaseNote;
    private final String variantId;
    private final List<SelectedOptionSet> selectedOptionSets;

    public UseCouponRequest(RequestInfo requestInfo, String cartAccessToken, String couponId, String departmentId, String merchantId, String outletId, String purchaseNote, String variantId, List<SelectedOptionSet> selectedOptionSets) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.couponId = couponId;
        this.departmentId = departmentId;
        this.merchantId = merchantId;
        this.outletId = outletId;
        this.purchaseNote = purchaseNote;
        this.variantId = variantId;
        this.selectedOptionSets = selectedOptionSets;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (couponId != null) {
            xmlSerializer.attribute("", "CouponId", couponId);
        }
        if (departmentId != null) {
            xmlSerializer.attribute("", "DepartmentId", departmentId);
        }
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        if (outletId != null) {
            xmlSerializer.attribute("", "OutletId", outletId);
        }
        // Any one of note, variant or option sets opens CartItem; when all three are null no
        // CartItem is written, which matches a cart-level claim.
        if (purchaseNote != null || variantId != null || selectedOptionSets != null) {
            xmlSerializer.startTag("", "CartItem");
            if (purchaseNote != null) {
                // PurchaseNote goes on CartItem before the helper can add children, as
                // XmlSerializer requires.
                xmlSerializer.attribute("", "PurchaseNote", purchaseNote);
            }
            AddToCartRequest.writeItemChoices(xmlSerializer, variantId, selectedOptionSets);
            xmlSerializer.endTag("", "CartItem");
        }
        // Closing the element here, before the follow-ups, keeps them out of the UseCoupon
        // element.
        xmlSerializer.endTag("", REQUEST_TAG);
        // Outlet info and seating need both ids, while beneficiaries and submitted forms need only
        // the merchant. For example, merchantId m1 with outletId null yields UseCoupon,
        // GetBeneficiaries and GetSubmittedForms; with both null, only UseCoupon is written.
        if (merchantId != null && outletId != null) {
            new GetFullOutletInfoRequest(getRequestInfo(), cartAccessToken, merchantId, outletId).addRequestXml(xmlSerializer);
            new GetSeatInfoRequest(getRequestInfo(), cartAccessToken, merchantId, outletId).addRequestXml(xmlSerializer);
        }
        if (merchantId != null) {
            new GetBeneficiariesRequest(getRequestInfo(), null, cartAccessToken, merchantId).addRequestXml(xmlSerializer);
            new GetSubmittedFormsRequest(getRequestInfo(), cartAccessToken, merchantId).addRequestXml(xmlSerializer);
        }
    }
}
