/*
 * Describes one building level with an id, a name, details and a boxed ordinal that may be null.
 */
package com.dorvomex.sdk.maps.model;

/**
 * One level of a building. The ordinal orders levels (0 ground, negative below).
 */
public interface Floor {

    String getId();

    String getName();

    String getDetails();

    Integer getOrdinal();
}
