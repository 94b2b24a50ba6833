/*
 * Presents a selected POI in a bottom sheet inside a CoordinatorLayout. The sheet is built from
 * header, images, extra buttons, description, hours and contact sections. bind refreshes the
 * sections only when the POI object changes, then collapses the sheet and scrolls to the top. The
 * inner PoiSheetBehavior recomputes the peek height after each measure from the header size, plus
 * the images block when the POI has image content. It also forwards state and slide events, first
 * to this sheet, which swaps the arrow icon, and then to an optional external callback.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.ViewUtils;
import com.dorvomex.sdk.internal.widget.LLBottomSheetBehavior;
import com.dorvomex.sdk.internal.widget.poi.PoiView;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.view.MapView;

final class PoiSheet extends PoiPresenter
{
    private final PoiHeaderSection header;
    private final PoiImagesHolder images;
    private final PoiExtraButtonsSection extraButtons;

    private final PoiDescriptionSection description;
    private final HoursViewHolder hours;
    private final PoiContactSection contact;
    private final NestedScrollView scrollView;
    /**
     * Installed on the view's layout params in the constructor; every open, collapse and hide goes
     * through it.
     */
    private final PoiSheetBehavior behavior;

    /**
     * Kept so that setPoi can skip rebinding when the same POI object is bound again.
     */
    private POI poi;

    /**
     * Starts true and is recomputed in updateContent; computeHeight and getCurrentHeight read it
     * to pick the peek height.
     */
    private boolean hasImage = true;
    /**
     * Header-only height. Once a value is stored it is kept while hasImage holds, and it is
     * recomputed each time while hasImage is false.
     */
    private int collapsedHeight;
    private int expandedHeight;
    private int sheetState;


    PoiSheet(PoiView view)
    {
        super(view);
        header = new PoiHeaderSection(findViewById(R.id.poi_header_container));
        images = new PoiImagesHolder(findViewById(R.id.poi_content_images_container));
        extraButtons = new PoiExtraButtonsSection(findViewById(R.id.poi_content_extra_buttons_container));
        description = new PoiDescriptionSection(findViewById(R.id.poi_content_description_container));
        hours = new HoursViewHolder(findViewById(R.id.poi_content_hours_container));
        contact = new PoiContactSection(findViewById(R.id.poi_content_contact_container));
        scrollView = findViewById(R.id.poi_content_scrollview);

        // The cast requires the sheet's view to be a direct child of a CoordinatorLayout; any
        // other layout params type throws ClassCastException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)view.getLayoutParams();
        behavior = new PoiSheetBehavior();
        params.setBehavior(behavior);
    }

    @Override
    public void reset()
    {
        behavior.hide();
    }

    @Override
    public POI getPoi()
    {
        return poi;
    }

    @Override
    public void bind(Venue venue, POI poi)
    {
        updateContent(venue, poi);
        behavior.collapse();
        // Collapsing and scrolling to the top happen even when updateContent returned early
        // because the POI was unchanged.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void setSheetCallback(LLBottomSheetBehavior.BottomSheetCallback callback)
    {
        behavior.setBottomSheetCallback(callback);
    }

    @Override
    public void collapse()
    {
        behavior.expand();
    }

    @Override
    public int getSheetState()
    {
        return behavior.getState();
    }

    @Override
    public void setCloseClickListener(View.OnClickListener listener)
    {
        header.arrowIcon.setOnClickListener(listener);
    }

    @Override
    public void setHeaderClickListener(View.OnClickListener listener)
    {
        // The same listener goes to both directions buttons, the one in the header and the one in
        // the images block, because only one of them is visible at a time.
        header.directions.setClickListener(listener);
        images.directionsPresenter.setClickListener(listener);
    }

    @Override
    public void show()
    {
        contact.hideEmptyFields();
    }

    @Override
    public void hide()
    {

        contact.showEmptyFields();
    }

    @Override
    public void setDirectionsClickListener(View.OnClickListener listener)
    {
        contact.setPhoneClickListener(listener);
    }

    @Override
    public void setShareClickListener(View.OnClickListener listener)
    {
        contact.setWebsiteClickListener(listener);
    }

    @Override
    public void setExtraButtonsHandler(MapView.ExtraButtonsForPoiPopupHandler ExtraButtonsForPoiPopupHandler)
    {
        extraButtons.setExtraButtonsHandler(ExtraButtonsForPoiPopupHandler);
    }

    @Override
    public void setMenuButtonHandler(MapView.MenuButtonHandler MenuHandler)
    {
        extraButtons.setMenuButtonHandler(MenuHandler);
    }

    @Override
    public void setMenuButtonClickListener(MapView.OnMenuButtonClickedListener onMenuButtonClickedListener)
    {
        extraButtons.setMenuButtonClickListener(onMenuButtonClickedListener);
    }

    @Override
    public void setExtraButtonClickListener(MapView.OnExtraButtonForPoiPopupClickedListener onExtraButtonForPoiPopupClickedListener)
    {
        extraButtons.setExtraButtonClickListener(onExtraButtonForPoiPopupClickedListener);
    }

    void onStateChanged(int newState)
    {
        // Repeated reports of the same state are ignored, so the icon only changes on a real
        // transition.
        if (this.sheetState != newState)
        {
            int oldState = this.sheetState;
            this.sheetState = newState;
            // Arrow points down while expanded and up once it leaves the expanded state
            int iconRes = -1;
            if (newState == 3)
            {
                iconRes = R.drawable.ll_ic_arrow_down_gray_30dp;
            }
            else if (oldState == 3)
            {
                iconRes = R.drawable.ll_ic_arrow_up_gray_30dp;
            }

            if (iconRes != -1)
            {
                header.arrowIcon.setImageResource(iconRes);
            }

        }
    }

    /**
     * Compares by reference, not equals, so a different POI object with equal content still counts
     * as a change and triggers a full rebind.
     */
    private boolean setPoi(POI poi)
    {
        boolean changed = false;
        if (this.poi != poi)
        {
            changed = true;
            this.poi = poi;
        }
        return changed;
    }

    private void updateContent(Venue venue, POI poi)
    {
        if (!setPoi(poi))
        {
            return;
        }
        header.bind(venue, poi);
        images.bind(venue, poi);
        extraButtons.bind(venue, poi);
        description.bind(venue, poi);
        hours.bind(venue, poi);
        contact.bind(venue, poi);

        // Image content needs both an image and a non-empty description; an image with a blank
        // description is handled as no image.
        hasImage = poi.getImage() != null && !ViewUtils.trimToEmpty(poi.getDescription()).isEmpty();

        if (hasImage)
        {
            // With image content the directions button in the images block is used, so the
            // header's copy is hidden; without it, the header copy is the only one shown.
            header.directions.setVisibility2(View.GONE);
            images.setVisibility2(View.VISIBLE);
            description.setVisibility2(View.VISIBLE);
        }
        else
        {
            header.directions.setVisibility2(View.VISIBLE);
            images.setVisibility2(View.GONE);
            description.setVisibility2(View.GONE);
        }
        // Uses the heights from the last computeHeight call; before the first measure both are 0,
        // and the next onMeasureChild corrects the value through syncHeight.
        behavior.setPeekHeight(getCurrentHeight());
    }




    /**
     * Adds top padding, arrow and header outer heights. For example, padding 8, arrow 30 and
     * header 72 give 110; with image content and images 200, the result is 310, which is stored as
     * expandedHeight.
     */
    int computeHeight()
    {
        int height = getView().getPaddingTop() + ViewUtils.getOuterHeight(header.arrowIcon) +
                ViewUtils.getOuterHeight(header.headerView);
        if (hasImage)
        {
            if (collapsedHeight == 0)
            {
                collapsedHeight = height;
            }
            height += ViewUtils.getOuterHeight(images.getView());
            expandedHeight = height;
        }
        else
        {
            collapsedHeight = height;
        }
        return height;
    }

    private int getCurrentHeight()
    {
        return hasImage ? expandedHeight : collapsedHeight;
    }

    /**
     * Bottom sheet behavior that starts hidden, can be hidden by the user and keeps its peek
     * height in line with the measured content.
     */
    private final class PoiSheetBehavior extends LLBottomSheetBehavior<PoiView>
    {
        private BottomSheetCallback callback;

        public PoiSheetBehavior()
        {
            setHideable(true);
            setState(BottomSheetBehavior.STATE_HIDDEN);
            // The internal callback is registered through super because this class overrides
            // setBottomSheetCallback to store the external callback; calling the override would
            // replace nothing and leave the internal callback unregistered.
            super.setBottomSheetCallback(new SheetCallback());
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, PoiView child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed)
        {
            boolean result = super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
            // Runs after the parent measure so that computeHeight reads the sections' new sizes.
            syncHeight();
            return result;
        }

        @Override
        public boolean blocksInteractionBelow(CoordinatorLayout parent, PoiView child)
        {
            // allowsInteraction returns true here, so the sheet reports that it blocks interaction
            // with the views below it.
            return allowsInteraction(parent, child);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, PoiView child, View dependency)
        {
            return dependsOnMapContent(parent, child, dependency);
        }

        public boolean dependsOnMapContent(CoordinatorLayout parent, PoiView child, View dependency)
        {
            // Ties this sheet's layout to the map content view, so CoordinatorLayout lays the
            // sheet out again when that view changes.
            return dependency.getId() == R.id.ll_map_view_content;
        }

        @Override
        public void setBottomSheetCallback(BottomSheetCallback callback)
        {
            this.callback = callback;
        }

        public void expand()
        {
            setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        public void collapse()
        {
            setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        public void hide()
        {
            setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        public boolean allowsInteraction(CoordinatorLayout parent, PoiView child)
        {
            return true;
        }

        private void syncHeight()
        {
            int height = getPeekHeight();
            int newHeight = computeHeight();
            // The peek height is only set when the value changes, which avoids calling
            // setPeekHeight again on every measure pass.
            if (height != newHeight)
            {
                setPeekHeight(newHeight);
            }
        }

        private class SheetCallback extends BottomSheetCallback
        {
            @Override
            public void onStateChanged(View bottomSheet, int newState)
            {
                // The sheet updates its own arrow icon before the external callback sees the state
                // change.
                PoiSheet.this.onStateChanged(newState);

                if (callback != null)
                {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset)
            {
                PoiSheet.this.onSlide(slideOffset);

                if (callback != null)
                {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        }

    }

    /**
     * Receives every slide offset from SheetCallback; it currently does nothing with it.
     */
    void onSlide(float slideOffset)
    {
    }

}
