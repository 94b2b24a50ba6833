/*
 * Backs a marker with a JavaScript object of class dorvomex.maps.Marker living in the parent's
 * JavaScript environment. The constructor builds the proxy, attaches it to the parent map, and
 * registers drag-end and click handlers that turn JavaScript events into local broadcasts.
 * setValues and remove forward settings and detachment to the same proxy.
 */
package com.dorvomex.sdk.maps.implementation.overlay;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.Position;

public class JavaScriptMarker extends AbstractMarker {

    /**
     * Actions and extra keys shared with CoordinatingMarker, whose receivers filter on these exact
     * strings.
     */
    public static final String MARKER_MOVED_ACTION = "Marker Moved";
    public static final String MARKER_CLICKED_ACTION = "Marker Clicked";

    public static final String MARKER_MOVED_POSITION = "Position";
    public static final String COORDINATION_ID = "CoordinationId";
    public static final String MAP_VIEW_UUID = "MapViewUuid";

    /**
     * Copied into every broadcast so a coordinating marker can tell its own children's events
     * apart.
     */
    private final String coordinationId;
    private final String mapViewUuid;

    private final transient JavaScriptProxyObject javaScriptProxyObject;

    /**
     * The proxy turns these interfaces into JavaScript callbacks, and JavaScript calls back with
     * the event position.
     */
    interface InternalClickListener {
        void onClick(Position position);
    }
    interface InternalDragEndListener {
        void onDragEnd(Position position);
    }

    public JavaScriptMarker(JavaScriptProxyObject parent, Options options, String coordinationId, String mapViewUuid) {
        super(options);
        this.coordinationId = coordinationId;
        this.mapViewUuid = mapViewUuid;

        javaScriptProxyObject = new JavaScriptProxyObject(parent.getJavaScriptEnvironment(), this, "dorvomex.maps.Marker", options);
        // Attaches the marker to the parent by passing the parent's uuid prefixed with uuid:.
        javaScriptProxyObject.callJavaScriptMethod("setMap", "uuid:" + parent.uuid);
        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "dragend",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(new InternalDragEndListener() {
                    @Override
                    public void onDragEnd(Position position) {
                        Intent intent = new Intent();
                        intent.setAction(MARKER_MOVED_ACTION);
                        // The position travels as a JSON string, which CoordinatingMarker decodes
                        // back with Gson.
                        intent.putExtra(MARKER_MOVED_POSITION, new Gson().toJson(position));
                        intent.putExtra(COORDINATION_ID, coordinationId);
                        LocalBroadcastManager.getInstance(DorvoMex.shared.context).sendBroadcast(intent);
                    }
        }, InternalDragEndListener.class));
        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "click",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(new InternalClickListener() {
                    @Override
                    public void onClick(Position position) {
                        Intent intent = new Intent();
                        intent.setAction(MARKER_CLICKED_ACTION);
                        intent.putExtra(COORDINATION_ID, coordinationId);
                        // Click broadcasts carry no position, only the ids needed to find the
                        // clicked map view.
                        intent.putExtra(MAP_VIEW_UUID, mapViewUuid);
                        LocalBroadcastManager.getInstance(DorvoMex.shared.context).sendBroadcast(intent);
                    }
                }, InternalClickListener.class));
    }

    public void remove() {
        // Wrapping null in an array passes one null argument to the varargs call rather than a
        // null argument array, detaching the marker from its map.
        javaScriptProxyObject.callJavaScriptMethod("setMap", new Object[]{null});
    }

    @Override
    void setValues() {
        // Sends the whole options object, not just the field that changed.
        javaScriptProxyObject.callJavaScriptMethod("setValues", options);
    }

}
