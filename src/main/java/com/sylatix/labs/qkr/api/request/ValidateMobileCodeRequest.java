/*
 * Writes one ValidateMobileCode element keyed by the cart access token, with the phone country
 * code, phone number and received code as optional attributes. It writes no session id and does
 * not check or format the values; a null value drops its attribute.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Checks the code the user got by text for the phone number.
 */
public final class ValidateMobileCodeRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "ValidateMobileCode";
    private final String cartAccessToken;
    private final String phoneCountryCode;
    private final String phoneNumber;
    private final String code;

    public ValidateMobileCodeRequest(RequestInfo requestInfo, String cartAccessToken, String phoneCountryCode, String phoneNumber, String code) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.phoneCountryCode = phoneCountryCode;
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (phoneCountryCode != null) {
            // The countryCode field is sent under the attribute name PhoneNumberCountryCode, so
            // the field name and the attribute name differ.
            xmlSerializer.attribute("", "PhoneNumberCountryCode", phoneCountryCode);
        }
        if (phoneNumber != null) {
            xmlSerializer.attribute("", "PhoneNumber", phoneNumber);
        }
        // With code null, the element is still written, carrying only the token and the phone
        // attributes.
        if (code != null) {
            xmlSerializer.attribute("", "Code", code);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
