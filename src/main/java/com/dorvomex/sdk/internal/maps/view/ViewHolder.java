/*
 * Wraps one root view and gives helpers that reach its context, resources, visibility and child
 * views. The layout-id constructors inflate the layout, using the parent's context and without
 * attaching it, and then store the result. Subclasses such as the POI sections build on this to
 * find and fill their child views.
 */
package com.dorvomex.sdk.internal.maps.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvomex.sdk.internal.ViewUtils;

public class ViewHolder
{
    private final View view;

    protected ViewHolder(ViewGroup parent, @LayoutRes int layoutId)
    {
        // Gets the inflater from the parent's context so that the inflated view picks up that
        // context's theme and resources.
        this(LayoutInflater.from(parent.getContext()), parent, layoutId);
    }

    protected ViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId)
    {
        // Passing parent with attachToRoot false keeps the parent's layout params but leaves
        // adding the view to the caller.
        this(inflater.inflate(layoutId, parent, false));
    }

    protected ViewHolder(View view)
    {
        this.view = view;
    }

    public final void setVisibility2(int visibility)
    {
        view.setVisibility(visibility);
    }

    public final Context getContext()
    {
        return view.getContext();
    }

    public final Context getApplicationContext2()
    {
        return view.getContext().getApplicationContext();
    }

    public final Resources getResources2()
    {
        return view.getContext().getResources();
    }

    /**
     * The type parameter lets callers assign the result to any View subtype without a cast.
     */
    public final <T extends View> T findViewById(@IdRes int id)
    {
        return ViewUtils.findChildView(view, id);
    }

    /**
     * Left non-final so that GenericViewHolder can override it with a covariant return type.
     */
    public View getView()
    {
        return view;
    }
}
