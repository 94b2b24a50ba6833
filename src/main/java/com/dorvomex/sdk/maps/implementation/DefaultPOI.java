/*
 * Point of interest read from venue data through Gson field reflection, or built with the basic
 * fields through the public constructor. The getters return the fields as read, with two
 * exceptions. Absent tags, display tags, attributes, additional images and operating hours come
 * back as empty collections, so callers can iterate without null checks. Display tags fall back to
 * the tags.
 */
package com.dorvomex.sdk.maps.implementation;

import com.dorvomex.sdk.maps.model.OperatingHours;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A point of interest as read from venue data.
 */
public class DefaultPOI implements POI {
    private String id;
    private String name;
    private String category;
    private String description;
    private String icon;
    private String iconAssetFileName;
    private String imageUrl;
    private String image;
    private String url;
    private String phone;
    /**
     * Null when the data has no tags; getTags and getDisplayTags hide that.
     */
    private List<String> tags;
    private List<String> displayTags;
    private Map<String, String> additionalAttributes;
    private List<String> additionalImageUrls;
    private List<String> additionalImages;
    private Position position;
    private List<OperatingHours> operatingHours;
    private String airport;
    private String airportCode;
    private String terminal;
    private String gate;
    /**
     * A primitive, so a POI read without a radius has 0.
     */
    private double radius;

    /**
     * Package-private no-argument constructor through which Gson builds the POI. Every field stays
     * null or 0 until it is set from JSON.
     */
    DefaultPOI() {
    }

    /**
     * Sets only id, name, category, tags and position. Every other field reads as absent, and so
     * falls back to the getters' defaults.
     */
    public DefaultPOI(String id, String name, String category, List<String> tags, Position position) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.tags = tags;
        this.position = position;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public List<String> getTags() {
        // When tags are missing, the empty list returned is new each time, so adding to it does
        // not change the POI. A list that is present is returned as is and shared.
        return tags == null ? new ArrayList<String>() : tags;
    }

    /**
     * The tags shown to the user; the tags themselves when the data names none apart.
     */
    @Override
    public List<String> getDisplayTags() {
        // Falls back through getTags, so the result is never null.
        return displayTags == null ? getTags() : displayTags;
    }

    @Override
    public Map<String, String> getAdditionalAttributes() {
        // Follows the same rule as the list getters: a fresh empty map when absent, otherwise the
        // stored map.
        return additionalAttributes == null ? new HashMap<String, String>() : additionalAttributes;
    }

    @Override
    public List<String> getAdditionalImageUrls() {
        return additionalImageUrls == null ? new ArrayList<String>() : additionalImageUrls;
    }

    @Override
    public List<String> getAdditionalImages() {
        return additionalImages == null ? new ArrayList<String>() : additionalImages;
    }

    @Override
    public String getIconAssetFileName() {
        return iconAssetFileName;
    }

    @Override
    public Position getPosition() {
        return position;
    }

    @Override
    public List<OperatingHours> getOperatingHours() {
        // An empty list when the data has no opening hours.
        return operatingHours == null ? new ArrayList<OperatingHours>() : operatingHours;
    }

    @Override
    public String getAirport() {
        return airport;
    }

    @Override
    public String getTerminal() {
        return terminal;
    }

    @Override
    public String getAirportCode() {
        // Has no fallback to another field, unlike DefaultAirport; the result is null when the
        // data names no code.
        return airportCode;
    }

    @Override
    public String getGate() {
        return gate;
    }

    /**
     * The POI's extent in metres (0 for a point).
     */
    public double getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        return String.format("POI: [%s %s %s]", id, name, position);
    }
}
