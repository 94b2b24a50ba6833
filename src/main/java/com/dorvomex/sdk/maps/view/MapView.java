/*
 * Provides the map widget and the callback types its users implement. The view holds one
 * MapController and forwards every call to it. The position, radius, POI sheet and listener
 * setters all throw until setMapController has bound a controller, while close and onBackPressed
 * do nothing without one. hideAllWidgets is the only method that works on the view's own children.
 * Mode turns the controller's mode into this public enum by constant name.
 */
package com.dorvomex.sdk.maps.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;
import com.dorvomex.sdk.internal.maps.view.MapController;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.Venue;

import java.util.List;

/**
 * The view that shows a venue map with its search bar, level selector, navigation and POI sheet.
 * Map views come from AirportDatabase.loadAirportAndMap; everything they do goes through their
 * controller.
 */
public class MapView extends FrameLayout {

    public interface OnReadyListener {
        void onReady();
    }

    public interface OnClickAtPositionListener {
        void onClickAtPosition(Position position);
    }

    public interface OnClickPoiListener {
        void onClickPoi(Position position, String poiId);
    }

    public interface OnRadiusChangedListener {
        void onRadiusChanged(double radius);
    }

    public interface OnCenterPositionChangedListener {
        void onCenterPositionChanged(Position position);
    }

    public interface OnPoiPhoneClickedListener {
        void onPoiPhoneClicked(String phone);
    }

    public interface OnPoiUrlClickedListener {
        void onPoiUrlClicked(String url);
    }

    public interface OnSupplyCurrentActivityListener {
        Activity onSupplyCurrentActivity();
    }

    public interface OnModeChangedListener {
        void onModeChanged(Mode mode);
    }

    /**
     * Gets the POI whose sheet held the button and the definition that was clicked, so the handler
     * can tell buttons apart by id.
     */
    public interface OnExtraButtonForPoiPopupClickedListener {
        void onExtraButtonForPoiPopupClicked(POI poi, ExtraButtonsForPoiPopupHandler.ButtonDefinition buttonDefinition);
    }

    public interface OnMenuButtonClickedListener {
        void onMenuButtonClicked(POI poi, MenuButtonHandler.MenuButtonDefinition menuButtonDefinition);
    }

    /**
     * Supplies the extra buttons shown in the sheet of a POI.
     */
    public interface ExtraButtonsForPoiPopupHandler {
        List<ButtonDefinition> getExtraButtonsForPoiPopup(POI poi);

        /**
         * Public mutable fields. The click listener receives a ButtonDefinition, so its id
         * identifies which extra button was pressed.
         */
        class ButtonDefinition {
            public String id;
            public String text;

            public ButtonDefinition(String id, String text) {
                this.id = id;
                this.text = text;
            }
        }
    }

    /**
     * Supplies the menu buttons shown in the sheet of a POI.
     */
    public interface MenuButtonHandler {
        List<MenuButtonDefinition> getMenuButtons(POI poi);

        /**
         * Same shape as ButtonDefinition, used for the sheet's menu buttons and passed to
         * OnMenuButtonClickedListener.
         */
        class MenuButtonDefinition {
            public String id;
            public String text;

            public MenuButtonDefinition(String id, String text) {
                this.id = id;
                this.text = text;
            }
        }
    }

    /**
     * What the map view is showing.
     */
    public enum Mode {
        Normal,
        POI,
        Navigation,
        FlightStatus,
        LevelSelector,
        Directions,
        NavigationSummary,
        Search;

        /**
         * Maps the controller's mode by constant name: null gives Normal, and a constant named POI
         * gives POI. valueOf throws IllegalArgumentException for a name this enum lacks, so both
         * enums must keep the same names.
         */
        public static Mode facadeFromUnderlying(ModeHolder.Mode mode) {
            return mode == null ? Normal : valueOf(mode.name());
        }
    }

    /**
     * Null until setMapController runs; the constructors never set it.
     */
    private MapController mapController;

    public MapView(Context context) {
        super(context);
    }

    /**
     * None of the constructors binds a controller. The two taking an AttributeSet are the ones
     * Android uses when the view is inflated from a layout.
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the view to the controller that drives it (done once, when the map is built).
     */
    public void setMapController(MapController mapController) {
        // Replaces any earlier controller; passing null makes controller() throw again.
        this.mapController = mapController;
    }

    public MapController getMapController() {
        return mapController;
    }

    /**
     * Guard for every forwarding method. It throws IllegalStateException while no controller is
     * bound, so listeners set too early fail loudly rather than being lost.
     */
    private MapController controller() {
        if (mapController == null) {
            throw new IllegalStateException("This map view has no map loaded");
        }
        return mapController;
    }

    /**
     * @return whether the map consumed the back press (closed a sheet or an overlay)
     */
    public boolean onBackPressed() {
        // Without a controller this returns false, so the host handles the back press itself.
        return mapController != null && mapController.isMapReady();
    }

    public void close() {
        // Does nothing when no controller is bound, so it may be called before a map loads.
        if (mapController != null) {
            mapController.close();
        }
    }

    /**
     * Hides the search bar, the level selector and the navigation overlays: only the map stays.
     */
    public void hideAllWidgets() {
        // Looked up inside this view's hierarchy, and an id the current layout lacks is skipped.
        // GONE also frees the widgets' layout space, and nothing here shows them again.
        int[] widgets = {R.id.ll_map_view_search_overlay, R.id.ll_map_view_levels_overlay, R.id.ll_map_view_navigation_overlay};
        for (int id : widgets) {
            View widget = findViewById(id);
            if (widget != null) {
                widget.setVisibility(View.GONE);
            }
        }
    }

    public void setPositioningEnabled(Venue venue, boolean enabled) {
        // The controller check runs first. After it, the venue must be an Airport; any other Venue
        // throws ClassCastException at the cast.
        controller().setAirport((com.dorvomex.sdk.maps.model.Airport) venue, enabled);
    }

    public void setCenterPosition(Position position) {
        controller().centerOn(position);
    }

    public void setRadius(double radius) {
        controller().setRadius(radius);
    }

    /**
     * Selects the POI with that id and opens its sheet.
     */
    public void showPoiPopup(String poiId) {
        controller().setVenueId(poiId);
    }

    public void setOnReadyListener(OnReadyListener onReadyListener) {
        // Like every setter below, it only forwards to the controller and so throws
        // IllegalStateException if none is bound yet.
        controller().setOnReadyListener(onReadyListener);
    }

    public void setOnClickPoiListener(OnClickPoiListener onClickPoiListener) {
        controller().setOnClickPoiListener(onClickPoiListener);
    }

    public void setOnClickAtPositionListener(OnClickAtPositionListener onClickAtPositionListener) {
        controller().setOnClickAtPositionListener(onClickAtPositionListener);
    }

    public void setOnRadiusChangedListener(OnRadiusChangedListener onRadiusChangedListener) {
        controller().setOnRadiusChangedListener(onRadiusChangedListener);
    }

    public void setOnCenterPositionChangedListener(OnCenterPositionChangedListener onCenterPositionChangedListener) {
        controller().setOnCenterPositionChangedListener(onCenterPositionChangedListener);
    }

    public void setOnSupplyCurrentActivityListener(OnSupplyCurrentActivityListener onSupplyCurrentActivityListener) {
        controller().setOnSupplyCurrentActivityListener(onSupplyCurrentActivityListener);
    }

    public void setOnPoiPhoneClickedListener(OnPoiPhoneClickedListener onPoiPhoneClickedListener) {
        controller().setOnPoiPhoneClickedListener(onPoiPhoneClickedListener);
    }

    public void setOnPoiUrlClickedListener(OnPoiUrlClickedListener onPoiUrlClickedListener) {
        controller().setOnPoiUrlClickedListener(onPoiUrlClickedListener);
    }

    public void setOnModeChangedListener(OnModeChangedListener onModeChangedListener) {
        controller().setOnModeChangedListener(onModeChangedListener);
    }

    public void setExtraButtonsForPoiPopupHandler(ExtraButtonsForPoiPopupHandler handler) {
        controller().setExtraButtonsHandler(handler);
    }

    public void setMenuButtonHandler(MenuButtonHandler handler) {
        controller().setMenuButtonHandler(handler);
    }

    public void setOnExtraButtonForPoiPopupClickedListener(OnExtraButtonForPoiPopupClickedListener listener) {
        // The click listener is set separately from the handler that supplies the buttons; setting
        // one does not set the other here.
        controller().setOnExtraButtonClickedListener(listener);
    }

    public void setOnMenuButtonClickedListener(OnMenuButtonClickedListener listener) {
        controller().setOnMenuButtonClickedListener(listener);
    }
}
