/*
 * After the session id, writes one UpdateProfile element and lets the base request's addLocation
 * add its data to that element. The profile then follows as a child node built by
 * UserProfileSerializer.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.data.serializer.UserProfileSerializer;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Saves the user's profile. A location, when given, travels on the UpdateProfile element.
 */
public final class UpdateProfileRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UpdateProfile";
    private final UserProfile userProfile;

    public UpdateProfileRequest(RequestInfo requestInfo, String sid, UserProfile userProfile) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        this.userProfile = userProfile;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // addLocation must run right after startTag and before the profile node, since
        // XmlSerializer accepts attributes only until the first child is written.
        addLocation(xmlSerializer);
        UserProfileSerializer.INSTANCE.addNode(xmlSerializer, userProfile);
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
