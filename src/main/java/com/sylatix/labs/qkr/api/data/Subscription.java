/*
 * Holds one Subscription element's attributes as text, filled in by Simple XML. Because strict is
 * false, extra XML content is skipped instead of failing the parse. Any attribute left out stays
 * null. With no setters, values only arrive through deserialization.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Subscription", strict = false)
public final class Subscription implements Serializable {

    @Attribute(name = "IsSubscribed", required = false)
    private String isSubscribed;

    @Attribute(name = "MerchantId", required = false)
    private String merchantId;

    @Attribute(name = "MerchantName", required = false)
    private String merchantName;

    @Attribute(name = "Type", required = false)
    private String type;

    /**
     * Returns the raw attribute text, not a boolean. Null means the attribute was absent, and
     * callers must read any other value themselves.
     */
    public final String isSubscribed() {
        return this.isSubscribed;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getType() {
        return this.type;
    }
}
