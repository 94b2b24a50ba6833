/*
 * Holds the OrderAutoUpdate attribute of a PayAtTableInfo element as a raw string, so an absent
 * attribute gives null rather than a false flag.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "PayAtTableInfo", strict = false)
public final class PayAtTableInfo implements Serializable {

    @Attribute(name = "OrderAutoUpdate", required = false)
    private String orderAutoUpdate;

    public final String getOrderAutoUpdate() {
        return this.orderAutoUpdate;
    }
}
