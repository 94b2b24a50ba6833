/*
 * Fills a POI sheet section with buttons on each bind. It asks the extra-buttons handler, then the
 * menu-button handler, for the POI's definitions and adds one button per definition in that order.
 * Taps go to the matching click listener. Handlers and listeners come from setters, and the
 * activity supplier arrives over the default EventBus, to which the section registers in its
 * constructor. A bind with no buttons hides the section.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvomex.sdk.internal.maps.models.SupplyActivityEvent;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.view.MapView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The buttons the app adds to a POI sheet: one per extra button and per menu button its handlers
 * give for the POI. A tap is reported to the matching listener. The section hides when there are
 * no buttons.
 */
public final class PoiExtraButtonsSection extends PoiSection
{
    private final ViewGroup container;
    private MapView.ExtraButtonsForPoiPopupHandler extraButtonsHandler;
    private MapView.MenuButtonHandler menuButtonHandler;
    private MapView.OnExtraButtonForPoiPopupClickedListener extraButtonClickListener;
    private MapView.OnMenuButtonClickedListener menuButtonClickListener;
    /**
     * Package-private and null until a SupplyActivityEvent arrives. Each later event replaces it.
     */
    MapView.OnSupplyCurrentActivityListener supplyCurrentActivityListener;

    PoiExtraButtonsSection(View itemView)
    {
        super(itemView);
        container = (ViewGroup) itemView;
        // The guard avoids a second register call for an object already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onSupplyActivity(SupplyActivityEvent event)
    {
        supplyCurrentActivityListener = event.getListener();
    }

    /**
     * Handlers set here are used from the next bind on. Buttons already shown stay as they are.
     */
    void setExtraButtonsHandler(MapView.ExtraButtonsForPoiPopupHandler handler)
    {
        extraButtonsHandler = handler;
    }

    void setMenuButtonHandler(MapView.MenuButtonHandler handler)
    {
        menuButtonHandler = handler;
    }

    /**
     * The click listeners are read when a button is tapped, not when it is bound, so a listener
     * set after bind still receives taps.
     */
    void setExtraButtonClickListener(MapView.OnExtraButtonForPoiPopupClickedListener listener)
    {
        extraButtonClickListener = listener;
    }

    void setMenuButtonClickListener(MapView.OnMenuButtonClickedListener listener)
    {
        menuButtonClickListener = listener;
    }

    @Override
    void bind(Venue venue, final POI poi)
    {
        // Clears the previous POI's buttons, so rebinding does not stack old ones.
        container.removeAllViews();
        // A missing handler, or a null list from it, adds no extra buttons.
        List<MapView.ExtraButtonsForPoiPopupHandler.ButtonDefinition> extraButtons =
                extraButtonsHandler == null ? null : extraButtonsHandler.getExtraButtonsForPoiPopup(poi);
        if (extraButtons != null) {
            for (final MapView.ExtraButtonsForPoiPopupHandler.ButtonDefinition definition : extraButtons) {
                // Each click listener captures this bind's poi and definition, so a tap reports
                // the POI the sheet showed when the button was made.
                addButton(definition.text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, the tap does nothing.
                        if (extraButtonClickListener != null) {
                            extraButtonClickListener.onExtraButtonForPoiPopupClicked(poi, definition);
                        }
                    }
                });
            }
        }
        // Menu buttons are asked for after the extra buttons, so they appear below or after them
        // in the container.
        List<MapView.MenuButtonHandler.MenuButtonDefinition> menuButtons =
                menuButtonHandler == null ? null : menuButtonHandler.getMenuButtons(poi);
        if (menuButtons != null) {
            for (final MapView.MenuButtonHandler.MenuButtonDefinition definition : menuButtons) {
                addButton(definition.text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuButtonClickListener != null) {
                            menuButtonClickListener.onMenuButtonClicked(poi, definition);
                        }
                    }
                });
            }
        }
        // For example, two extra buttons and no menu buttons leave two children and make the
        // section VISIBLE. With none at all it becomes GONE, so the section takes no space.
        setVisibility2(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addButton(String text, View.OnClickListener listener)
    {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        // Each button takes its text's size, with margin-capable params. It is appended in call
        // order.
        container.addView(button, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
