/*
 * Reads the perks of a response into a list, one Perk element per entry inside a Perks wrapper.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Perk;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetUserPerksResponse extends OrbiscomResponse {

    /**
     * The list is null, not empty, when the response has no Perks wrapper.
     */
    @Path("Perks")
    @ElementList(entry = "Perk", inline = true, required = false)
    private List<Perk> perks;

    public final List<Perk> getPerks() {
        return this.perks;
    }
}
