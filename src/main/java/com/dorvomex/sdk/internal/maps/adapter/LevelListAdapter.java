/*
 * Lists floors in a RecyclerView, one row each. A row shows the floor name, "name / details", a
 * selection marker, and a result count looked up by the floor's ordinal. A single
 * selectedPosition, shared by the adapter and its view holders, drives the marker. A tap moves the
 * selection, rebinds the old and new rows and tells the LevelSelectionListener. setResultCounts
 * and setSelectedPosition only store their value, so rows change only when they are rebound.
 */
package com.dorvomex.sdk.internal.maps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.maps.model.Floor;

import java.util.List;
import java.util.Map;

public class LevelListAdapter extends RecyclerView.Adapter
{
    /**
     * Held by reference; adapter positions index straight into this list.
     */
    private List<Floor> floors;
    /**
     * Maps a floor ordinal to its result count. A null map hides the count on every row.
     */
    private Map<Integer, Integer> resultCounts;


    /**
     * Starts at 0, so the first floor is marked until a tap or setSelectedPosition changes it.
     * LevelViewHolder.bindFloor reads it too.
     */
    int selectedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        LevelViewHolder holder = (LevelViewHolder) viewHolder;
        bindLevel(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        return createLevelViewHolder(viewGroup, i);
    }

    public static interface LevelSelectionListener
    {
        public void onLevelSelected(LevelListAdapter.LevelViewHolder holder, int position);
    }

    private LevelSelectionListener selectionListener;

    public LevelListAdapter(List<Floor> floors, Map<Integer, Integer> resultCounts)
    {
        this.floors = floors;
        this.resultCounts = resultCounts;
    }

    public LevelViewHolder createLevelViewHolder(ViewGroup parent, int type)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ll_map_levels_row, parent, false);

        LevelViewHolder holder = new LevelViewHolder(view);

        return holder;
    }

    /**
     * The click listener captures the position it was bound with. Example: row 0 is selected and
     * row 2 is tapped, so selectedPosition becomes 2, rows 0 and 2 are rebound, and the listener
     * is called.
     */
    public void bindLevel(final LevelListAdapter.LevelViewHolder holder, final int position)
    {
        final Floor floor = floors.get(position);
        holder.bindFloor(floor);
        holder.rowView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int oldPosition = selectedPosition;
                selectedPosition = position;

                notifyItemChanged(oldPosition);
                notifyItemChanged(selectedPosition);

                if (selectedPosition != RecyclerView.NO_POSITION)
                {

                    if (getSelectionListener() != null)
                    {
                        // Passes the holder's current adapter position, not the position captured
                        // at bind time.
                        getSelectionListener().onLevelSelected(holder, holder.getAdapterPosition());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return floors.size();
    }

    /**
     * Its own onClick does nothing; row taps are handled by the listener set in bindLevel.
     */
    public class LevelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        View rowView;
        View selectionIndicator;

        TextView titleView;
        TextView descriptionView;
        TextView countView;

        ImageView levelImageView;

        public LevelViewHolder(View itemView)
        {
            super(itemView);
            rowView = itemView;
            selectionIndicator = itemView.findViewById(R.id.selectionIndicatorImageView);

            titleView = (TextView) itemView.findViewById(R.id.titleTextView);
            countView = (TextView) itemView.findViewById(R.id.resultCountTextView);
            descriptionView = (TextView) itemView.findViewById(R.id.descriptionTextView);
        }

        public void bindFloor(Floor floor)
        {
            titleView.setText(floor.getName());
            descriptionView.setText(floor.getName() +" / "+floor.getDetails());

            // Compares the holder's live adapter position with the shared selection to decide
            // whether the marker shows.
            if(getAdapterPosition() == selectedPosition)
            {
                selectionIndicator.setVisibility(View.VISIBLE);
            } else
            {
                selectionIndicator.setVisibility(View.INVISIBLE);
            }

            if( resultCounts !=null)
            {
                // Looks the floor up again by adapter position and keys the map by its ordinal.
                // Example: ordinal 3 with {3: 12} shows "12 " plus the ll_results string.
                Floor localfloor = floors.get(getAdapterPosition());
                Integer count = resultCounts.get(localfloor.getOrdinal());
                if (count!=null)
                {
                    countView.setText(count+ " "+countView.getResources().getString(R.string.ll_results));
                    countView.setVisibility(View.VISIBLE);
                } else
                {
                    // Clears the text and hides the view so a recycled row does not keep another
                    // floor's count.
                    countView.setText("");
                    countView.setVisibility(View.GONE);
                }
            } else
            {
                countView.setText("");
                countView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v)
        {

        }
    }

    public void setSelectionListener(LevelSelectionListener selectionListener)
    {
        this.selectionListener = selectionListener;
    }

    public void setResultCounts(Map<Integer, Integer> resultCounts)
    {
        this.resultCounts = resultCounts;
    }

    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }

    public LevelSelectionListener getSelectionListener()
    {
        return selectionListener;
    }
}
