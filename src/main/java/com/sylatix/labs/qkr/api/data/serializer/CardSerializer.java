/*
 * Writes a Card as one Card XML element, adding an attribute only for each field that is set. The
 * CVC2, expiry and card number are encrypted with the given key through ApiCryptoUtils before they
 * are written. A null card writes nothing. All attributes are written between startTag and endTag
 * with no child content, because XmlSerializer accepts attributes only right after a start tag.
 */
package com.sylatix.labs.qkr.api.data.serializer;

import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.api.utils.ApiCryptoUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlSerializer;

public final class CardSerializer {
    public static final CardSerializer INSTANCE = new CardSerializer();

    private CardSerializer() {
    }

    public final void addElement(XmlSerializer xmlSerializer, Card card, String key) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        if (card != null) {
            xmlSerializer.startTag("", "Card");

            if (card.getZip() != null) {
                xmlSerializer.attribute("", "BillingAddressPostalCode", card.getZip());
            }

            if (card.getLabel() != null) {
                xmlSerializer.attribute("", "Alias", card.getLabel());
            }

            if (card.getCvc2() != null) {
                xmlSerializer.attribute("", "EncryptedCvc2", ApiCryptoUtils.INSTANCE.encrypt(key, card.getCvc2()));
            }

            if (card.getExpiry() != null) {
                xmlSerializer.attribute("", "EncryptedExpiry", ApiCryptoUtils.INSTANCE.encrypt(key, card.getExpiry()));
            }

            // IsDefault is written only as "true" and is matched case-insensitively, so "TRUE"
            // counts, while null or any other value leaves the attribute out.
            if (StringsKt.equals("true", card.isDefault(), true)) {
                xmlSerializer.attribute("", "IsDefault", "true");
            }

            String pan = card.getPan();

            // Both masking tests are case-sensitive, so a PAN holding an uppercase 'X' is still
            // encrypted and sent. The null guards below read getPan again and throw if it has
            // become null between calls.
            if (pan != null) {
                String maskedCheck = card.getPan();

                if (maskedCheck == null) {
                    Intrinsics.throwNpe();
                }

                // A masked PAN (containing '*' or 'x') is not sent again
                if (!StringsKt.contains(maskedCheck, (CharSequence) "*", false)) {
                    pan = card.getPan();

                    if (pan == null) {
                        Intrinsics.throwNpe();
                    }

                    if (!StringsKt.contains(pan, (CharSequence) "x", false)) {
                        xmlSerializer.attribute("", "EncryptedPan", ApiCryptoUtils.INSTANCE.encrypt(key, card.getPan()));
                    }
                }
            }

            if (card.getCardHolder() != null) {
                xmlSerializer.attribute("", "CardHolderName", card.getCardHolder());
            }

            if (card.getCardId() != null) {
                xmlSerializer.attribute("", "CardId", card.getCardId());
            }

            xmlSerializer.endTag("", "Card");
        }

    }
}
