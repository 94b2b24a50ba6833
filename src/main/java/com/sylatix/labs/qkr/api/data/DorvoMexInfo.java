/*
 * Holds six DorvoMex attributes read from a DorvoMexInfo element: airport, building and floor ids,
 * a search filter, and a start latitude and longitude. It has getters only, so it is fixed once
 * parsed.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "DorvoMexInfo", strict = false)
public final class DorvoMexInfo implements Serializable {

    @Attribute(name = "DorvoMexAirportID", required = false)
    private String dorvoMexAirportID;

    @Attribute(name = "DorvoMexBuildingID", required = false)
    private String dorvoMexBuildingID;

    @Attribute(name = "DorvoMexFloorID", required = false)
    private String dorvoMexFloorID;

    @Attribute(name = "DorvoMexSearchFilter", required = false)
    private String dorvoMexSearchFilter;

    /**
     * Latitude and longitude arrive as text and are never parsed here. A caller that builds a map
     * position must convert both and handle a null or malformed value, since either attribute may
     * be missing on its own.
     */
    @Attribute(name = "DorvoMexStartMapLat", required = false)
    private String dorvoMexStartMapLat;

    @Attribute(name = "DorvoMexStartMapLng", required = false)
    private String dorvoMexStartMapLng;

    public final String getDorvoMexAirportID() {
        return this.dorvoMexAirportID;
    }

    public final String getDorvoMexBuildingID() {
        return this.dorvoMexBuildingID;
    }

    public final String getDorvoMexFloorID() {
        return this.dorvoMexFloorID;
    }

    public final String getDorvoMexSearchFilter() {
        return this.dorvoMexSearchFilter;
    }

    public final String getDorvoMexStartMapLat() {
        return this.dorvoMexStartMapLat;
    }

    public final String getDorvoMexStartMapLng() {
        return this.dorvoMexStartMapLng;
    }
}
