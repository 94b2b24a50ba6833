/*
 * Holds the menu version, product group id and time-slots flag of an OrderAheadInfo element as
 * read-only strings. The flag is not a boolean, so an absent attribute reads as null and callers
 * choose how to interpret the text; nothing here links the version to the group id.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "OrderAheadInfo", strict = false)
public final class OrderAheadInfo implements Serializable {

    @Attribute(name = "OrderAheadMenuVersion", required = false)
    private String orderAheadMenuVersion;

    @Attribute(name = "OrderAheadProdGroupId", required = false)
    private String orderAheadProdGroupId;

    @Attribute(name = "OrderAheadTimeSlotsEnabled", required = false)
    private String orderAheadTimeSlotsEnabled;

    public final String getOrderAheadMenuVersion() {
        return this.orderAheadMenuVersion;
    }

    public final String getOrderAheadProdGroupId() {
        return this.orderAheadProdGroupId;
    }

    public final String getOrderAheadTimeSlotsEnabled() {
        return this.orderAheadTimeSlotsEnabled;
    }
}
