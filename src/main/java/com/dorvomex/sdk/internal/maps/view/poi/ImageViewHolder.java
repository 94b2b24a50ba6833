/*
 * Shows one POI photo on a pager page. load resets the loading overlay to a spinner, then asks
 * Glide to fetch the URL into the image view, or goes straight to the error state when the URL is
 * empty. The inner listener switches the overlay to an error message on failure or hides it on
 * success. When the first image of a set succeeds, it shows the owning holder's hint controller.
 * bind does nothing, because the URL is fixed at construction.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.ViewUtils;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;

final class ImageViewHolder extends PoiSection
{
    private final PoiImagesHolder parent;
    private final String imageUrl;
    private final ImageLoadListener listener;

    private final ImageView imageView;
    private final ProgressBar spinner;
    private final ImageView errorView;
    private final View loadingLayout;
    private final TextView loadingText;

    ImageViewHolder(PoiImagesHolder parent, View viewRoot, String imageUrl, boolean firstImage) {
        super(viewRoot);
        this.parent = parent;
        // Null is stored as empty so load can use isEmpty to take the error path.
        this.imageUrl = imageUrl == null ? "" : imageUrl;
        this.listener = new ImageLoadListener(firstImage);

        this.imageView = (ImageView) findViewById(R.id.image);
        this.spinner = (ProgressBar) findViewById(R.id.imageLoadingSpinner);
        this.errorView = (ImageView) findViewById(R.id.imageErrorView);
        this.loadingLayout = findViewById(R.id.imageLoadingLayout);
        this.loadingText = (TextView) findViewById(R.id.imageLoadingText);
    }

    void load(Context context) {
        spinner.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.ll_poi_photo_loading);

        if (!imageUrl.isEmpty()) {
            // The photo-unavailable drawable serves as both placeholder and error image, while the
            // listener drives the overlay.
            Glide.with(context).load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.ll_photo_na)
                .error(R.drawable.ll_photo_na))
                .listener((RequestListener<Drawable>) listener)
                .into(imageView);
            return;
        }
        showError();
    }

    private void showError() {
        loadingLayout.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // The error text depends on connectivity at the moment of failure: no connection gives the
        // no-internet message, otherwise the not-available one.
        if (!ViewUtils.hasNetworkConnection(parent.getContext())) {
            loadingText.setText(R.string.ll_poi_photo_no_internet);
        }
        else {
            loadingText.setText(R.string.ll_poi_photo_not_available);
        }
    }

    private class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable>
    {
        private final boolean isFirst;

        ImageLoadListener(boolean isFirst) {
            this.isFirst = isFirst;
        }

        @Override public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
            showError();
            // Returning false lets Glide still set the error drawable on the target.
            return false;
        }
        @Override public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Only the page built as the first of several images requests the hint, and
            // AutoHideController shows it at most once.
            if (isFirst) {
                parent.hintController.show();
            }
            loadingLayout.setVisibility(View.GONE);
            // Returning false lets Glide put the drawable into the image view itself.
            return false;
        }
    }

    @Override void bind(Venue venue, POI poi) {}
}
