/*
 * Building read from venue data or built directly, with its floors kept in data order. getFloor
 * searches that list by id and returns null when nothing matches. The default floor falls back to
 * the first listed floor.
 */
package com.dorvomex.sdk.maps.implementation;

import com.dorvomex.sdk.maps.model.Building;
import com.dorvomex.sdk.maps.model.Floor;

import java.util.ArrayList;
import java.util.List;

/**
 * A building as read from venue data; its floors are listed in the order of the data.
 */
public class DefaultBuilding implements Building {
    private String id;
    private String name;
    private String defaultFloorId;
    /**
     * The public constructor and the data can both leave this null, so every reader checks for
     * null.
     */
    private List<DefaultFloor> floors = new ArrayList<DefaultFloor>();

    DefaultBuilding() {
    }

    public DefaultBuilding(String id, String name, String defaultFloorId, List<DefaultFloor> floors) {
        this.id = id;
        this.name = name;
        this.defaultFloorId = defaultFloorId;
        this.floors = floors;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Floor> getFloors() {
        // Returns a new list on each call, so callers can change it without affecting the
        // building. The floor objects themselves are shared.
        return new ArrayList<Floor>(floors == null ? new ArrayList<DefaultFloor>() : floors);
    }

    @Override
    public Floor getFloor(String floorId) {
        if (floors != null && floorId != null) {
            for (DefaultFloor floor : floors) {
                if (floorId.equals(floor.getId())) {
                    return floor;
                }
            }
        }
        return null;
    }

    /**
     * The floor named as default, else the first floor.
     */
    @Override
    public String getDefaultFloorId() {
        if (defaultFloorId != null) {
            return defaultFloorId;
        }
        // With floors L1 and L2 and no default named, the result is L1. With no floors at all, the
        // result is null.
        return floors == null || floors.isEmpty() ? null : floors.get(0).getId();
    }
}
