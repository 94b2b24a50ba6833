/*
 * Reads the ExtUserId attribute of the response root as text, null when the root lacks it.
 */
package com.sylatix.labs.qkr.api.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class UpdateUserLoginResponse extends OrbiscomResponse {

    @Attribute(name = "ExtUserId", required = false)
    private String extUserId;

    public final String getExtUserId() {
        return this.extUserId;
    }
}
