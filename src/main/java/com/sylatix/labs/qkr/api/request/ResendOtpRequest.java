/*
 * Writes a ResendOTP element that names the pending code by token, by e-mail, or by both; each
 * attribute is left out when null.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Asks for the one-time password of an earlier verification to be sent again.
 */
public final class ResendOtpRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "ResendOTP";
    private final String otpToken;
    /** The e-mail whose pending code is sent again when no token names it. */
    private final String email;

    public ResendOtpRequest(RequestInfo requestInfo, String otpToken) {
        // Passes a null e-mail, so the element carries at most OTPToken.
        this(requestInfo, otpToken, null);
    }

    public ResendOtpRequest(RequestInfo requestInfo, String otpToken, String email) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // Neither value is checked, so both may be null, and the element is then sent with no
        // attributes.
        this.otpToken = otpToken;
        this.email = email;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        if (otpToken != null) {
            xmlSerializer.attribute("", "OTPToken", otpToken);
        }
        if (email != null) {
            xmlSerializer.attribute("", "Email", email);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
