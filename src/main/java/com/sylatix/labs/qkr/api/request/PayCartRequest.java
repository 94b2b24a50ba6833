/*
 * Builds a PayCart request: the output of addSessionId, then a PayCart element whose attributes
 * carry the cart, the public key and the optional checkout extras, with one Card child naming the
 * stored card. The security code is the only value encrypted.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import com.sylatix.labs.qkr.api.utils.ApiCryptoUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.xmlpull.v1.XmlSerializer;

/**
 * Pays a cart with one of the user's stored cards. The card's security code, when asked for,
 * travels RSA-encrypted with the server's public key; the tip, when given, is an amount in the
 * cart's currency; the loyalty number and phone the checkout asked for go with it. The answer is
 * the receipt of the new transaction.
 */
public final class PayCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "PayCart";
    private final String cartId;
    private final String cardId;
    private final String cvc2;
    private final String tipAmount;
    private final String loyaltyNumber;
    private final String phoneNumber;
    private final String taxDonationNumber;

    /** A donation also carries the donor's tax reference, when given, for the charity's tax receipt. */
    public PayCartRequest(RequestInfo requestInfo, String sid, String cartId, String cardId, String cvc2, String tipAmount,
                          String loyaltyNumber, String phoneNumber, String taxDonationNumber) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartId, "cartId");
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        this.cartId = cartId;
        this.cardId = cardId;
        this.cvc2 = cvc2;
        this.tipAmount = tipAmount;
        this.loyaltyNumber = loyaltyNumber;
        this.phoneNumber = phoneNumber;
        this.taxDonationNumber = taxDonationNumber;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartId", cartId);
        // The same getPublicKey() value is used here for the PublicKey attribute and, further
        // down, as the key for encrypting the security code.
        xmlSerializer.attribute("", "PublicKey", getPublicKey());
        // Unlike the loyalty and phone values, the tip and the tax number are checked only for
        // null, so an empty string is still sent as an empty attribute.
        if (tipAmount != null) {
            xmlSerializer.attribute("", "TipAmount", tipAmount);
        }
        // isBlank treats empty and whitespace-only text alike, so a loyalty number of "   " is
        // left out just as null is.
        if (loyaltyNumber != null && !StringsKt.isBlank(loyaltyNumber)) {
            xmlSerializer.attribute("", "LoyaltyNumber", loyaltyNumber);
        }
        if (phoneNumber != null && !StringsKt.isBlank(phoneNumber)) {
            xmlSerializer.attribute("", "PhoneNumber", phoneNumber);
        }
        if (taxDonationNumber != null) {
            xmlSerializer.attribute("", "TaxDonationNumber", taxDonationNumber);
        }
        // Every PayCart attribute must be written before this startTag, because XmlPull accepts
        // attribute calls only before an element's first child.
        xmlSerializer.startTag("", "Card");
        xmlSerializer.attribute("", "CardId", cardId);
        // A null or blank security code leaves EncryptedCvc2 off the Card element; the plain code
        // is never written.
        if (cvc2 != null && !StringsKt.isBlank(cvc2)) {
            xmlSerializer.attribute("", "EncryptedCvc2", ApiCryptoUtils.INSTANCE.encrypt(getPublicKey(), cvc2));
        }
        xmlSerializer.endTag("", "Card");
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
