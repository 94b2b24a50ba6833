/*
 * Bridges the map page to the app's extra-buttons handler for POI popups. The page addresses the
 * handler by the uuid of its proxy object and calls buttonsForPoi with a POI. The answer is always
 * a list, and it is empty when no handler is set or the handler returns null.
 */
package com.dorvomex.sdk.configuration;

import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.implementation.DefaultPOI;
import com.dorvomex.sdk.maps.view.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the map page ask the app's handler which extra buttons to show in a POI popup.
 */
public class NativeExtraButtonsForPoiPopupHandler {

    /**
     * Being transient, these fields are skipped by Java serialization and by Gson's default field
     * serialization.
     */
    private final transient JavaScriptProxyObject javaScriptProxyObject;
    private final transient MapView.ExtraButtonsForPoiPopupHandler handler;

    /**
     * The handler may be null. buttonsForPoi then yields an empty list.
     */
    public NativeExtraButtonsForPoiPopupHandler(JavaScriptEnvironment javaScriptEnvironment, MapView.ExtraButtonsForPoiPopupHandler handler) {
        this.handler = handler;
        // The proxy is built last, once the handler field is set, and is given this object.
        this.javaScriptProxyObject = new JavaScriptProxyObject(javaScriptEnvironment, this);
    }

    public String getUuid() {
        return javaScriptProxyObject.uuid;
    }

    public List<MapView.ExtraButtonsForPoiPopupHandler.ButtonDefinition> buttonsForPoi(DefaultPOI poi) {
        // A null handler skips the call entirely.
        List<MapView.ExtraButtonsForPoiPopupHandler.ButtonDefinition> buttons = handler == null ? null : handler.getExtraButtonsForPoiPopup(poi);
        // Turns a null answer into a new empty list, so the page never receives null.
        return buttons == null ? new ArrayList<MapView.ExtraButtonsForPoiPopupHandler.ButtonDefinition>() : buttons;
    }
}
