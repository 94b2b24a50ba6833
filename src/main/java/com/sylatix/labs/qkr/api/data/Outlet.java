/*
 * Describes an outlet from an Outlet element: its Id and Name attributes plus optional
 * ContactDetails and Department child elements, with Department mapped to DepartmentInfo. Each
 * getter returns null when its attribute or child is missing, and nothing can be changed after
 * parsing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Outlet", strict = false)
public final class Outlet implements Serializable {

    @Element(name = "ContactDetails", required = false)
    private ContactDetails contactDetails;

    @Element(name = "Department", required = false)
    private DepartmentInfo department;

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "Name", required = false)
    private String name;

    public final ContactDetails getContactDetails() {
        return this.contactDetails;
    }

    public final DepartmentInfo getDepartment() {
        return this.department;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
