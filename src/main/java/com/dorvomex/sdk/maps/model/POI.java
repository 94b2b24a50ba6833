/*
 * Declares the read-only view of a point of interest: descriptive text, images, tags, extra
 * attributes, position, opening hours and airport details, on top of what Location provides.
 */
package com.dorvomex.sdk.maps.model;

import java.util.List;
import java.util.Map;

/**
 * Represents a Point of Interest in the API.
 */
public interface POI extends Location {

    String getDescription();

    String getIcon();

    String getImageUrl();

    String getImage();

    String getUrl();

    List<String> getTags();

    List<String> getDisplayTags();

    Map<String,String> getAdditionalAttributes();

    List<String> getAdditionalImageUrls();

    List<String> getAdditionalImages();

    String getIconAssetFileName();

    Position getPosition();

    List<OperatingHours> getOperatingHours();

    String getAirport();

    String getTerminal();

    String getAirportCode();

    String getGate();

}
