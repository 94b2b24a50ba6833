package com.dorvomex.sdk.maps.model;

/**
 * A circle drawn on the map; it takes the same options as a marker (Circle.Options is
 * Marker.Options), usually with a symbol instead of an icon.
 */
public interface Circle extends Marker {
}
