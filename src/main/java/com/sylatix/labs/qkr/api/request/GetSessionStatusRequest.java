/*
 * Builds the session id followed by an empty GetSessionStatus element; there are no attributes and
 * no cart token.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Asks whether the session is still alive. CallExecutor raises no session-expired event for
 * this request: its answer is the status itself.
 */
public final class GetSessionStatusRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetSessionStatus";

    public GetSessionStatusRequest(RequestInfo requestInfo, String sid) {
        // The session id is the only input besides requestInfo.
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // Must come before startTag so that the session output comes before GetSessionStatus
        // instead of nesting inside it.
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
