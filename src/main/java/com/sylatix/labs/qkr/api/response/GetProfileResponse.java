/*
 * Maps a profile reply holding one optional UserProfile element under the root.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.UserProfile;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetProfileResponse extends OrbiscomResponse {

    @Element(name = "UserProfile", required = false)
    private UserProfile userProfile;

    /**
     * Null whenever the reply omits UserProfile.
     */
    public final UserProfile getUserProfile() {
        return this.userProfile;
    }
}
