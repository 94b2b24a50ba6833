/*
 * Fills the POI header with name, terminal and gate label, security side, floor level and icon. It
 * also owns the arrow icon, the header view and a nested directions section, which PoiSheet
 * reaches through package-visible fields. The directions section starts hidden; PoiSheet decides
 * when to show it.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.ViewUtils;
import com.dorvomex.sdk.maps.model.Floor;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.Venue;

import java.util.Locale;

final class PoiHeaderSection extends PoiSection
{
    /**
     * Package-visible so that PoiSheet can set the close listener and swap the arrow drawable.
     */
    final ImageView arrowIcon;
    final View headerView;
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView locationView;
    private final TextView securityView;
    private final TextView levelView;
    final PoiDirectionsSection directions;

    PoiHeaderSection(View itemView)
    {
        super(itemView);

        arrowIcon = findViewById(R.id.poi_header_arrow_icon);
        headerView = findViewById(R.id.poi_header);
        iconView = findViewById(R.id.poiIcon);
        nameView = findViewById(R.id.poiName);
        locationView = findViewById(R.id.poiLocation);
        securityView = findViewById(R.id.poiSecurity);
        levelView = findViewById(R.id.poiLevel);
        directions = new PoiDirectionsSection(findViewById(R.id.poi_header_directions_container));
        // Hidden at construction; PoiSheet shows it in updateContent only when the POI has no
        // image content.
        directions.setVisibility2(View.GONE);
    }

    @Override
    void bind(Venue venue, POI poi)
    {
        nameView.setText(poi.getName());

        // An empty label hides the location row entirely rather than leaving a blank line.
        String terminalGate = getLocationLabel(poi);
        if (!terminalGate.isEmpty())
        {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(terminalGate);
        }
        else
        {
            locationView.setVisibility(View.GONE);
        }

        Position position = poi.getPosition();
        int labelRes = position.isAfterSecurity() ? R.string.ll_poi_location_inside_security :
                R.string.ll_poi_location_outside_security;
        securityView.setText(labelRes);

        // Assumes the venue has a building and floor matching the POI's position ids; getBuilding
        // and getFloor are chained with no null check.
        Floor floor = venue.getBuilding(position.getBuildingId()).getFloor(position.getFloorId());
        // Locale.US keeps the format stable whatever the device locale. For example, a floor named
        // "Level 2" with details "Departures" gives "Level 2 - Departures".
        String levelLabel = String.format(Locale.US, "%s - %s", floor.getName(), floor.getDetails());
        levelView.setText(levelLabel);

        Bitmap bitmap = ViewUtils.loadAssetBitmap(getContext(), poi.getIconAssetFileName());
        // When no bitmap loads, setImageBitmap is not called, so the icon view keeps whatever
        // image it already had.
        if (bitmap != null)
        {
            iconView.setImageBitmap(bitmap);
        }
    }

    /**
     * Null and empty count the same. For terminal "B" and gate "12" this returns the formatted
     * string resource built from both; for only "B" it returns "B"; with neither it returns "".
     */
    private String getLocationLabel(POI poi)
    {
        String terminal = poi.getTerminal();
        String gate = poi.getGate();
        boolean hasTerminal = terminal != null && !terminal.isEmpty();
        boolean hasGate = gate != null && !gate.isEmpty();

        if (hasTerminal && hasGate)
        {
            return getContext().getString(R.string.ll_poi_terminal$s_gate$s, terminal, gate);
        }
        else if (hasTerminal)
        {
            return terminal;
        }
        else if (hasGate)
        {
            return gate;
        }
        else
        {
            return "";
        }
    }

}
