/*
 * Writes one empty CheckEmail element whose only content is the Email attribute.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Asks whether an email address is already registered. Sent before sign-in, so it carries no
 * session.
 */
public final class CheckEmailRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "CheckEmail";
    private final String email;

    public CheckEmailRequest(RequestInfo requestInfo, String email) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // Because of this check, the null test in addRequestXml always passes when the object is
        // built here, so the Email attribute is always present.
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
