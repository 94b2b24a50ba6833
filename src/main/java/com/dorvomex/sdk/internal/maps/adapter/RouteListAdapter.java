/*
 * Lists the steps of a navigation route. Each row shows a segment's secondary text as the title
 * and its primary text as the subtitle, with an icon from the segment's SegmentType. The plain, up
 * or down icon is picked by the segment's level difference. One selected row, tracked in
 * selectedPosition, gets a tinted background. Tapping a row moves the selection, rebinds the
 * affected rows and reports the new position to the RouteSelectionListener. RouteDividerDecoration
 * draws the drawable divider under each visible row.
 */
package com.dorvomex.sdk.internal.maps.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.maps.events.NavigationOverlay.SegmentType;
import com.dorvomex.sdk.internal.maps.viewholders.ItemViewHolder;
import com.dorvomex.sdk.maps.model.NavigationSegment;

import java.util.List;

public class RouteListAdapter extends RecyclerView.Adapter
{
    private List<NavigationSegment> segments;
    /**
     * -1 means no row is highlighted, since no adapter position equals it.
     */
    private int selectedPosition = -1;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    { //Bind the data
        RouteViewHolder holder = (RouteViewHolder) viewHolder;
        bindRoute(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {  // Inflate the layout, initialize the View Holder
        return createRouteViewHolder(viewGroup, i);
    }

    public static interface RouteSelectionListener
    {
        public void onRouteSelected(int position);
    }


    /**
     * Stores the index only; the highlight changes when the rows are rebound.
     */
    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    public RouteListAdapter(List<NavigationSegment> segments)
    {
        this.segments = segments;
    }

    public RouteSelectionListener getSelectionListener()
    {
        return selectionListener;
    }

    public void setSelectionListener(RouteSelectionListener selectionListener)
    {
        this.selectionListener = selectionListener;
    }

    private RouteSelectionListener selectionListener;

    public RouteViewHolder createRouteViewHolder(ViewGroup parent, int type)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ll_navigation_route_row, parent, false);

        RouteViewHolder holder = new RouteViewHolder(view);


        return holder;
    }

    public void bindRoute(RouteViewHolder holder, final int position)
    {
        NavigationSegment segment = segments.get(position);
        holder.bindSegment(segment);

        // The non-selected branch sets white explicitly, so a recycled row that was highlighted is
        // reset.
        if (position == selectedPosition)
        {
            holder.rowView.setBackgroundColor(Color.parseColor("#e0eff4"));
        }
        else
        {
            holder.rowView.setBackgroundColor(Color.WHITE);
        }

        holder.rowView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Example: row 1 is selected and row 4 is tapped. Rows 1 and 4 are rebound, and
                // the listener gets 4, the position captured when this row was bound.
                int oldSelection = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(oldSelection);
                notifyItemChanged(selectedPosition);
                if(getSelectionListener()!=null)
                {
                    getSelectionListener().onRouteSelected(selectedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return segments.size();
    }


    public class RouteViewHolder extends ItemViewHolder
    {
        public View rowView;
        public ImageView iconView;
        public TextView titleView;
        public TextView subtitleView;


        public RouteViewHolder(View itemView)
        {
            super(itemView);
            rowView = itemView;
            iconView = (ImageView) rowView.findViewById(R.id.stepImageView);
            titleView = (TextView) rowView.findViewById(R.id.titleTextView);
            subtitleView = (TextView) rowView.findViewById(R.id.subtitleTextView);
        }

        /**
         * Reports getAdapterPosition(), the holder's current position, to the same listener the
         * row click uses.
         */
        @Override
        public void onClick(View v)
        {
            if (selectionListener != null)
            {
                selectionListener.onRouteSelected(getAdapterPosition());
            }

        }

        public void bindSegment(NavigationSegment segment)
        {
            titleView.setText(segment.getSecondaryText());
            subtitleView.setText(segment.getPrimaryText());
            // The icon is picked by the segment's level difference. A difference of 0 gives the
            // plain icon, 1 or more gives the up icon, and any negative value, e.g. -2, gives the
            // down icon.
            if (segment.getLevelDifference() == 0)
            {

                // The segment's type key is turned into a SegmentType, and that type supplies each
                // of the three icon resources.
                SegmentType type = SegmentType.fromKey(segment.getType());

                int drawableResource = type.getIconRes();
                iconView.setImageResource(drawableResource);

            }
            else
            {
                if (segment.getLevelDifference() >= 1)
                {

                    SegmentType type = SegmentType.fromKey(segment.getType());

                    int drawableResource = type.getIconUpRes();
                    iconView.setImageResource(drawableResource);
                }
                else
                {

                    SegmentType type = SegmentType.fromKey(segment.getType());

                    int drawableResource = type.getIconDownRes();
                    iconView.setImageResource(drawableResource);

                }
            }
        }



    }

    /**
     * Draws the ll_divider drawable under each child that is currently attached.
     */
    public static class RouteDividerDecoration extends RecyclerView.ItemDecoration
    {
        private Drawable divider;

        public RouteDividerDecoration(Context context)
        {
            divider = context.getResources().getDrawable(R.drawable.ll_divider);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
        {

            // The divider runs from the parent's left padding to its full width, so right padding
            // is not subtracted.
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth();

            RecyclerView.Adapter adapter = parent.getAdapter();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts at the child's bottom plus its bottom margin and is as tall
                // as the drawable's intrinsic height. Example: bottom 120, margin 4, height 2
                // draws from 124 to 126, over the children because this runs in onDrawOver.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
