/*
 * After the session id, writes one UpdatePassword element with the public key taken from the base
 * request. Each password is encrypted by ApiCryptoUtils against that key. The constructor rejects
 * null passwords, so both encrypted attributes are always written.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import com.sylatix.labs.qkr.api.utils.ApiCryptoUtils;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Changes the password. Both passwords travel RSA-encrypted with the server's public key, which
 * is sent alongside.
 */
public final class UpdatePasswordRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UpdatePassword";
    private final String oldPassword;
    private final String newPassword;

    public UpdatePasswordRequest(RequestInfo requestInfo, String sid, String oldPassword, String newPassword) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // The checks throw before the fields are assigned, so an instance never holds a null
        // password.
        Intrinsics.checkParameterIsNotNull(oldPassword, "oldPassword");
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // PublicKey is written first, and both encrypt calls below read the key through the same
        // getPublicKey getter.
        xmlSerializer.attribute("", "PublicKey", getPublicKey());
        if (oldPassword != null) {
            xmlSerializer.attribute("", "EncryptedOldPassword", ApiCryptoUtils.INSTANCE.encrypt(getPublicKey(), oldPassword));
        }
        if (newPassword != null) {
            xmlSerializer.attribute("", "EncryptedNewPassword", ApiCryptoUtils.INSTANCE.encrypt(getPublicKey(), newPassword));
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
