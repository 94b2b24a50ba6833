/*
 * Presents one logical marker that is mirrored on several map controllers at once. Each controller
 * gets its own child marker, created from the same options and tagged with a random coordination
 * id. Setters update the stored options and then fan out to every child. Drags and clicks on any
 * child arrive as local broadcasts carrying that id, so the two receivers handle only this
 * marker's events: a drag moves all children, and a click is reported with the tapped view.
 * updateMapViews adds and drops children as controllers change, and remove tears down children and
 * receivers.
 */
package com.dorvomex.sdk.maps.implementation.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.internal.maps.view.MapController;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.view.MapView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CoordinatingMarker extends AbstractMarker {

    /**
     * One child marker per controller; its values are what setValues and the setters iterate over.
     */
    private final Map<MapController, com.dorvomex.sdk.maps.model.Marker> mapViewsToMarkers = new HashMap<>();

    /**
     * Maps the string a click broadcast uses to name its map view back to the controller; keys
     * come from getVenueId when a controller is added.
     */
    private final Map<String, MapController> uuidsToMapViews = new HashMap<>();

    /**
     * Random per instance and passed to every child, so broadcasts from other coordinating markers
     * are ignored.
     */
    private final String coordinationId;

    private BroadcastReceiver markerMovedReceiver;

    private BroadcastReceiver markerClickedReceiver;

    /**
     * Starts false because the constructor registers both receivers; it stops a second unregister
     * and tells updateMapViews when to register again.
     */
    private boolean receiversUnregistered;

    private OnCoordinatingMarkerClickedListener onCoordinatingMarkerClickedListener;

    public interface OnCoordinatingMarkerClickedListener {
        void onClick(MapView mapView);
    }

    public com.dorvomex.sdk.maps.implementation.overlay.CoordinatingMarker.OnCoordinatingMarkerClickedListener getOnCoordinatingMarkerClickedListener() {
        return onCoordinatingMarkerClickedListener;
    }

    public void setOnCoordinatingMarkerClickedListener(com.dorvomex.sdk.maps.implementation.overlay.CoordinatingMarker.OnCoordinatingMarkerClickedListener onCoordinatingMarkerClickedListener) {
        this.onCoordinatingMarkerClickedListener = onCoordinatingMarkerClickedListener;
    }

    public CoordinatingMarker(Options options, List<MapController> mapViews) {
        super(options);
        coordinationId = UUID.randomUUID().toString();
        updateMapViews(mapViews);
        initializeMarkerMovedListener();
        initializeMarkerClickedListener();
    }

    private void initializeMarkerMovedListener() {
        markerMovedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(coordinationId.equals(intent.getStringExtra(JavaScriptMarker.COORDINATION_ID))) {
                    String positionJson = intent.getStringExtra(JavaScriptMarker.MARKER_MOVED_POSITION);

                    // Goes through this class's setPosition, so a drag on one map moves the marker
                    // on every map, including the one that sent the event.
                    setPosition(new Gson().fromJson(positionJson, Position.class));
                }
            }
        };
        LocalBroadcastManager.getInstance(DorvoMex.shared.context).registerReceiver(markerMovedReceiver, new IntentFilter(JavaScriptMarker.MARKER_MOVED_ACTION));
    }

    private void initializeMarkerClickedListener() {
        markerClickedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(coordinationId.equals(intent.getStringExtra(JavaScriptMarker.COORDINATION_ID))) {
                    String mapViewUuid = intent.getStringExtra(JavaScriptMarker.MAP_VIEW_UUID);

                    Logger.debug("Marker clicked: " + this);

                    if(getOnCoordinatingMarkerClickedListener() != null) {
                        getOnCoordinatingMarkerClickedListener().onClick(uuidsToMapViews.get(mapViewUuid).getView());
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(DorvoMex.shared.context).registerReceiver(markerClickedReceiver, new IntentFilter(JavaScriptMarker.MARKER_CLICKED_ACTION));
    }

    /**
     * Passing an empty list removes every child marker; the flag makes a second call skip
     * unregistering.
     */
    public void remove() {
        updateMapViews(new ArrayList<>());
        if(!receiversUnregistered) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(DorvoMex.shared.context);
            broadcastManager.unregisterReceiver(markerMovedReceiver);
            broadcastManager.unregisterReceiver(markerClickedReceiver);
            receiversUnregistered = true;
        }
    }

    private Collection<Marker> ownedMarkers() {
        return mapViewsToMarkers.values();
    }

    public void updateMapViews(List<MapController> mapViews) {
        // keySet is a live view of the map, so after the additions below it also holds the new
        // controllers; they are in mapViews, so the removal set still excludes them.
        Set<MapController> existingMapViews = mapViewsToMarkers.keySet();

        // Set difference on both sides: with existing A and B and new list [B, C], C gets a child
        // here, A loses its child below, and B is left alone. Duplicates in mapViews collapse in
        // the set.
        final Set<MapController> addedMapViews = new HashSet<>(mapViews);
        addedMapViews.removeAll(existingMapViews);

        for(MapController addedMapView : addedMapViews) {
            mapViewsToMarkers.put(addedMapView, addedMapView.addCircle(options, coordinationId));
            uuidsToMapViews.put(addedMapView.getVenueId(), addedMapView);
        }

        final Set<MapController> removedMapViews = new HashSet<>(existingMapViews);
        removedMapViews.removeAll(mapViews);
        for(MapController addedMapView : removedMapViews) {
            mapViewsToMarkers.remove(addedMapView).remove();
            uuidsToMapViews.remove(addedMapView.getVenueId());
        }

        // Receivers are registered afresh only after remove has unregistered them and only when
        // there is at least one controller again; an empty list keeps them off.
        if(receiversUnregistered && !mapViews.isEmpty()) {
            receiversUnregistered = false;
            initializeMarkerMovedListener();
            initializeMarkerClickedListener();
        }
    }

    @Override
    void setValues() {
        // Each child is cast to AbstractMarker to reach the package-private setValues, so children
        // returned by addCircle must be AbstractMarker subclasses.
        for(Marker marker : ownedMarkers()) {
            ((AbstractMarker)marker).setValues();
        }
    }

    @Override
    public void setPosition(Position position) {
        // super stores the value and pushes all options to each child through setValues; the loop
        // then also calls each child's own setter with the value.
        super.setPosition(position);
        for(Marker marker : ownedMarkers()) {
            marker.setPosition(position);
        }
    }

    @Override
    public void setIcon(Icon icon) {
        super.setIcon(icon);
        for(Marker marker : ownedMarkers()) {
            marker.setIcon(icon);
        }
    }

    @Override
    public void setSymbol(Symbol symbol) {
        super.setSymbol(symbol);
        for(Marker marker : ownedMarkers()) {
            marker.setSymbol(symbol);
        }
    }

    @Override
    public void setClickable(Boolean clickable) {
        super.setClickable(clickable);
        for(Marker marker : ownedMarkers()) {
            marker.setClickable(clickable);
        }
    }

    @Override
    public void setDraggable(Boolean draggable) {
        super.setDraggable(draggable);
        for(Marker marker : ownedMarkers()) {
            marker.setDraggable(draggable);
        }
    }

    @Override
    public void setOpacity(Double opacity) {
        super.setOpacity(opacity);
        for(Marker marker : ownedMarkers()) {
            marker.setOpacity(opacity);
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        super.setVisible(visible);
        for(Marker marker : ownedMarkers()) {
            marker.setVisible(visible);
        }
    }

    @Override
    public void setZIndex(Integer zIndex) {
        super.setZIndex(zIndex);
        for(Marker marker : ownedMarkers()) {
            marker.setZIndex(zIndex);
        }
    }
}
