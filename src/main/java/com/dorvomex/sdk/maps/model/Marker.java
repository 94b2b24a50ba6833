/*
 * Declares a map marker's setters and the option objects a marker is built from. Options holds the
 * marker's position, look and behaviour, with Icon for an image and Symbol for a drawn circle,
 * while Point anchors an icon. All three option classes are builders whose setters return the same
 * object, so calls chain.
 */
package com.dorvomex.sdk.maps.model;

/**
 * A marker drawn on the map at a position, with an icon or a symbol.
 */
public interface Marker {

    void setPosition(Position position);

    void setIcon(Icon icon);

    void setSymbol(Symbol symbol);

    void setClickable(Boolean clickable);

    void setDraggable(Boolean draggable);

    void setOpacity(Double opacity);

    void setVisible(Boolean visible);

    void setZIndex(Integer zIndex);

    void remove();

    /**
     * How a marker looks and behaves; every setter returns the options so calls chain. The object
     * is sent to the map page as JSON.
     */
    class Options {
        /**
         * Every field is boxed or an object and starts as null, so an option never set stays
         * distinguishable from false or 0.
         */
        private Position position;
        private Icon icon;
        private Symbol symbol;
        private Boolean clickable;
        private Boolean draggable;
        private Double opacity;
        private Boolean visible;
        private Integer zIndex;

        public Options position(Position position) {
            this.position = position;
            return this;
        }

        /**
         * Replaces any icon set before; an icon and a symbol may both be set on the same options.
         */
        public Options icon(Icon icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Builds a new Icon holding only the url, so its anchor is null and any earlier icon is
         * dropped. Example: after icon(i) with an anchored Icon i, icon("a.png") leaves the
         * options with no anchor.
         */
        public Options icon(String url) {
            return icon(new Icon().url(url));
        }

        /**
         * JavaScriptCircle adds its default symbol only when both this and the icon are still
         * null.
         */
        public Options symbol(Symbol symbol) {
            this.symbol = symbol;
            return this;
        }

        public Options clickable(Boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Options draggable(Boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        /**
         * Stored without any range check.
         */
        public Options opacity(Double opacity) {
            this.opacity = opacity;
            return this;
        }

        public Options visible(Boolean visible) {
            this.visible = visible;
            return this;
        }

        public Options zIndex(Integer zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Position getPosition() {
            return position;
        }

        public Icon getIcon() {
            return icon;
        }

        public Symbol getSymbol() {
            return symbol;
        }

        public Boolean getClickable() {
            return clickable;
        }

        public Boolean getDraggable() {
            return draggable;
        }

        public Double getOpacity() {
            return opacity;
        }

        public Boolean getVisible() {
            return visible;
        }

        public Integer getZIndex() {
            return zIndex;
        }
    }

    /**
     * An image (path below the map page) with the pixel of it that sits on the position.
     */
    class Icon {
        /**
         * Both fields stay null until set; url and anchor return this Icon for chaining.
         */
        private String url;
        private Point anchor;

        public Icon url(String url) {
            this.url = url;
            return this;
        }

        public Icon anchor(Point anchor) {
            this.anchor = anchor;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Point getAnchor() {
            return anchor;
        }
    }

    /**
     * A drawn shape: a circle of the given radius in pixels and colours.
     */
    class Symbol {
        /**
         * Radius and colours start as null; the colours are plain strings, such as the hex strings
         * JavaScriptCircle passes.
         */
        private Double radius;
        private String fillColor;
        private String strokeColor;

        public Symbol radius(Double radius) {
            this.radius = radius;
            return this;
        }

        public Symbol fillColor(String fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Symbol strokeColor(String strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Double getRadius() {
            return radius;
        }

        public String getFillColor() {
            return fillColor;
        }

        public String getStrokeColor() {
            return strokeColor;
        }
    }
}
