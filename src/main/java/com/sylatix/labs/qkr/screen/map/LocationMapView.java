/*
 * Draws a location without any map data. It draws a square grid over the whole view and, once a
 * location is set, a pin at the centre with the title above and the coordinates below. The paints
 * are set up once in the constructor, scaled by screen density, and reused on every draw.
 * setLocation stores the data and invalidates, so onDraw runs again. getCoordinatesText supplies
 * the same text for drawing and for callers such as the activity's content description.
 */
package com.sylatix.labs.qkr.screen.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.sylatix.labs.qkr.common.model.LocationModel;

import java.util.Locale;

/**
 * The map of MapActivity without a map service: a plain grid with the location's marker in the
 * middle, its title above it and its coordinates below.
 */
public class LocationMapView extends View {

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path markerPath = new Path();

    private String markerTitle;
    private LocationModel location;

    public LocationMapView(Context context) {
        this(context, null);
    }

    public LocationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns dp into pixels: a 1dp grid stroke and 14dp text become 2px and 28px on a
        // density-2 screen.
        float density = getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.rgb(210, 220, 210));
        gridPaint.setStrokeWidth(density);
        markerPaint.setColor(Color.rgb(211, 47, 47));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        setBackgroundColor(Color.rgb(236, 242, 232));
    }

    /** Shows this location; the view is drawn again. */
    public void setLocation(String markerTitle, LocationModel location) {
        this.markerTitle = markerTitle;
        this.location = location;
        invalidate();
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getMarkerTitle() {
        return markerTitle;
    }

    /** The coordinates as shown under the marker, e.g. "51.50735, -0.12776". */
    public String getCoordinatesText() {
        if (location == null) {
            return "";
        }
        // Locale.US keeps the dot as the decimal separator on any device. Five decimals round the
        // values, so 51.507351 shows as 51.50735.
        return String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The grid is 32dp: on a density-2 screen, lines fall every 64px, starting at the left and
        // top edges.
        float step = 32 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < width; x += step) {
            canvas.drawLine(x, 0, x, height, gridPaint);
        }
        for (float y = 0; y < height; y += step) {
            canvas.drawLine(0, y, width, y, gridPaint);
        }
        // Without a location, only the grid is drawn.
        if (location == null) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        // With a 64px step the radius is 25.6px. The triangle's tip sits on the centre point and
        // its base lies about 41px above. The head circle spans from 25.6px to 76.8px above the
        // point, so it covers the base corners.
        float radius = step / 2.5f;
        // A pin: a circle with its point on the location.
        markerPath.reset();
        markerPath.moveTo(cx, cy);
        markerPath.lineTo(cx - radius * 0.8f, cy - radius * 1.6f);
        markerPath.lineTo(cx + radius * 0.8f, cy - radius * 1.6f);
        markerPath.close();
        canvas.drawPath(markerPath, markerPaint);
        canvas.drawCircle(cx, cy - radius * 2f, radius, markerPaint);
        if (markerTitle != null) {
            // The title's baseline sits half a radius above the top of the pin head.
            canvas.drawText(markerTitle, cx, cy - radius * 3.5f, textPaint);
        }
        // The baseline is one and a half text sizes below the point, so the text's top stays clear
        // of the pin tip.
        canvas.drawText(getCoordinatesText(), cx, cy + textPaint.getTextSize() * 1.5f, textPaint);
    }
}
