/*
 * Adds a callback type of the SDK's own and a setter that takes only that type, passing it to the
 * design library's BottomSheetBehavior. Everything else is inherited unchanged.
 */
package com.dorvomex.sdk.internal.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bottom sheet behaviour of the SDK's sheets; callbacks are given as the SDK's own callback
 * type.
 */
public class LLBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Abstract and empty, so SDK code extends this type, and such an object is still a library
     * callback.
     */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    public LLBottomSheetBehavior() {
        super();
    }

    /**
     * This constructor is needed when the behaviour is named in a layout's XML, which the platform
     * instantiates with a context and attributes.
     */
    public LLBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes only the SDK's callback type. The instance goes to the library as it is, and null is
     * not checked here.
     */
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        super.setBottomSheetCallback(callback);
    }
}
