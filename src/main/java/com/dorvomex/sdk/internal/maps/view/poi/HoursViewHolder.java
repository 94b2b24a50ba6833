/*
 * Fills a table of opening hours for a POI with two day/hours entries per row, or shows an
 * unknown-hours message when the list is empty. Every bind clears the table and rebuilds all its
 * rows.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.ViewUtils;
import com.dorvomex.sdk.maps.model.OperatingHours;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Venue;

import java.util.List;

final class HoursViewHolder extends PoiSection
{
    private final LayoutInflater inflater = LayoutInflater.from(getContext());

    private final TableLayout hoursTable = (TableLayout) findViewById(R.id.poiHours);
    private final TextView hoursUnknownView = (TextView) findViewById(R.id.poiHoursUnknown);

    HoursViewHolder(View viewRoot) {
        super(viewRoot);
    }

    @Override void bind(Venue venue, POI poi) {
        hoursTable.removeAllViews();

        final List<OperatingHours> operatingHours = ViewUtils.nonNullList(poi.getOperatingHours());

        if (operatingHours.isEmpty()) {
            hoursTable.setVisibility(View.GONE);
            hoursUnknownView.setVisibility(View.VISIBLE);
            return;
        }
        hoursTable.setVisibility(View.VISIBLE);
        hoursUnknownView.setVisibility(View.GONE);

        // Two entries per row: one in each column
        final int size = operatingHours.size();
        for (int i = 0;  i < size;  i++) {
            // Inflated with attachToRoot false so the table's layout params apply; the row is
            // added explicitly once both columns are bound.
            final View rowView = inflater.inflate(R.layout.ll_poi_view_hours_row, hoursTable, false);
            OperatingHours hours = operatingHours.get(i);
            bindRow(ViewUtils.findChildView(rowView, R.id.columnOne), hours);
            // The pre-increment consumes the second entry inside the loop, so the loop's own i++
            // moves on to the next pair. With an odd count, e.g. 3, the last row leaves column two
            // unbound.
            if (++i < size) {
                hours = operatingHours.get(i);
                bindRow(ViewUtils.findChildView(rowView, R.id.columnTwo), hours);
            }
            hoursTable.addView(rowView);
        }
    }

    /**
     * Fills one column of a row; the column view must contain TextViews with the days and hours
     * ids.
     */
    private void bindRow(View rowColumn, OperatingHours hours) {
        final TextView daysView = (TextView) rowColumn.findViewById(R.id.days);
        final TextView hoursView = (TextView) rowColumn.findViewById(R.id.hours);
        daysView.setText(hours.getDays());
        hoursView.setText(hours.getHours());
    }
}
