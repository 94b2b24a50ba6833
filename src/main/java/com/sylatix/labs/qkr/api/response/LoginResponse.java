/*
 * Reads a login answer: the UserProfile child element and the CartAccessToken attribute on the
 * response root, beside the inherited status and session.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.UserProfile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class LoginResponse extends OrbiscomResponse {

    @Element(name = "UserProfile", required = false)
    private UserProfile userProfile;

    public final UserProfile getUserProfile() {
        return this.userProfile;
    }

    // The auth tokens asked for with the profile come back on the root
    @Attribute(name = "CartAccessToken", required = false)
    private String cartAccessToken;

    /**
     * Null when the root has no CartAccessToken attribute.
     */
    public final String getCartAccessToken() {
        return this.cartAccessToken;
    }
}
