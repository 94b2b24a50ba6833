/*
 * Maps a contact details reply to one optional ContactUs element; the field stays null when the
 * reply omits it.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.ContactUs;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetContactUsDetailsResponse extends OrbiscomResponse {

    @Element(name = "ContactUs", required = false)
    private ContactUs contactUs;

    public final ContactUs getContactUs() {
        return this.contactUs;
    }
}
