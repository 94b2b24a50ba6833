/*
 * Base class for the parts of the POI sheet. Each subclass wraps a section view and fills it for a
 * venue and POI in bind.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.internal.maps.view.ViewHolder;

abstract class PoiSection extends ViewHolder
{

    protected PoiSection(ViewGroup parent, @LayoutRes int layoutId)
    {
        super(parent, layoutId);
    }

    protected PoiSection(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId)
    {
        super(inflater, parent, layoutId);
    }

    protected PoiSection(View view)
    {
        super(view);
    }

    /**
     * Package-private, so only sections in this package implement or call it; venue is passed so
     * sections can resolve data such as floors.
     */
    abstract void bind(Venue venue, POI poi);
}
