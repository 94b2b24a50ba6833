/*
 * Writes the session id followed by an empty CloseAccount element. No other data is sent, so the
 * session alone determines the account.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Closes the signed-in user's account.
 */
public final class CloseAccountRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "CloseAccount";

    public CloseAccountRequest(RequestInfo requestInfo, String sid) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // The session element has to be written before CloseAccount, the order every
        // session-bearing request here uses.
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
