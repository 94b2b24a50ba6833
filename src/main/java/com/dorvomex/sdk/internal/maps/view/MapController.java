/*
 * Defines the control surface that map hosts call to drive a MapView, and a builder that creates
 * one. The controller holds the inflated MapView through GenericViewHolder, so getView returns it
 * already typed. The abstract methods cover map state (venue, airport, floor, locale, radius,
 * filters), camera moves, selection, listener registration, overlays and lifecycle calls such as
 * reset, release and close. MapControllerBuilder inflates the map layout when it is constructed.
 * It then collects optional collaborators through chained setters, and build hands all of them to
 * DefaultMapViewController, the only concrete type this code creates.
 */
package com.dorvomex.sdk.internal.maps.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.dorvomex.sdk.maps.implementation.JavaScriptMap;
import com.dorvomex.sdk.maps.implementation.JavaScriptMapView;
import com.dorvomex.sdk.maps.model.Airport;
import com.dorvomex.sdk.maps.model.Circle;
import com.dorvomex.sdk.maps.model.Flight;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.view.MapView;

import java.util.Collection;
import java.util.HashMap;

public abstract class MapController extends GenericViewHolder<MapView>
{
    /**
     * Package-private, so only subclasses in this package can extend the controller.
     */
    MapController(MapView mapView)
    {
        super(mapView);
    }

    public abstract void setRadius(double radius);
    public abstract void onModeChanged(ModeHolder.Mode selectionListener);
    public abstract void setAirport(Airport airport, boolean useDefaultLocale);
    public abstract void selectPoi(POI poi);
    public abstract void centerOn(Position position);
    public abstract void fitBounds(Position position1, Position position2);
    public abstract void setExtraButtonsHandler(MapView.ExtraButtonsForPoiPopupHandler ExtraButtonsForPoiPopupHandler);
    public abstract void setMenuButtonHandler(MapView.MenuButtonHandler MenuHandler);
    public abstract void setOnCenterPositionChangedListener(MapView.OnCenterPositionChangedListener onCenterPositionChangedListener);
    public abstract void setOnClickAtPositionListener(MapView.OnClickAtPositionListener onClickAtPositionListener);
    public abstract void setOnClickPoiListener(MapView.OnClickPoiListener onClickPoiListener);
    public abstract void setOnExtraButtonClickedListener(MapView.OnExtraButtonForPoiPopupClickedListener onExtraButtonForPoiPopupClickedListener);
    public abstract void setOnMenuButtonClickedListener(MapView.OnMenuButtonClickedListener onMenuButtonClickedListener);
    public abstract void setOnModeChangedListener(MapView.OnModeChangedListener onModeChangedListener);
    public abstract void setOnPoiPhoneClickedListener(MapView.OnPoiPhoneClickedListener onPoiPhoneClickedListener);
    public abstract void setOnPoiUrlClickedListener(MapView.OnPoiUrlClickedListener onPoiUrlClickedListener);
    public abstract void setOnRadiusChangedListener(MapView.OnRadiusChangedListener onRadiusChangedListener);
    public abstract void setOnReadyListener(MapView.OnReadyListener onReadyListener);
    public abstract void setOnSupplyCurrentActivityListener(MapView.OnSupplyCurrentActivityListener onSupplyCurrentActivityListener);
    public abstract void setVenueId(String defaultVENUE_ID);
    public abstract String getVenueId();

    public abstract void setTagFilters(Collection<String> tags);
    public abstract void setStyleOverrides(HashMap<String, String> styleOverrides);

    public abstract com.dorvomex.sdk.maps.model.Map getMap();

    public abstract void setLocale(String locale);
    public abstract void showFlights(Collection<Flight> flights);
    public abstract MapView getMapView();

    public abstract void setFloorId(String floorIdOfSelectedPOI);
    public abstract void reset();
    public abstract boolean isMapReady();
    public abstract void zoomIn();
    public abstract void zoomOut();
    public abstract void recenter();
    public abstract void clearSelection();
    public abstract void refresh();
    public abstract void release();

    public abstract void close();

    public abstract Circle addCircle(Circle.Options options, String tag);
    public abstract Marker addMarker(Marker.Options options, String tag);








    /**
     * Collects the dependencies for a controller; setters can be called in any order, each returns
     * the builder for chaining, and a repeated call replaces the earlier value.
     */
    public static class MapControllerBuilder
    {
        private final MapView mapView;

        /**
         * Any collaborator that was never set stays null and is passed to the controller as null.
         */
        private JavaScriptEnvironment javaScriptEnvironment;
        private com.dorvomex.sdk.maps.implementation.DefaultMap map;
        private com.dorvomex.sdk.maps.implementation.JavaScriptMap javaScriptMap;
        private JavaScriptMapView javaScriptMapView;
        private DefaultVenue venue;

        /**
         * Inflates with attachToRoot false, so the MapView gets layout params from parent but is
         * not added to it; the caller is responsible for attaching it.
         */
        protected MapControllerBuilder(LayoutInflater layoutInflater, ViewGroup parent)
        {
            // The cast throws ClassCastException if the root of ll_map_view is not a MapView.
            mapView = (MapView)layoutInflater.inflate(R.layout.ll_map_view, parent, false);
        }

        public MapControllerBuilder setJavaScriptEnvironment(JavaScriptEnvironment javaScriptEnvironment)
        {
            this.javaScriptEnvironment = javaScriptEnvironment;
            return this;
        }

        public MapControllerBuilder setMap(com.dorvomex.sdk.maps.implementation.DefaultMap map)
        {
            this.map = map;
            return this;
        }

        public MapControllerBuilder setJavaScriptMap(JavaScriptMap javaScriptMap)
        {
            this.javaScriptMap = javaScriptMap;
            return this;
        }

        public MapControllerBuilder setJavaScriptMapView(JavaScriptMapView javaScriptMapView)
        {
            this.javaScriptMapView = javaScriptMapView;
            return this;
        }

        public MapControllerBuilder setVenue(DefaultVenue venue)
        {
            this.venue = venue;
            return this;
        }

        /**
         * Every call creates a new DefaultMapViewController around the same MapView instance that
         * this builder inflated once.
         */
        public MapController build()
        {
            MapController mapController = new DefaultMapViewController(mapView, javaScriptEnvironment, map, javaScriptMap, javaScriptMapView, venue);
            return mapController;
        }
    }

}
