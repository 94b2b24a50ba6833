/*
 * Builds an empty GetPublicKey element with no attributes, no token and no session id; it needs
 * only requestInfo to be built.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Fetches the server's RSA public key (Base64 X.509), which ApiCryptoUtils encrypts with.
 * CallExecutor sends it before the first request and again when the server says the key expired.
 */
public final class GetPublicKeyRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetPublicKey";

    public GetPublicKeyRequest(RequestInfo requestInfo) {
        // Needs no session or token, so it can be built before the user has signed in.
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
