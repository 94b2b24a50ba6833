/*
 * Floor read from venue data or built directly, holding id, name, details and ordinal. Missing
 * details come back as empty text rather than null.
 */
package com.dorvomex.sdk.maps.implementation;

import com.dorvomex.sdk.maps.model.Floor;

/**
 * A floor as read from venue data.
 */
public class DefaultFloor implements Floor {
    private String id;
    private String name;
    private String details;
    /**
     * Boxed, so a floor without an ordinal reads as null rather than zero.
     */
    private Integer ordinal;

    DefaultFloor() {
    }

    public DefaultFloor(String id, String name, String details, Integer ordinal) {
        this.id = id;
        this.name = name;
        this.details = details;
        this.ordinal = ordinal;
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
    public String getDetails() {
        return details == null ? "" : details;
    }

    @Override
    public Integer getOrdinal() {
        return ordinal;
    }

    @Override
    public String toString() {
        return String.format("Floor: [%s %s %s]", id, name, ordinal);
    }
}
