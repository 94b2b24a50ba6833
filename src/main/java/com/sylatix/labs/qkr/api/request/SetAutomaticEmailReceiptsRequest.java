/*
 * Writes the session id through the base request, then one element whose Enabled attribute carries
 * the chosen setting. The base constructor that takes a sid ties this request to a signed-in
 * session.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Turns automatic email receipts on or off.
 */
public final class SetAutomaticEmailReceiptsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "SetAutomaticEmailReceipts";
    private final boolean enabled;

    public SetAutomaticEmailReceiptsRequest(RequestInfo requestInfo, String sid, boolean enabled) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        this.enabled = enabled;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // String.valueOf gives the literal text true or false, so the attribute is always present
        // and never empty.
        xmlSerializer.attribute("", "Enabled", String.valueOf(enabled));
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
