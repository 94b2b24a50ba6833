/*
 * Holds one search hit as plain fields copied from a POI, plus an optional distance.
 */
package com.dorvomex.sdk.maps.model;

/**
 * One POI found by a search. Subclasses stand for list rows that are not POIs (labels, terms).
 */
public class SearchResult {
    protected String poiId;
    protected String name;
    protected Position position;
    protected String gate;
    protected String terminal;
    protected Double distance;

    /**
     * Leaves every field null; subclasses fill the protected fields themselves.
     */
    public SearchResult() {
    }

    /**
     * Reads each value from the POI once, so later changes to that POI do not show here; a null
     * poi throws NullPointerException.
     */
    public SearchResult(POI poi, Double distance) {
        this.poiId = poi.getId();
        this.name = poi.getName();
        this.position = poi.getPosition();
        this.gate = poi.getGate();
        this.terminal = poi.getTerminal();
        this.distance = distance;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getName() {
        return name;
    }

    public Position getPosition() {
        return position;
    }

    public String getGate() {
        return gate;
    }

    public String getTerminal() {
        return terminal;
    }

    /**
     * Metres from the point of a proximity search, or null.
     */
    public Double getDistance() {
        return distance;
    }

    /**
     * Lists only id, name and position, e.g. "SearchResult: [p1 Cafe null]" for a hit without a
     * position.
     */
    @Override
    public String toString() {
        return String.format("SearchResult: [%s %s %s]", poiId, name, position);
    }
}
