/*
 * Lets callers add markers to a venue map, set its radius and centre, listen for marker clicks and
 * list the views showing it.
 */
package com.dorvomex.sdk.maps.model;

import com.dorvomex.sdk.maps.view.MapView;

import java.util.List;

/**
 * A venue map shown in one or more map views.
 */
public interface Map {

    interface OnMarkerClickedListener {
        void onMarkerClick(Marker marker, MapView mapView);
    }

    Marker addMarker(Marker.Options options);

    void setRadius(double radius);

    void setCenterPosition(Position position);

    void setOnMarkerClickedListener(OnMarkerClickedListener onMarkerClickedListener);

    List<MapView> getMapViews();
}
