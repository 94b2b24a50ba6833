/*
 * Reads just the FirstName attribute of an OriginatingUser element; any other content is ignored,
 * and the name is null when absent.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "OriginatingUser", strict = false)
public final class OriginatingUser implements Serializable {

    @Attribute(name = "FirstName", required = false)
    private String firstName;

    public final String getFirstName() {
        return this.firstName;
    }
}
