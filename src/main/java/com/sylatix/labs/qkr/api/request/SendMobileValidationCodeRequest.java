/*
 * Writes a SendMobileValidationCode element with the cart access token and the phone number split
 * into a country code and a local number. The two phone parts are optional and tested separately,
 * so a number with no country code is sent as PhoneNumber alone.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Asks the server to text a validation code to the phone number.
 */
public final class SendMobileValidationCodeRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "SendMobileValidationCode";
    private final String cartAccessToken;
    /**
     * Sent as PhoneNumberCountryCode; only the local number goes in PhoneNumber.
     */
    private final String phoneCountryCode;
    private final String phoneNumber;

    public SendMobileValidationCodeRequest(RequestInfo requestInfo, String cartAccessToken, String phoneCountryCode, String phoneNumber) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.phoneCountryCode = phoneCountryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // An empty string is still written, since only null is tested; the values are not
        // validated or joined here.
        if (phoneCountryCode != null) {
            xmlSerializer.attribute("", "PhoneNumberCountryCode", phoneCountryCode);
        }
        if (phoneNumber != null) {
            xmlSerializer.attribute("", "PhoneNumber", phoneNumber);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
