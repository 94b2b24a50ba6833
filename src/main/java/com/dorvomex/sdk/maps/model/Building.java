/*
 * Describes a building of a venue and its floors, with lookup by floor id and a default floor id.
 */
package com.dorvomex.sdk.maps.model;

import java.util.List;

/**
 * A building of a venue and its floors.
 */
public interface Building {

    String getId();

    String getName();

    List<Floor> getFloors();

    /**
     * The floor with that id, or null.
     */
    Floor getFloor(String floorId);

    String getDefaultFloorId();
}
