/*
 * Reads the Favorites child element of the response root into one object, beside the status fields
 * every response carries.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Favorites;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetUserMenuFavoritesResponse extends OrbiscomResponse {

    @Element(name = "Favorites", required = false)
    private Favorites favorites;

    public final Favorites getFavorites() {
        return this.favorites;
    }
}
