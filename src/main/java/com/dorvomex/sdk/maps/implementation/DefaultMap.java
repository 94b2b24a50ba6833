/*
 * Ties a venue's map to a single map view and answers marker clicks on it. The constructor
 * attaches itself to the venue, builds its one map view through the factory and registers a
 * local-broadcast receiver, and close() undoes that registration. Each marker added here gets a
 * fresh random coordination id, which is stored with the marker. A click broadcast carrying that
 * id is mapped back to the marker and passed to the listener together with the map view. Radius
 * and centre calls go straight to the page's map.
 */
package com.dorvomex.sdk.maps.implementation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.internal.maps.view.MapControllerFactory;
import com.dorvomex.sdk.maps.implementation.overlay.JavaScriptMarker;
import com.dorvomex.sdk.maps.model.Map;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.view.MapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The map of a venue, shown in one map view built over the page's map and map view.
 */
public class DefaultMap implements Map {

    private final DefaultVenue venue;
    private final JavaScriptMap javaScriptMap;
    private final JavaScriptMapView javaScriptMapView;
    private final List<MapView> mapViews = new ArrayList<MapView>();
    /**
     * Only markers added through addMarker are in here, so a click on any other marker finds
     * nothing and is ignored.
     */
    private final java.util.Map<String, Marker> markersByCoordinationId = new HashMap<String, Marker>();
    private OnMarkerClickedListener onMarkerClickedListener;
    /**
     * Every DefaultMap registers for the same action, so each one sees every marker click; an id
     * that belongs to another map finds nothing here and is dropped.
     */
    private final BroadcastReceiver markerClickedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMarkerClicked(intent.getStringExtra(JavaScriptMarker.COORDINATION_ID));
        }
    };

    public DefaultMap(DefaultVenue venue, JavaScriptMap javaScriptMap, JavaScriptMapView javaScriptMapView) {
        this.venue = venue;
        this.javaScriptMap = javaScriptMap;
        this.javaScriptMapView = javaScriptMapView;
        venue.attachMap(this);
        mapViews.add(MapControllerFactory.createMapView(DorvoMex.shared.context, javaScriptMap.getJavaScriptEnvironment(),
                this, javaScriptMap, javaScriptMapView, venue));
        // Registered after the map view is made, since a click hands the listener mapViews.get(0).
        LocalBroadcastManager.getInstance(DorvoMex.shared.context).registerReceiver(markerClickedReceiver,
                new IntentFilter(JavaScriptMarker.MARKER_CLICKED_ACTION));
    }

    /** Stops answering marker clicks; its map view calls this when it closes. */
    public void close() {
        LocalBroadcastManager.getInstance(DorvoMex.shared.context).unregisterReceiver(markerClickedReceiver);
    }

    void onMarkerClicked(String coordinationId) {
        // A broadcast without the id extra gives null, which is handled the same way as an unknown
        // id.
        Marker marker = coordinationId == null ? null : markersByCoordinationId.get(coordinationId);
        if (marker != null && onMarkerClickedListener != null) {
            // The constructor adds one view, so index 0 is that view.
            onMarkerClickedListener.onMarkerClick(marker, mapViews.get(0));
        }
    }

    public DefaultVenue getVenue() {
        return venue;
    }

    public JavaScriptMap getJavaScriptMap() {
        return javaScriptMap;
    }

    public JavaScriptMapView getJavaScriptMapView() {
        return javaScriptMapView;
    }

    @Override
    public Marker addMarker(Marker.Options options) {
        // A random UUID per marker keeps ids apart between markers and between maps; the same id
        // goes to the page-side marker and into this lookup table.
        String coordinationId = UUID.randomUUID().toString();
        Marker marker = javaScriptMap.addMarker(options, coordinationId, javaScriptMapView.getUuid());
        markersByCoordinationId.put(coordinationId, marker);
        return marker;
    }

    @Override
    public void setRadius(double radius) {
        javaScriptMap.setRadius(radius);
    }

    @Override
    public void setCenterPosition(Position position) {
        javaScriptMap.setCenterPosition(position);
    }

    @Override
    public void setOnMarkerClickedListener(OnMarkerClickedListener onMarkerClickedListener) {
        this.onMarkerClickedListener = onMarkerClickedListener;
    }

    @Override
    public List<MapView> getMapViews() {
        return mapViews;
    }
}
