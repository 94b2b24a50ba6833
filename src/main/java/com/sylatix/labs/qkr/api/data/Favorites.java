/*
 * Wraps a list of Favorite entries read from a Favorites wrapper nested inside the Favorites root,
 * so the XML has two Favorites levels; the list is null when the inner wrapper is missing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Favorites", strict = false)
public final class Favorites implements Serializable {

    @Path("Favorites")
    @ElementList(entry = "Favorite", inline = true, required = false)
    private List<Favorite> favorites;

    public final List<Favorite> getFavorites() {
        return this.favorites;
    }
}
