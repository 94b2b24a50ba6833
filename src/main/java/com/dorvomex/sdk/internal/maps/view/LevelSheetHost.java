/*
 * Chains default methods so an overlay overrides one link and inherits the rest. Back presses go
 * from handleBackPressed to onBackPressed to collapseIfExpanded, and teardown goes from onDestroy
 * to release to detach.
 */
package com.dorvomex.sdk.internal.maps.view;

import com.dorvomex.sdk.internal.maps.events.SearchOverlayListener;

import org.greenrobot.eventbus.EventBus;

/**
 * An overlay of the map view (search bar, level sheet, navigation, markers). The map view asks
 * its overlays, newest first, to consume the back button, and destroys them with the view. Every
 * step has a default, so an overlay overrides only what it does differently.
 */
public interface LevelSheetHost extends SearchOverlayListener {

    /**
     * @return whether the overlay consumed the back press
     */
    default boolean handleBackPressed() {
        // Overriding onBackPressed or collapseIfExpanded changes this result. Overriding this
        // method cuts the rest of the chain off.
        return onBackPressed();
    }

    default boolean onBackPressed() {
        return collapseIfExpanded();
    }

    /**
     * @return whether an expanded sheet of the overlay was collapsed
     */
    default boolean collapseIfExpanded() {
        return false;
    }

    /**
     * Overriding release without calling detach leaves the overlay registered on the default bus.
     */
    default void onDestroy() {
        release();
    }

    default void release() {
        detach();
    }

    /**
     * Stops the overlay from receiving events.
     */
    default void detach() {
        // The check keeps detach harmless on an overlay that never registered or has already
        // detached, so it can run more than once.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Whether the overlay holds the camera where it is (no recentring on position updates).
     */
    default boolean isCameraLocked() {
        return false;
    }

    /**
     * Overlays without markers have none to clear.
     */
    @Override
    default void clearMarkers() {
    }
}
