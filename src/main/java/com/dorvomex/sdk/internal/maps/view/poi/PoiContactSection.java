/*
 * Shows a POI's phone number and website in two text views and exposes click hooks for each. bind
 * applies the same three-way choice to both values: hidden when empty and hideEmpty is set, shown
 * disabled with a placeholder string when empty otherwise, or shown enabled with the value. The
 * hide and show toggles only change the flag, so they take effect on the next bind.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.view.View;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.ViewUtils;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;

final class PoiContactSection extends PoiSection
{
    private final TextView phoneView;
    private final TextView websiteView;
    /**
     * Starts true, so empty fields are hidden until showEmptyFields is called.
     */
    private boolean hideEmpty = true;

    PoiContactSection(View itemView)
    {
        super(itemView);
        phoneView = findViewById(R.id.poiPhone);
        websiteView = findViewById(R.id.poiWebSite);
    }

    @Override
    void bind(Venue venue, POI poi)
    {
        // The emptiness test is made on the result of trimToEmpty, not on the raw phone value.
        String phone = ViewUtils.trimToEmpty(poi.getPhone());
        if(phone.isEmpty() && hideEmpty)
        {
            phoneView.setVisibility(View.GONE);
        }
        else if(phone.isEmpty())
        {
            phoneView.setVisibility(View.VISIBLE);
            // Disabling the placeholder keeps it from acting on the click listener set through
            // setPhoneClickListener.
            phoneView.setEnabled(false);
            phoneView.setText(R.string.ll_poi_unknown_phone_number);
        }
        else
        {
            phoneView.setVisibility(View.VISIBLE);
            // Re-enabled explicitly because the view may have been disabled by a previous bind
            // with no phone number.
            phoneView.setEnabled(true);
            phoneView.setText(phone);
        }

        // Uses the same three cases as the phone branch above, applied to the website view.
        String url = ViewUtils.trimToEmpty(poi.getUrl());
        if(url.isEmpty() && hideEmpty)
        {
            websiteView.setVisibility(View.GONE);
        }
        else if(url.isEmpty())
        {
            websiteView.setVisibility(View.VISIBLE);
            websiteView.setEnabled(false);
            websiteView.setText(R.string.ll_poi_unknown_website);
        }
        else
        {
            websiteView.setVisibility(View.VISIBLE);
            websiteView.setEnabled(true);
            websiteView.setText(url);
        }
    }

    void setPhoneClickListener(View.OnClickListener listener)
    {
        phoneView.setOnClickListener(listener);
    }

    void setWebsiteClickListener(View.OnClickListener listener)
    {
        websiteView.setOnClickListener(listener);
    }

    void hideEmptyFields()
    {
        hideEmpty = true;
    }

    void showEmptyFields()
    {
        hideEmpty = false;
    }
}
