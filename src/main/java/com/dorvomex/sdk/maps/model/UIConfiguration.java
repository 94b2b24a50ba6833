/*
 * Collects three switches for what the map page draws. Each is true until turned off, and the
 * setters return this object so calls chain.
 */
package com.dorvomex.sdk.maps.model;

/**
 * What the map page itself draws besides the map; sent to the page as JSON.
 */
public class UIConfiguration {
    /**
     * All three default to true, so a fresh configuration shows labels, the user position and the
     * navigation line.
     */
    private boolean showPoiLabels = true;
    private boolean showUserPosition = true;
    private boolean showNavigationLine = true;

    public UIConfiguration showPoiLabels(boolean showPoiLabels) {
        this.showPoiLabels = showPoiLabels;
        return this;
    }

    public UIConfiguration showUserPosition(boolean showUserPosition) {
        this.showUserPosition = showUserPosition;
        return this;
    }

    public UIConfiguration showNavigationLine(boolean showNavigationLine) {
        this.showNavigationLine = showNavigationLine;
        return this;
    }

    public boolean isShowPoiLabels() {
        return showPoiLabels;
    }

    public boolean isShowUserPosition() {
        return showUserPosition;
    }

    public boolean isShowNavigationLine() {
        return showNavigationLine;
    }
}
