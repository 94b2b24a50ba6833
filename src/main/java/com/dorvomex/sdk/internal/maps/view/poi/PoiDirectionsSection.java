/*
 * Wraps the directions floating action button so that a click listener can be attached; bind
 * leaves the button unchanged for every POI.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;

final class PoiDirectionsSection extends PoiSection
{
    private final FloatingActionButton button;

    PoiDirectionsSection(View itemView)
    {
        super(itemView);
        button = findViewById(R.id.directionsFab);
    }

    void setClickListener(View.OnClickListener listener)
    {
        button.setOnClickListener(listener);
    }

    /**
     * No POI data affects the button, so binding is a no-op.
     */
    @Override
    void bind(Venue venue, POI poi)
    {

    }
}
