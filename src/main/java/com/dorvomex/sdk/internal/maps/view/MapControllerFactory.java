/*
 * Builds a MapController in four steps. It wraps the context in an AppCompat theme, inflates
 * through that themed context, and feeds the builder the environment, map, JavaScript map,
 * JavaScript map view and venue. Finally it gives the controller's view a reference back to the
 * controller. Only the static factory method is usable, since the constructor is private.
 */
package com.dorvomex.sdk.internal.maps.view;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.maps.implementation.DefaultMap;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.dorvomex.sdk.maps.implementation.JavaScriptMap;
import com.dorvomex.sdk.maps.implementation.JavaScriptMapView;
import com.dorvomex.sdk.maps.view.MapView;

/**
 * Builds a map view with its controller for a loaded map. The view is inflated under an AppCompat
 * theme, which its floating buttons and sheets need.
 */
public final class MapControllerFactory {

    private MapControllerFactory() {
    }

    public static MapView createMapView(Context context, JavaScriptEnvironment javaScriptEnvironment, DefaultMap map,
                                        JavaScriptMap javaScriptMap, JavaScriptMapView javaScriptMapView, DefaultVenue venue) {
        // Layouts inflated through this wrapper resolve their attributes against the AppCompat
        // light theme, whatever theme the given context has.
        Context themed = new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar);
        // The builder gets an inflater bound to the themed context, not the caller's, so every
        // view it inflates is themed.
        MapController mapController = new MapController.MapControllerBuilder(LayoutInflater.from(themed), null)
                .setJavaScriptEnvironment(javaScriptEnvironment)
                .setMap(map)
                .setJavaScriptMap(javaScriptMap)
                .setJavaScriptMapView(javaScriptMapView)
                .setVenue(venue)
                .build();
        // The view comes from the controller that built it.
        MapView mapView = mapController.getMapView();
        // Links the view back to its controller before the view is handed out, so the caller
        // receives both already wired together.
        mapView.setMapController(mapController);
        return mapView;
    }
}
