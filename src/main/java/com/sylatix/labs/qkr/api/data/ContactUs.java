/*
 * Wraps the contact entries listed under a ContactUsItems element.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "ContactUs", strict = false)
public final class ContactUs implements Serializable {

    /**
     * The list is null, not empty, when ContactUsItems is absent, so callers must check before
     * iterating.
     */
    @Path("ContactUsItems")
    @ElementList(entry = "ContactUsItem", inline = true, required = false)
    private List<ContactUsItem> contactUsItems;

    public final List<ContactUsItem> getContactUsItems() {
        return this.contactUsItems;
    }
}
