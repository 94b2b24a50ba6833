/*
 * Maps a reply with one optional Country element under the root, the same type
 * GetMasterPassCountriesResponse lists.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Country;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetUserCountryResponse extends OrbiscomResponse {

    @Element(name = "Country", required = false)
    private Country country;

    public final Country getCountry() {
        return this.country;
    }
}
