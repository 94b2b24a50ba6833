/*
 * Loads airport data through JavaScript environments taken from a shared pool and hands the
 * results back to Java listeners. Each instance owns one environment. Once that environment
 * reports ready, the instance also gets a proxy for the JavaScript AirportDatabase class and a
 * native map data cache. Listing airports runs on the instance's own environment. Each airport
 * load acquires a fresh, uniquely named environment and a second instance bound to it, which makes
 * the JavaScript call once ready. Progress, failure and completion come back through generated
 * JavaScript callbacks, and close releases only this instance's environment to the pool.
 */
package com.dorvomex.sdk.maps.model;

import android.view.View;

import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.configuration.NativeMapDataCache;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironmentPool;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.implementation.DefaultAirport;
import com.dorvomex.sdk.maps.implementation.DefaultMap;
import com.dorvomex.sdk.maps.implementation.JavaScriptMap;
import com.dorvomex.sdk.maps.implementation.JavaScriptMapView;
import com.dorvomex.sdk.maps.view.MapView;

public class AirportDatabase {

    private static final String JAVA_SCRIPT_CLASS = "dorvomex.maps.AirportDatabase";

    /**
     * Static counters shared by all instances; they only grow, giving each acquired environment a
     * distinct name.
     */
    private static int airportDatabaseCount = 0;
    private static int venueCount = 0;

    private transient JavaScriptEnvironment javaScriptEnvironment;

    private transient JavaScriptProxyObject javaScriptProxyObject;

    private transient NativeMapDataCache nativeMapDataCache;

    /**
     * Defaults installed in the listener holder classes, so callers only set the listeners they
     * care about.
     */
    private static OnLoadedInitialViewListener defaultLoadedInitialViewListener() {
        return new OnLoadedInitialViewListener() {
            @Override
            public void onLoadedInitialView(View mapView) {

            }
        };
    }

    private static OnLoadProgressListener defaultLoadProgressListener() {
        return new OnLoadProgressListener() {
            @Override
            public void onLoadProgress(Integer i) {
                Logger.debug(String.format("Airport loading %d%% complete", i));
            }
        };
    }

    /**
     * With this default, a load failure throws an Error carrying the JavaScript message unless the
     * caller installs its own failure listener.
     */
    private static OnLoadFailedListener defaultLoadFailedListener() {
        return new OnLoadFailedListener() {
            @Override
            public void onLoadFailed(String errorMessage) {
                throw new Error(errorMessage);
            }
        };
    }
    public AirportDatabase() {
        // The first instance built this way gets an environment named airportdatabase-0, the next
        // airportdatabase-1, and so on.
        this.javaScriptEnvironment = JavaScriptEnvironmentPool.acquire(nextAirportDatabaseName());
        continueInitializingOnReady();
    }

    public AirportDatabase(JavaScriptEnvironment javaScriptEnvironment) {
        this.javaScriptEnvironment = javaScriptEnvironment;
        continueInitializingOnReady();
    }

    /**
     * Proxy and cache are created only when the environment is ready; each method that uses them
     * is itself deferred through an on-ready listener, and this one is registered first.
     */
    private void continueInitializingOnReady() {
        javaScriptEnvironment.registerOnReadyListener(new JavaScriptEnvironment.OnReadyListener() {
            @Override
            public void onReady() {
                nativeMapDataCache = new NativeMapDataCache(javaScriptEnvironment);
                javaScriptProxyObject = new JavaScriptProxyObject(javaScriptEnvironment, this, JAVA_SCRIPT_CLASS);
            }
        });
    }

    public void listAirports(final OnListAirportsListener onListAirportsListener) {
        // Deferred because listAirportsWhenReady needs the proxy and cache that exist only once
        // the environment is ready.
        javaScriptEnvironment.registerOnReadyListener(new JavaScriptEnvironment.OnReadyListener() {
            @Override
            public void onReady() {
                listAirportsWhenReady(onListAirportsListener);
            }
        });
    }

    private void listAirportsWhenReady(OnListAirportsListener onListAirportsListener) {
        // The cache is referred to by its uuid with a uuid: prefix, and the listener is wrapped so
        // JavaScript can call it with the venue list.
        javaScriptProxyObject.callJavaScriptMethod(
                "listAirportsForNativeApp",
                "uuid:" + nativeMapDataCache.getUuid(),
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(onListAirportsListener, OnListAirportsListener.class)
        );
    }

    public static interface OnListAirportsListener {
        public void onListAirports(VenueInfo[] venueInfos);
    }

    public void listAirports(OnListAirportsListener onListAirportsListener, String airportName) {
        listAirports(onListAirportsListener);
    }

    public static interface OnLoadAirportListener {
        public void onLoadAirport(Airport airport);
    }

    public static interface OnLoadProgressListener {
        public void onLoadProgress(Integer percent);
    }

    public static interface OnLoadFailedListener {
        public void onLoadFailed(String errorMessage);
    }

    /**
     * Shared base of the two listener holders, so defaultProgressCallback accepts either.
     */
    private static class OnLoadAirportProgressListeners {
        public OnLoadProgressListener loadProgressListener = defaultLoadProgressListener();

        public OnLoadFailedListener loadFailedListener = defaultLoadFailedListener();
    }

    public static class OnLoadAirportListeners extends OnLoadAirportProgressListeners {
        /**
         * No default: it is passed to the JavaScript load as given.
         */
        public OnLoadAirportListener loadCompletedListener;
    }

    public void loadAirport(String venueId, OnLoadAirportListener loadCompletedListener) {
        OnLoadAirportListeners onLoadAirportListeners = new OnLoadAirportListeners();
        onLoadAirportListeners.loadCompletedListener = loadCompletedListener;
        loadAirport(venueId, onLoadAirportListeners);
    }
    public void loadAirport(final String venueId, final OnLoadAirportListeners onLoadAirportListeners) {
        // A fresh environment per call: loading venue abc twice acquires abc-0 and abc-1 if no
        // other venue load came between, since the counter is shared by all venues.
        JavaScriptEnvironment venueJavaScriptEnvironment = JavaScriptEnvironmentPool.acquire(nextVenueName(venueId));
        // The new instance's constructor registers the ready listener that builds its proxy and
        // cache before the listener below is registered.
        final AirportDatabase airportDatabaseForVenue = new AirportDatabase(venueJavaScriptEnvironment);
        venueJavaScriptEnvironment.registerOnReadyListener(new JavaScriptEnvironment.OnReadyListener() {
            @Override
            public void onReady() {
                airportDatabaseForVenue.loadAirportWhenReady(venueId, onLoadAirportListeners);
            }
        });
    }

    private void loadAirportWhenReady(String venueId,
                              OnLoadAirportListeners onLoadAirportListeners) {
        javaScriptProxyObject.callJavaScriptMethod(
                "loadAirportForNativeApp",
                venueId,
                "uuid:" + nativeMapDataCache.getUuid(),
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(onLoadAirportListeners.loadCompletedListener, OnLoadAirportListener.class),
                defaultProgressCallback(javaScriptProxyObject, onLoadAirportListeners)

        );
    }

    /**
     * Wraps the holder's progress and failure listeners in a single JavaScript callback. A call
     * with -1 and a message goes to onLoadFailed. A call with 42 goes to onLoadProgress, and with
     * the default listener it logs that loading is 42% complete.
     */
    private JavaScriptProxyObject.JavaScriptCallbackToFakeClosure defaultProgressCallback(JavaScriptProxyObject javaScriptProxyObject, final OnLoadAirportProgressListeners onLoadAirportProgressListeners) {
        return javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(new InternalOnLoadAirportProgressListener() {
                    @Override
                    public void onLoadAirportProgress(Integer percent, String errorMessage) {
                        // A negative percentage signals a failed load
                        if (percent < 0) {
                            onLoadAirportProgressListeners.loadFailedListener.onLoadFailed(errorMessage);
                        } else {
                            onLoadAirportProgressListeners.loadProgressListener.onLoadProgress(percent);
                        }
                    }
                }, InternalOnLoadAirportProgressListener.class
        );
    }

    private interface InternalOnLoadAirportProgressListener {
        void onLoadAirportProgress(Integer percent, String errorMessage);
    }

    private interface InternalOnLoadAirportListener {
        void onLoadAirport(DefaultAirport airport);
    }

    public interface OnLoadCompletedListener {
        void onLoadCompleted(Airport airport, Map map, MapView mapView, Floor initialFloor, Marker initialMarker);
    }

    public interface OnLoadedInitialViewListener {
        void onLoadedInitialView(View mapView);
    }

    private interface InternalOnLoadAirportMapAndJavaScriptMapViewListener {
        void onLoadAirportMapAndJavaScriptMapView(Airport airport, JavaScriptMap javaScriptMap,
                                                  JavaScriptMapView javaScriptMapView, Position initialPosition, String eventType);
    }

    public static class OnLoadAirportAndMapListeners extends OnLoadAirportProgressListeners {

        public OnLoadedInitialViewListener loadedInitialViewListener = defaultLoadedInitialViewListener();

        public OnLoadCompletedListener loadCompletedListener;
    }

    public void loadAirportAndMap(final String venueId, final String position, final OnLoadAirportAndMapListeners listeners) {
        JavaScriptEnvironment venueJavaScriptEnvironment = JavaScriptEnvironmentPool.acquire(nextVenueName(venueId));
        final AirportDatabase airportDatabaseForVenue = new AirportDatabase(venueJavaScriptEnvironment);
        venueJavaScriptEnvironment.registerOnReadyListener(new JavaScriptEnvironment.OnReadyListener() {
            @Override
            public void onReady() {
                airportDatabaseForVenue.loadAirportAndMapWhenReady(venueId, position, listeners);
            }
        });
    }

    private void loadAirportAndMapWhenReady(String venueId, String initialPosition, final OnLoadAirportAndMapListeners listeners) {
        // Carries the airport, map, view, floor and marker from the initial-load event to the
        // full-load event, which only reads them; if full-load came first, all five would be null.
        class ClosureData {
            Airport airport;
            DefaultMap map;
            MapView mapView;
            Floor floor;
            Marker marker;
        }
        final ClosureData closureData = new ClosureData();

        InternalOnLoadAirportMapAndJavaScriptMapViewListener internalOnLoadAirportListener = new InternalOnLoadAirportMapAndJavaScriptMapViewListener() {
            @Override
            public void onLoadAirportMapAndJavaScriptMapView(Airport airport, JavaScriptMap javaScriptMap,
                                                             JavaScriptMapView javaScriptMapView, Position position, String eventType) {
                // Event types are compared ignoring case; any other type is ignored.
                if (eventType.equalsIgnoreCase("initial-load")) {
                    DefaultAirport defaultAirport = (DefaultAirport) airport;
                    closureData.map = new DefaultMap(defaultAirport, javaScriptMap, javaScriptMapView);
                    // The first map view of the new DefaultMap is the one reported as the initial
                    // view.
                    closureData.mapView = closureData.map.getMapViews().get(0);
                    closureData.airport = airport;
                    if (listeners.loadedInitialViewListener != null) {
                        listeners.loadedInitialViewListener.onLoadedInitialView(closureData.mapView);
                    }
                    // Without a starting position, floor and marker stay null and are passed as
                    // null on completion. With one, its building and floor ids pick the floor, and
                    // a fixed, non-clickable, non-draggable takeoff pin is added at that position.
                    if (position != null) {
                        Building building = defaultAirport.getBuilding(position.getBuildingId());
                        Floor floor = building.getFloor(position.getFloorId());
                        closureData.floor = floor;
                        Marker marker = closureData.map.addMarker(new Marker.Options()
                                .opacity(1.0)
                                .position(position)
                                .clickable(false)
                                .draggable(false)
                                .icon(new Marker.Icon()
                                        .url("images/pin-plane-takeoff.svg")
                                        .anchor(new Point(10.0, 9.5))
                                )
                        );
                        closureData.marker = marker;
                    }
                } else if (eventType.equalsIgnoreCase("full-load")) {
                    // Completion has no default listener and is called without a null check, so
                    // loadCompletedListener must be set before calling loadAirportAndMap.
                    listeners.loadCompletedListener.onLoadCompleted(
                            closureData.airport, closureData.map, closureData.mapView, closureData.floor, closureData.marker
                    );
                }
            }
        };
        JavaScriptProxyObject.JavaScriptCallbackToFakeClosure internalOnLoadAirportListenerProxy
                = javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                internalOnLoadAirportListener, InternalOnLoadAirportMapAndJavaScriptMapViewListener.class
        );
        JavaScriptProxyObject.JavaScriptCallbackToFakeClosure internalOnLoadAirportProgressListenerProxy = defaultProgressCallback(javaScriptProxyObject, listeners);

        // initialPosition is sent as the string the caller gave; the Position the callback
        // receives comes back from JavaScript.
        javaScriptProxyObject.callJavaScriptMethod(
                "loadAirportMapAndMapViewForNativeApp",
                venueId,
                initialPosition,
                "uuid:" + nativeMapDataCache.getUuid(),
                internalOnLoadAirportListenerProxy,
                internalOnLoadAirportProgressListenerProxy
        );
    }

    private String nextAirportDatabaseName() {
        return "airportdatabase-" + airportDatabaseCount++;
    }

    private String nextVenueName(String venueId) {
        return venueId + "-" + venueCount++;
    }

    /**
     * Releases only the environment this instance acquired or was given; environments acquired by
     * the load methods belong to the per-venue instances created there.
     */
    public void close() {
        JavaScriptEnvironmentPool.release(javaScriptEnvironment);
    }
}
