/*
 * Creates map circles as markers, filling in a default drawn symbol before the marker constructor
 * receives the options.
 */
package com.dorvomex.sdk.maps.implementation.overlay;

import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.model.Circle;

/**
 * A circle on the page's map: a marker drawn with its symbol (a filled circle) rather than an
 * icon.
 */
public class JavaScriptCircle extends JavaScriptMarker implements Circle {

    public JavaScriptCircle(JavaScriptProxyObject parent, Options options, String coordinationId, String mapViewUuid) {
        super(parent, withSymbol(options), coordinationId, mapViewUuid);
    }

    /**
     * Static so it can run inside the super call. It edits and returns the caller's own options
     * object, and leaves it alone when an icon or a symbol is already set.
     */
    private static Options withSymbol(Options options) {
        if (options.getSymbol() == null && options.getIcon() == null) {
            options.symbol(new Symbol().radius(8.0).fillColor("#2d91b2").strokeColor("#ffffff"));
        }
        return options;
    }
}
