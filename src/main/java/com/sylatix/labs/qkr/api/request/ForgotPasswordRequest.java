/*
 * Builds a ForgotPassword element with the email as an attribute; no cart token or session id is
 * written, so it can be built from requestInfo and an address alone.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Asks the server to send a password reset to the given email. Sent signed out.
 */
public final class ForgotPasswordRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "ForgotPassword";
    /**
     * Checked non-null in the constructor; an empty string still passes that check and is written
     * as an empty Email attribute.
     */
    private final String email;

    public ForgotPasswordRequest(RequestInfo requestInfo, String email) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.email = email;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        if (email != null) {
            xmlSerializer.attribute("", "Email", email);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
