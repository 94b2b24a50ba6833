/*
 * Adds an airport code to the venue interface for venues that are airports.
 */
package com.dorvomex.sdk.maps.model;

/**
 * A venue that is an airport, known by its airport code.
 */
public interface Airport extends Venue {

    String getAirportCode();
}
