/*
 * Reads the supplier address line and city from a ContactDetails element as optional, read-only
 * text.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "ContactDetails", strict = false)
public final class ContactDetails implements Serializable {

    /**
     * Only these two attributes are mapped; any others on the element are ignored because the root
     * is non-strict.
     */
    @Attribute(name = "SupplierAddress1", required = false)
    private String supplierAddress1;

    @Attribute(name = "SupplierCity", required = false)
    private String supplierCity;

    public final String getSupplierAddress1() {
        return this.supplierAddress1;
    }

    public final String getSupplierCity() {
        return this.supplierCity;
    }
}
