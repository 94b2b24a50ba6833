/*
 * Builds the session id followed by a GetProfile element whose WithImage attribute is always
 * present and set from the boolean given at construction.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads the signed-in user's profile, with the picture when withImage is set.
 */
public final class GetProfileRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetProfile";
    private final boolean withImage;

    public GetProfileRequest(RequestInfo requestInfo, String sid, boolean withImage) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        this.withImage = withImage;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // Written before GetProfile opens, so it comes before the element in the body.
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // String.valueOf on a boolean gives "true" or "false", so this attribute is never absent
        // or empty.
        xmlSerializer.attribute("", "WithImage", String.valueOf(withImage));
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
