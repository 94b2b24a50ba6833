/*
 * Maps an ApplicableDepartment XML element to three optional string attributes, department id,
 * name and outlet id, each null when absent; the parser sets the private fields directly, so the
 * class exposes only getters.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "ApplicableDepartment", strict = false)
public final class ApplicableDepartment implements Serializable {

    @Attribute(name = "DepartmentId", required = false)
    private String departmentId;

    @Attribute(name = "Name", required = false)
    private String name;

    @Attribute(name = "OutletId", required = false)
    private String outletId;

    public final String getDepartmentId() {
        return this.departmentId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOutletId() {
        return this.outletId;
    }
}
