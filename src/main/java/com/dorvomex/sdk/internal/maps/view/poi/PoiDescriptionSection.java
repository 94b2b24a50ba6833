/*
 * Fills a POI's description text and renders its display tags as one line of tappable words. Each
 * tag is appended as its own ClickableSpan. Tapping a tag posts a finished StateHolder wrapping a
 * TermSearchResult for that tag to the default EventBus, so any subscriber can react to a search
 * for that term. The tags view is hidden when the POI has no display tags.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.ViewUtils;
import com.dorvomex.sdk.internal.maps.models.StateHolder;
import com.dorvomex.sdk.internal.maps.searchresults.TermSearchResult;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;

import org.greenrobot.eventbus.EventBus;

final class PoiDescriptionSection extends PoiSection
{
    private final TextView descriptionView;
    private final TextView tagsView;

    PoiDescriptionSection(View itemView)
    {
        super(itemView);
        descriptionView = findViewById(R.id.poiDescription);
        tagsView = findViewById(R.id.poiTags);
    }

    @Override
    void bind(Venue venue, POI poi)
    {
        descriptionView.setText(poi.getDescription());
        // nonNullList is applied again in the loop below; both calls read poi.getDisplayTags().
        if(ViewUtils.nonNullList(poi.getDisplayTags()).isEmpty())
        {
            tagsView.setVisibility(View.GONE);
        }
        else
        {
            tagsView.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what routes touches on the text to the ClickableSpans; without
            // it the tags show but do not respond to taps.
            tagsView.setMovementMethod(LinkMovementMethod.getInstance());
            // A fresh builder on each bind, so tags from the previously bound POI are not carried
            // over.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for(final String tag : ViewUtils.nonNullList(poi.getDisplayTags()))
            {
                appendTag(builder, tag);
                tagsView.setText(builder, TextView.BufferType.SPANNABLE);
            }
        }
    }

    /**
     * Separates tags with one space. For example, tags "food" and "bar" give "food bar", with
     * spans covering [0,4) and [5,8).
     */
    private void appendTag(SpannableStringBuilder builder, final String tag)
    {
        if(builder.length() > 0)
        {
            builder.append(" ");
        }
        appendSpan(builder, tag, new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                // The tag is captured in the anonymous span, so each span searches for its own
                // tag.
                TermSearchResult result = new TermSearchResult(tag);
                StateHolder stateHolder = new StateHolder(result);
                // The StateHolder is marked done before posting, so receivers get it already in
                // its finished state.
                stateHolder.markDone();
                EventBus.getDefault().post(stateHolder);
            }
        });
    }

    /**
     * Returns the start offset where the text was inserted; the span runs from that offset to the
     * builder's length after the append.
     */
    private int appendSpan(SpannableStringBuilder builder, String text, Object what)
    {
        int start = builder.length();
        builder.append(text);
        applySpan(builder, start, what);
        return start;
    }

    private void applySpan(SpannableStringBuilder builder, int start, Object what)
    {
        int end = builder.length();
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text added later right next to a tag, such as the
        // separating space, does not extend that tag's clickable range.
        builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
