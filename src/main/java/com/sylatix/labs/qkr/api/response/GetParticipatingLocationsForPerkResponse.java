/*
 * Maps a reply listing ParticipatingLocation entries, read inline from the ParticipatingLocations
 * wrapper under the root; unknown elements pass because strict is false.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.ParticipatingLocation;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetParticipatingLocationsForPerkResponse extends OrbiscomResponse {

    @Path("ParticipatingLocations")
    @ElementList(entry = "ParticipatingLocation", inline = true, required = false)
    private List<ParticipatingLocation> participatingLocations;

    /**
     * Null when the wrapper is absent, so check before iterating.
     */
    public final List<ParticipatingLocation> getParticipatingLocations() {
        return this.participatingLocations;
    }
}
