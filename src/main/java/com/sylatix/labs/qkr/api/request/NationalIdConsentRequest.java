/*
 * Writes an UpdateNationalIdConsent element with the cart access token, an optional merchant id
 * and national id, and a Consent flag that is always present.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Gives or withdraws consent to share the national id with a merchant, with the id when given.
 */
public final class NationalIdConsentRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UpdateNationalIdConsent";
    private final String cartAccessToken;
    private final String merchantId;
    private final String nationalId;
    /**
     * A primitive, so unlike the other values it can never be absent and is always written.
     */
    private final boolean consent;

    public NationalIdConsentRequest(RequestInfo requestInfo, String cartAccessToken, String merchantId, String nationalId, boolean consent) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.merchantId = merchantId;
        this.nationalId = nationalId;
        this.consent = consent;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        // The national id is sent whenever it is non-null, whatever the consent value, so a call
        // that withdraws consent but passes an id still sends the id.
        if (nationalId != null) {
            xmlSerializer.attribute("", "NationalId", nationalId);
        }
        // String.valueOf renders the flag as the lowercase text true or false.
        xmlSerializer.attribute("", "Consent", String.valueOf(consent));
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
