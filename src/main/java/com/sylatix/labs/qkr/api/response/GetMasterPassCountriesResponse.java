/*
 * Maps a country list reply, reading Country entries inline from the Countries wrapper;
 * GetUserCountryResponse uses the same Country type for a single entry.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Country;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetMasterPassCountriesResponse extends OrbiscomResponse {

    @Path("Countries")
    @ElementList(entry = "Country", inline = true, required = false)
    private List<Country> countries;

    /**
     * Null when no Countries wrapper is present.
     */
    public final List<Country> getCountries() {
        return this.countries;
    }
}
