/*
 * After the session id, writes one UpdateUserLogin element whose NewExtUserId attribute carries
 * the new user name.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Changes the user name (the email address) the user signs in with.
 */
public final class UpdateUserLoginRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UpdateUserLogin";
    private final String newUserName;

    public UpdateUserLoginRequest(RequestInfo requestInfo, String sid, String newUserName) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(newUserName, "newUserName");
        this.newUserName = newUserName;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // The constructor already rejects null, so this branch always writes the attribute; an
        // empty name is still sent as an empty value.
        if (newUserName != null) {
            xmlSerializer.attribute("", "NewExtUserId", newUserName);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
