/*
 * Shows a mixed list of search results in a RecyclerView. getItemViewType maps each result's class
 * to one of four view types, createResultViewHolder inflates the layout for that type, and
 * bindResult fills the title and subtitle through the ItemViewHolder methods. Autocomplete, POI
 * and relevant rows report their adapter position to a SearchResultClickListener.
 * SearchSectionDecoration groups rows into card-like sections: it reads the view types of a row
 * and its neighbour to set spacing, a section background and whether the separator shows.
 * SearchHeaderDecoration only loads its resources.
 */
package com.dorvomex.sdk.internal.maps.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.maps.search.PlaceSearchResult;
import com.dorvomex.sdk.internal.maps.searchresults.LabelSearchResult;
import com.dorvomex.sdk.internal.maps.searchresults.TermSearchResult;
import com.dorvomex.sdk.internal.maps.viewholders.ItemViewHolder;
import com.dorvomex.sdk.maps.model.SearchResult;

import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter
{
    /**
     * These view type values are shared by getItemViewType, createResultViewHolder and
     * SearchSectionDecoration, so the three must stay in step.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_AUTOCOMPLETE = 1;
    public static final int TYPE_POI = 2;
    public static final int TYPE_RELEVANT = 3;
    private List<SearchResult> results;
    private SearchResultClickListener clickListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    { //Bind the data

        bindResult((ItemViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {  // Inflate the layout, initialize the View Holder
        return createResultViewHolder(viewGroup, i);
    }

    public static interface SearchResultClickListener
    {
        public void onResultClick(int position);
    }

    public void setClickListener(SearchResultClickListener listener)
    {
        this.clickListener = listener;
    }

    /**
     * The list is held by reference, and positions index into it directly.
     */
    public SearchResultsAdapter(List<SearchResult> results)
    {
        this.results = results;
    }

    /**
     * Any type other than header, autocomplete or POI, including TYPE_RELEVANT, gets the
     * relevant-row layout.
     */
    public ItemViewHolder createResultViewHolder(ViewGroup parent, int type)
    {
        if(type == TYPE_HEADER)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ll_search_header_row, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(view);
            return holder;

        } else if(type == TYPE_AUTOCOMPLETE)
        {
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ll_search_autocomplete_row, parent, false);
          AutocompleteViewHolder holder =new AutocompleteViewHolder(view);
            return holder;
        } else  if(type == TYPE_POI)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_poi_row, parent, false);
            PoiResultViewHolder holder =new PoiResultViewHolder(view);
            return holder;
        }  else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_relevant_row, parent, false);
            RelevantResultViewHolder holder =new RelevantResultViewHolder(view);
            return holder;
        }


    }

    public void bindResult(ItemViewHolder holder, int position)
    {
        // The returned type is discarded; binding is chosen by the result's class below.
        getItemViewType(position);
        SearchResult result = results.get(position);
        // A place result shows its name with its category in parentheses, e.g. "Cafe" becomes
        // "(Cafe)". A null or empty category sets an empty subtitle, so recycled rows are cleared.
        if ( result instanceof PlaceSearchResult) {
            PlaceSearchResult placeSearchResult = (PlaceSearchResult) result;
            holder.bindText(placeSearchResult.getName());
            if ( placeSearchResult.getCategory()!=null &&
                !placeSearchResult.getCategory().equals("")) {
                String categoryForDisplay = "("+ placeSearchResult.getCategory() + ")";
                holder.setSubtitle(categoryForDisplay);
            } else {
                holder.setSubtitle("");
            }
        } else
        {
            holder.bindText(result.getName());
            // Other results combine gate and terminal. A null or empty gate shows only the
            // terminal; gate "B12" with terminal "T1" shows "B12 - T1".
            if (result.getGate() == null || result.getGate().length() == 0)
            {
                holder.setSubtitle(result.getTerminal());
            }
            else
            {
                holder.setSubtitle(result.getGate() + " - " + result.getTerminal());
            }
        }


    }

    /**
     * The checks run in order and the first match wins: term results become autocomplete rows,
     * label results become headers, place results become relevant rows, and everything else
     * becomes a POI row.
     */
    @Override
    public int getItemViewType(int position)
    {
        if(results.get(position) instanceof TermSearchResult)
        {
            return TYPE_AUTOCOMPLETE;
        } else if(results.get(position)  instanceof LabelSearchResult)
        {
            return TYPE_HEADER;
        } else if ( results.get(position) instanceof PlaceSearchResult){
            return  TYPE_RELEVANT;
        } else
        {
            return TYPE_POI;
        }
    }

    @Override
    public int getItemCount()
    {
        return results.size();
    }



    /**
     * Header rows have no click handling and bind only the label.
     */
    public class HeaderViewHolder extends ItemViewHolder
    {
        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.titleTextView);
        }

        @Override
        public void bindText(String text)
        {
            label.setText(text);

        }
    }

    public class AutocompleteViewHolder extends ItemViewHolder
    {
        public AutocompleteViewHolder(View itemView)
        {
            super(itemView);
            label= (TextView) itemView.findViewById(R.id.titleautocomplete);
            // The separator view is kept as the overlay that SearchSectionDecoration shows or
            // hides.
            overlay = (View) itemView.findViewById(R.id.separator);
        }

        @Override
        public void onClick(View v)
        {
            if (clickListener != null)
            {
                clickListener.onResultClick(getAdapterPosition());
            }
        }
    }

    public class PoiResultViewHolder extends ItemViewHolder
    {
        public TextView infoView;

        public PoiResultViewHolder(View itemView)
        {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.titlepoi);
            infoView = (TextView) itemView.findViewById(R.id.infopoi);
            overlay = (View) itemView.findViewById(R.id.separator);
        }

        @Override
        public void onClick(View v)
        {
            if (clickListener != null)
            {
                clickListener.onResultClick(getAdapterPosition());
            }
        }

        /**
         * Sends the subtitle to the infopoi view of this row's layout.
         */
        @Override
        public void setSubtitle(String subtitle)
        {
            infoView.setText(subtitle);
        }
    }

    public class RelevantResultViewHolder extends ItemViewHolder
    {
        public TextView infoView;

        /**
         * Uses the same view ids as the POI holder, but inflated from the search_relevant_row
         * layout.
         */
        public RelevantResultViewHolder(View itemView)
        {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.titlepoi);
            infoView = (TextView) itemView.findViewById(R.id.infopoi);
            overlay = (View) itemView.findViewById(R.id.separator);
        }

        @Override
        public void onClick(View v)
        {
            if (clickListener != null)
            {
                clickListener.onResultClick(getAdapterPosition());
            }
        }

        @Override
        public void setSubtitle(String subtitle)
        {
            infoView.setText(subtitle);
        }
    }

    /**
     * Sets each row's background and separator while computing its offsets, so a section's look
     * follows the view types of a row and the row after it.
     */
    public static class SearchSectionDecoration extends RecyclerView.ItemDecoration
    {

        private int sectionSpacing;

        public SearchSectionDecoration(int sectionSpacing)
        {
            this.sectionSpacing = sectionSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {

            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position, e.g. one being removed, gets only side spacing and
            // keeps its current background.
            if (position == RecyclerView.NO_POSITION)
            {
                outRect.set(sectionSpacing, 0, sectionSpacing, 0);
                return;
            }
            int count = parent.getAdapter().getItemCount();
            RecyclerView.Adapter adapter = parent.getAdapter();

            // The cast holds because every holder this adapter creates extends ItemViewHolder.
            ItemViewHolder baseholder = (ItemViewHolder) parent.getChildViewHolder(view);
            int type = adapter.getItemViewType(position);
            // A header opens a section: spacing above, the top background and no separator.
            if (type == TYPE_HEADER)
            {
                outRect.top = sectionSpacing;
                outRect.bottom = 0;
                view.setBackgroundResource(R.drawable.search_top_section_drawable);
                baseholder.hideOverlay();
            }
            else if (type == TYPE_AUTOCOMPLETE || type == TYPE_POI|| type == TYPE_RELEVANT)
            {
                // A non-header first row opens a section. If the next row is a header, this row
                // alone makes a complete section; otherwise it gets the top background and a
                // separator. A one-row list also gets the complete background.
                if ( position == 0)
                {
                    outRect.top = sectionSpacing;
                    outRect.bottom = 0;
                    if (count > 1)
                    {
                        if (adapter.getItemViewType(position + 1) == TYPE_HEADER)
                        {
                            view.setBackgroundResource(R.drawable.search_complete_section_drawable);
                            baseholder.hideOverlay();
                        }
                        else
                        {
                            view.setBackgroundResource(R.drawable.search_top_section_drawable);
                            baseholder.showOverlay();
                        }
                    }
                    else
                    {
                        baseholder.hideOverlay();
                        view.setBackgroundResource(R.drawable.search_complete_section_drawable);
                    }
                }
                else if (position == count - 1)
                {
                    // The last row closes its section: the bottom background, spacing below and no
                    // separator.
                    baseholder.hideOverlay();
                    view.setBackgroundResource(R.drawable.search_bottom_section_drawable);
                    outRect.top = 0;
                    outRect.bottom = sectionSpacing;
                }
                else
                {
                    // A middle row followed by a header closes its section. Example: with types
                    // [HEADER, POI, POI, HEADER, POI], row 1 gets the middle background, row 2 the
                    // bottom background, and row 4 is handled as the last row.
                    baseholder.showOverlay();
                    outRect.top = 0;
                    outRect.bottom = 0;
                    if (adapter.getItemViewType(position + 1) == TYPE_HEADER)
                    {
                        view.setBackgroundResource(R.drawable.search_bottom_section_drawable);
                        baseholder.hideOverlay();
                    }
                    else
                    {
                        view.setBackgroundResource(R.drawable.search_middle_section_drawable);
                        baseholder.showOverlay();
                    }
                }

            }

            // Every row, headers included, gets the same side spacing.
            outRect.left = sectionSpacing;
            outRect.right = sectionSpacing;
        }


    }

    public static class SearchHeaderDecoration extends RecyclerView.ItemDecoration
    {
        private Drawable divider;
        private int rightSpaceHeight;
        private int imageSpaceHeight;

        /**
         * Reads the divider drawable and two dimensions, truncating the dimensions to whole
         * pixels.
         */
        public SearchHeaderDecoration(Context context)
        {
            divider = context.getResources().getDrawable(R.drawable.ll_divider);
            imageSpaceHeight = (int) context.getResources().getDimension(R.dimen.ll_poi_image_space_height);
            rightSpaceHeight = (int) context.getResources().getDimension(R.dimen.ll_poi_right_space_height);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
        {
        }

    }
}
