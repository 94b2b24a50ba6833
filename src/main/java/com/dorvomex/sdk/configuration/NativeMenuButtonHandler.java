/*
 * Bridges the map page to the app's menu-button handler. The page addresses it by the uuid of its
 * proxy object and calls menuButtonsForPoi with a POI. The answer is always a list, and it is
 * empty when there is no handler or the handler returns null.
 */
package com.dorvomex.sdk.configuration;

import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.implementation.DefaultPOI;
import com.dorvomex.sdk.maps.view.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the map page ask the app's handler which menu buttons to show for a POI.
 */
public class NativeMenuButtonHandler {

    /**
     * Transient, so Java serialization and Gson's default field serialization skip these fields.
     */
    private final transient JavaScriptProxyObject javaScriptProxyObject;
    private final transient MapView.MenuButtonHandler handler;

    /**
     * The handler may be null.
     */
    public NativeMenuButtonHandler(JavaScriptEnvironment javaScriptEnvironment, MapView.MenuButtonHandler handler) {
        this.handler = handler;
        this.javaScriptProxyObject = new JavaScriptProxyObject(javaScriptEnvironment, this);
    }

    public String getUuid() {
        return javaScriptProxyObject.uuid;
    }

    public List<MapView.MenuButtonHandler.MenuButtonDefinition> menuButtonsForPoi(DefaultPOI poi) {
        // A null handler skips the call.
        List<MapView.MenuButtonHandler.MenuButtonDefinition> buttons = handler == null ? null : handler.getMenuButtons(poi);
        // A null answer becomes a new empty list.
        return buttons == null ? new ArrayList<MapView.MenuButtonHandler.MenuButtonDefinition>() : buttons;
    }
}
