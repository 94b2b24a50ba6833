/*
 * Airport venue read from venue data. getAirportCode falls back to the venue id when no code was
 * read, so a venue "xyz" without a code reports "xyz".
 */
package com.dorvomex.sdk.maps.implementation;

import com.dorvomex.sdk.maps.model.Airport;

/**
 * A venue that is an airport; its airport code is the venue id unless the data names one.
 */
public class DefaultAirport extends DefaultVenue implements Airport {
    private String airportCode;

    protected DefaultAirport() {
        super();
    }

    @Override
    public String getAirportCode() {
        return airportCode != null ? airportCode : getId();
    }
}
