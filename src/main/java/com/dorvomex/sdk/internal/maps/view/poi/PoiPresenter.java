/*
 * Declares the public contract for the POI sheet: binding a venue and POI, showing, hiding,
 * collapsing and reading the sheet state, and registering listeners and handlers for the close,
 * header, directions, share, menu and extra buttons. The package-private constructor keeps
 * subclasses inside this package, and PresenterBuilder is how callers obtain an instance.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.view.View;

import com.dorvomex.sdk.internal.maps.view.GenericViewHolder;
import com.dorvomex.sdk.internal.widget.LLBottomSheetBehavior;
import com.dorvomex.sdk.internal.widget.poi.PoiView;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.view.MapView;

public abstract class PoiPresenter extends GenericViewHolder<PoiView>
{
    abstract public void reset();

    abstract public void setCloseClickListener(View.OnClickListener listener);

    abstract public void setSheetCallback(LLBottomSheetBehavior.BottomSheetCallback callback);

    abstract public void bind(Venue venue, POI poi);

    abstract public void setExtraButtonsHandler(MapView.ExtraButtonsForPoiPopupHandler handler);

    abstract public void setMenuButtonHandler(MapView.MenuButtonHandler handler);

    abstract public void setExtraButtonClickListener(MapView.OnExtraButtonForPoiPopupClickedListener listener);

    abstract public void setMenuButtonClickListener(MapView.OnMenuButtonClickedListener listener);

    abstract public POI getPoi();

    abstract public void setHeaderClickListener(View.OnClickListener listener);

    abstract public void collapse();

    abstract public void setDirectionsClickListener(View.OnClickListener listener);

    abstract public int getSheetState();

    abstract public void setShareClickListener(View.OnClickListener listener);

    abstract public void show();

    abstract public void hide();

    PoiPresenter(PoiView view) {
        super(view);
    }

    public static final class PresenterBuilder
    {
        private PoiView view;

        public PresenterBuilder setView(PoiView view) {
            this.view = view;
            return this;
        }

        /**
         * Always builds a PoiSheet from the stored view; if setView was never called, the view
         * passed on is null.
         */
        public PoiPresenter build() {
            return new PoiSheet(view);
        }
    }
}
