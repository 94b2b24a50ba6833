/*
 * Shows one location passed in the starting intent. The page title, the marker title and a
 * serialized LocationModel are read from intent extras each time they are asked for. onCreate
 * finds the views and creates MapPresenter, which follows the activity lifecycle. The presenter
 * drives the screen through the View methods: toolbar setup, setupMap, setMapOptions, and showMap
 * or hideMap. The open-in-maps button builds a geo URI from the same extras and hands it to any
 * app that can view it.
 */
package com.sylatix.labs.qkr.screen.map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;

import java.util.Locale;

/**
 * A merchant's location. There is no map service here: LocationMapView draws the marker with its
 * title and coordinates, and the location can be opened in another app (a geo: link).
 */
public class MapActivity extends BasePresenterActivity implements MapContract.View {

    private MapPresenter presenter;
    /**
     * Set by the presenter. The callback posted by setupMap checks it when it runs.
     */
    private MapContract.UserActionsListener actionsListener;
    private LocationMapView mapView;
    private Button btnOpenInMaps;
    private TextView tvNoLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mapView = findViewById(R.id.mapView);
        btnOpenInMaps = findViewById(R.id.btnOpenInMaps);
        tvNoLocation = findViewById(R.id.tvNoLocation);
        btnOpenInMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInMapsApp();
            }
        });
        // Created last, after the views and the button listener exist, so callbacks made during
        // onCreate find them ready.
        presenter = new MapPresenter(QkrApplication.Companion.getApiLib(), this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void setUserActionsListener(MapContract.UserActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    @Override
    public void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes this screen.
        finish();
        return true;
    }

    @Override
    public void setupMap() {
        // The drawn map is ready as soon as it is laid out.
        mapView.post(new Runnable() {
            @Override
            public void run() {
                // The post defers this to a later turn of the UI thread, after setupMap has
                // returned. The null check covers a listener that was never set.
                if (actionsListener != null) {
                    actionsListener.onMapReady();
                }
            }
        });
    }

    @Override
    public void setMapOptions(String markerTitle, LocationModel location) {
        mapView.setLocation(markerTitle, location);
        // The drawn view has no text of its own, so the title and coordinates go into its content
        // description, e.g. "Shop 51.50735, -0.12776". Without a title, it is just the
        // coordinates.
        mapView.setContentDescription(markerTitle != null
                ? markerTitle + " " + mapView.getCoordinatesText() : mapView.getCoordinatesText());
    }

    @Override
    public String getPageTitle() {
        return getIntent().getStringExtra(Constants.INTENT_EXTRA_TITLE);
    }

    @Override
    public String getMarkerTitle() {
        return getIntent().getStringExtra(Constants.INTENT_EXTRA_MARKER_TITLE);
    }

    @Override
    public LocationModel getLocation() {
        // Returns null when the extra is missing. The cast throws if another type was stored under
        // the key.
        return (LocationModel) getIntent().getSerializableExtra(Constants.INTENT_EXTRA_LOCATION);
    }

    @Override
    public void showMap() {
        mapView.setVisibility(View.VISIBLE);
        btnOpenInMaps.setVisibility(View.VISIBLE);
        tvNoLocation.setVisibility(View.GONE);
    }

    @Override
    public void hideMap() {
        mapView.setVisibility(View.GONE);
        btnOpenInMaps.setVisibility(View.GONE);
        tvNoLocation.setVisibility(View.VISIBLE);
    }

    /** geo:lat,lon?q=lat,lon(label), which map apps open at the marker. */
    public Uri getGeoUri() {
        LocationModel location = getLocation();
        if (location == null) {
            return null;
        }
        // Plain %f gives six decimals with a dot, e.g. "51.507350,-0.127760".
        String coordinates = String.format(Locale.US, "%f,%f", location.getLatitude(), location.getLongitude());
        // A title becomes a parenthesised label, e.g. "(Shop)". Without a title, no label is
        // added.
        String label = getMarkerTitle() != null ? "(" + getMarkerTitle() + ")" : "";
        // The query is percent-encoded with Uri.encode, so spaces and symbols in the title stay
        // inside the q parameter.
        return Uri.parse("geo:" + coordinates + "?q=" + Uri.encode(coordinates + label));
    }

    private void openInMapsApp() {
        Uri uri = getGeoUri();
        // No location means no link, so the tap does nothing.
        if (uri == null) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            SnackbarUtils.INSTANCE.showErrorSnackbar(mapView, R.string.scr_home2_map_no_app);
        }
    }
}
