/*
 * Builds a RegisterUser element: the public key and the encrypted password as attributes, then the
 * profile written as a child node by UserProfileSerializer. The plain password is held in a field
 * until addRequestXml runs and is never written unencrypted.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.data.serializer.UserProfileSerializer;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import com.sylatix.labs.qkr.api.utils.ApiCryptoUtils;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Registers a new user: the profile as a UserProfile element and the password RSA-encrypted
 * with the server's public key. The profile's own password should be left unset.
 */
public final class RegisterRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "RegisterUser";
    private final UserProfile userProfile;
    private final String password;

    public RegisterRequest(RequestInfo requestInfo, UserProfile userProfile, String password) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(password, "password");
        this.userProfile = userProfile;
        this.password = password;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "PublicKey", getPublicKey());
        // The constructor rejects a null password, so EncryptedPassword is always present.
        if (password != null) {
            xmlSerializer.attribute("", "EncryptedPassword", ApiCryptoUtils.INSTANCE.encrypt(getPublicKey(), password));
        }
        // Must come after both attribute calls: once the profile node has started inside
        // RegisterUser, XmlPull no longer accepts attributes on RegisterUser.
        UserProfileSerializer.INSTANCE.addNode(xmlSerializer, userProfile);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
