/*
 * Reads the merchants found by a search into a list, one Merchant element per entry inside a
 * Merchants wrapper.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Merchant;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class SearchResponse extends OrbiscomResponse {

    /**
     * Null when the response has no Merchants wrapper at all.
     */
    @Path("Merchants")
    @ElementList(entry = "Merchant", inline = true, required = false)
    private List<Merchant> merchants;

    public final List<Merchant> getMerchants() {
        return this.merchants;
    }
}
