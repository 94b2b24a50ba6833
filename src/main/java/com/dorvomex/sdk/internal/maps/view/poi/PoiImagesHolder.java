/*
 * Runs the POI photo pager. Each bind swaps in a new adapter built from the primary and additional
 * image URLs. When there is more than one image, a fading "n of m" label tracks the selected page.
 * The adapter creates pages lazily as ImageViewHolder objects, which share this holder's hint
 * controller. The constructor installs a placeholder adapter so the pager shows one default page
 * before any POI is bound.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.ViewUtils;
import com.dorvomex.sdk.internal.maps.view.FadeOverlayController;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PoiImagesHolder extends PoiSection
{
    final AutoHideController hintController;
    final PoiDirectionsSection directionsPresenter;
    private final FadeOverlayController labelFader;

    private final ViewPager pager;
    private final TextView labelView;
    /**
     * Image count of the current adapter, set in showImages and read by the page listener.
     */
    private int imageCount;

    PoiImagesHolder(View viewRoot) {
        super(viewRoot);
        pager = (ViewPager) findViewById(R.id.poiImages);
        pager.addOnPageChangeListener(new PageChangeListener());

        labelView = (TextView) findViewById(R.id.poiImagesLabel);
        labelFader = new FadeOverlayController(labelView);

        hintController = new AutoHideController(findViewById(R.id.poiImagesHint));
        directionsPresenter = new PoiDirectionsSection(findViewById(R.id.poiImagesDirectionsContainer));
        // An adapter with an empty list falls back to the single placeholder URL, so the pager has
        // one page before bind.
        showImages(new ImagesAdapter(this));
    }

    @Override void bind(Venue venue, POI poi) {
        showImages(ImagesAdapter.create(this, poi));
    }

    private void showImages(ImagesAdapter adapter) {
        pager.setAdapter(adapter);
        // The count is stored before the label check so later page changes use the same count; a
        // single image hides the label instead.
        imageCount = adapter.urls.size();
        if (imageCount > 1) {
            updateLabel(0, imageCount);
            return;
        }
        labelFader.hide();
    }

    private void updateLabel(int index, int count) {
        if (count > 1) {
            final Resources res = getResources2();
            // Positions are zero-based, so page 0 of 3 displays as 1 of 3.
            final String text = res.getString(R.string.ll_poi_photo_$d_of_$d, index + 1, count);
            labelView.setText(text);
            labelFader.show();
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override public void onPageScrollStateChanged(int state) {}
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        @Override public void onPageSelected(int position) {
            updateLabel(position, PoiImagesHolder.this.imageCount);
        }
    }

    private static final class ImagesAdapter extends PagerAdapter
    {
        private static final List<String> PLACEHOLDER_URLS;  // Empty urls => default image
        static {
            final List<String> urls = new ArrayList<>(1);
            urls.add("");
            PLACEHOLDER_URLS = Collections.unmodifiableList(urls);
        }

        private final PoiImagesHolder owner;
        private final LayoutInflater inflater;
        private final List<String> urls;

        private ImagesAdapter(PoiImagesHolder parent) {
            this(parent, Collections.<String>emptyList());
        }

        private ImagesAdapter(PoiImagesHolder parent, List<String> urls) {
            owner = parent;
            // An empty list is replaced by the shared one-entry placeholder; any other list is
            // wrapped read-only.
            this.urls = urls.isEmpty() ? PLACEHOLDER_URLS : Collections.unmodifiableList(urls);
            inflater = LayoutInflater.from(parent.getContext());
        }

        private static ImagesAdapter create(PoiImagesHolder parent, POI poi) {
            final List<String> additionalUrls = ViewUtils.nonNullList(poi.getAdditionalImageUrls());
            final List<String> allUrls = new ArrayList<>(additionalUrls.size() + 1);
            // The primary URL goes first even when blank, so create never yields an empty list.
            // For example, no primary and two extras give three pages, and the first one shows the
            // error state.
            allUrls.add(ViewUtils.trimToEmpty(poi.getImageUrl()));  // Guarantee primacy
            allUrls.addAll(additionalUrls);
            return new ImagesAdapter(parent, allUrls);
        }

        @Override public Object instantiateItem(ViewGroup parent, int position) {
            final String url = urls.get(position);
            final View viewRoot = inflater.inflate(R.layout.ll_poi_view_image, parent, false);
            // Only page 0 of a multi-image set is marked, so the hint is requested only when there
            // are further pages.
            final boolean isFirstDisplayedImage = position == 0 && urls.size() > 1;
            final ImageViewHolder holder = new ImageViewHolder(owner, viewRoot, url, isFirstDisplayedImage);
            // Loading starts as soon as the pager instantiates a page, which includes pages the
            // pager preloads off-screen.
            holder.load(owner.getContext());
            parent.addView(viewRoot);
            return holder;
        }

        @Override public void destroyItem(ViewGroup parent, int position, Object item) {
            if (item instanceof ImageViewHolder) {
                final ImageViewHolder holder = (ImageViewHolder) item;
                ((ViewGroup) holder.getView()).removeAllViews();
                parent.removeView(holder.getView());
            }
        }

        @Override public int getCount() {
            return urls.size();
        }

        /**
         * Matches the page root held by the holder that instantiateItem returned.
         */
        @Override public boolean isViewFromObject(View view, Object item) {
            if (item instanceof ImageViewHolder) {
                return ((ImageViewHolder) item).getView() == view;
            }
            return false;
        }
    }
}
