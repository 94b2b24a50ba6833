/*
 * Keeps a marker's settings in an Options object and mirrors them onto a rendered marker. Each
 * setter first stores its value in options and then calls setValues, which each subclass
 * implements to push the current options out.
 */
package com.dorvomex.sdk.maps.implementation.overlay;

import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.Position;

public abstract class AbstractMarker implements Marker {

    protected Options options;

    AbstractMarker(Options options) {
        this.options = options;
    }

    public void setPosition(Position position) {
        options.position(position);
        setValues();
    }

    public void setIcon(Icon icon) {
        options.icon(icon);
        setValues();
    }

    public void setSymbol(Symbol symbol) {
        options.symbol(symbol);
        setValues();
    }

    public void setClickable(Boolean clickable) {
        options.clickable(clickable);
        setValues();
    }

    public void setDraggable(Boolean draggable) {
        options.draggable(draggable);
        setValues();
    }

    public void setOpacity(Double opacity) {
        options.opacity(opacity);
        setValues();
    }

    public void setVisible(Boolean visible) {
        options.visible(visible);
        setValues();
    }

    public void setZIndex(Integer zIndex) {
        options.zIndex(zIndex);
        setValues();
    }

    public void remove() {

    }

    /**
     * Called only after options has been updated, so implementations must read the new values from
     * options rather than take them as arguments.
     */
    abstract void setValues();

}
