/*
 * Provides a view holder that keeps its root view typed as V, so subclasses get the concrete view
 * type back from getView without casting. Each constructor chain ends at the one that stores the
 * view.
 */
package com.dorvomex.sdk.internal.maps.view;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GenericViewHolder<V extends View> extends ViewHolder
{
    private final V view;

    protected GenericViewHolder(ViewGroup parent, @LayoutRes int layoutId)
    {
        this(LayoutInflater.from(parent.getContext()), parent, layoutId);
    }

    protected GenericViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId)
    {
        // The cast to V is unchecked, so a layout whose root is not a V is not rejected here; the
        // failure only surfaces where getView's result is used as V.
        this((V)inflater.inflate(layoutId, parent, false));
    }

    protected GenericViewHolder(V view)
    {
        super(view);
        this.view = view;
    }

    @Override
    public final V getView()
    {
        return view;
    }
}
