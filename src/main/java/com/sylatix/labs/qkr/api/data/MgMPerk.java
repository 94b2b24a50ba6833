/*
 * Reads the ReferrerMessage and UserCode attributes of an MgMPerk element into two read-only
 * strings, each null when its attribute is missing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MgMPerk", strict = false)
public final class MgMPerk implements Serializable {

    @Attribute(name = "ReferrerMessage", required = false)
    private String referrerMessage;

    @Attribute(name = "UserCode", required = false)
    private String userCode;

    public final String getReferrerMessage() {
        return this.referrerMessage;
    }

    public final String getUserCode() {
        return this.userCode;
    }
}
