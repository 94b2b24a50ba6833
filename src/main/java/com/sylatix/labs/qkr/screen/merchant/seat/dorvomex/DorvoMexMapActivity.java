package com.sylatix.labs.qkr.screen.merchant.seat.dorvomex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ech0s7r.android.log.Logger;
import com.dorvomex.sdk.maps.model.Airport;
import com.dorvomex.sdk.maps.model.AirportDatabase;
import com.dorvomex.sdk.maps.model.Beacon;
import com.dorvomex.sdk.maps.model.Floor;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.Map;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.POIDatabase;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.PositioningSensorAlgorithm;
import com.dorvomex.sdk.maps.model.Search;
import com.dorvomex.sdk.maps.model.SearchResult;
import com.dorvomex.sdk.maps.model.SearchResults;
import com.dorvomex.sdk.maps.model.UserPositionManager;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.service.LocationService;
import com.dorvomex.sdk.maps.view.MapView;
import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u0086\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0006\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 O2\u00020\u00012\u00020\u0002:\u0001OB\u0005\u00a2\u0006\u0002\u0010\u0003J\u001a\u0010:\u001a\u00020;2\u0006\u00108\u001a\u00020\t2\b\u0010\u001d\u001a\u0004\u0018\u00010\tH\u0017J\b\u0010<\u001a\u00020;H\u0016J\b\u0010=\u001a\u00020;H\u0007J\b\u0010>\u001a\u00020;H\u0016J\u0012\u0010?\u001a\u00020;2\b\u0010@\u001a\u0004\u0018\u00010AH\u0014J\b\u0010B\u001a\u00020;H\u0016J\b\u0010C\u001a\u00020;H\u0014J\b\u0010D\u001a\u00020;H\u0014J\u001c\u0010E\u001a\u00020;2\b\u0010F\u001a\u0004\u0018\u00010G2\b\u0010H\u001a\u0004\u0018\u00010\u000eH\u0002J=\u0010I\u001a\u00020;2\u0006\u00108\u001a\u00020\t2\b\u0010\b\u001a\u0004\u0018\u00010\t2\b\u0010\u000f\u001a\u0004\u0018\u00010\t2\b\u0010\u001f\u001a\u0004\u0018\u00010 2\b\u0010#\u001a\u0004\u0018\u00010 H\u0016\u00a2\u0006\u0002\u0010JJ\u0010\u0010K\u001a\u00020;2\u0006\u00106\u001a\u000207H\u0016J\u0018\u0010L\u001a\u00020;2\u0006\u0010M\u001a\u00020\t2\u0006\u0010N\u001a\u00020\tH\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\b\u001a\u0004\u0018\u00010\t8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000bR\u0010\u0010\f\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u000f\u001a\u0004\u0018\u00010\t8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\u000bR\u001e\u0010\u0011\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u0010\u0010\u0017\u001a\u0004\u0018\u00010\u0018X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001b\u001a\u0004\u0018\u00010\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u001d\u001a\u00020\t8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001e\u0010\u000bR\u0016\u0010\u001f\u001a\u0004\u0018\u00010 8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b!\u0010\"R\u0016\u0010#\u001a\u0004\u0018\u00010 8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b$\u0010\"R\u001e\u0010%\u001a\u00020&8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010(\"\u0004\b)\u0010*R\u001e\u0010+\u001a\u00020,8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010.\"\u0004\b/\u00100R\u001e\u00101\u001a\u00020,8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u0010.\"\u0004\b3\u00100R\u0010\u00104\u001a\u0004\u0018\u000105X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u00106\u001a\u0004\u0018\u000107X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u00108\u001a\u0004\u0018\u00010\t8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b9\u0010\u000b\u00a8\u0006P", d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/DorvoMexMapActivity;", "Lcom/sylatix/labs/qkr/base/BasePresenterActivity;", "Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/DorvoMexMapContract$View;", "()V", "airport", "Lcom/dorvomex/sdk/maps/model/Airport;", "airportDatabase", "Lcom/dorvomex/sdk/maps/model/AirportDatabase;", "buildingId", "", "getBuildingId", "()Ljava/lang/String;", "currentPoiId", "currentPosition", "Lcom/dorvomex/sdk/maps/model/Position;", "floorId", "getFloorId", "mapContainer", "Landroid/support/design/widget/CoordinatorLayout;", "getMapContainer", "()Landroid/support/design/widget/CoordinatorLayout;", "setMapContainer", "(Landroid/support/design/widget/CoordinatorLayout;)V", "mapView", "Lcom/dorvomex/sdk/maps/view/MapView;", "positioningSensorAlgorithm", "Lcom/dorvomex/sdk/maps/model/PositioningSensorAlgorithm$External;", "presenter", "Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/DorvoMexMapPresenter;", "searchFilter", "getSearchFilter", "startMapLat", "", "getStartMapLat", "()Ljava/lang/Double;", "startMapLng", "getStartMapLng", "toolbar", "Landroid/support/v7/widget/Toolbar;", "getToolbar", "()Landroid/support/v7/widget/Toolbar;", "setToolbar", "(Landroid/support/v7/widget/Toolbar;)V", "toolbarSubtitle", "Landroid/widget/TextView;", "getToolbarSubtitle", "()Landroid/widget/TextView;", "setToolbarSubtitle", "(Landroid/widget/TextView;)V", "toolbarTitle", "getToolbarTitle", "setToolbarTitle", "unbinder", "Lbutterknife/Unbinder;", "userActionsListener", "Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/DorvoMexMapContract$UserActionsListener;", "venueId", "getVenueId", "loadAirport", "", "onBackPressed", "onConfirmLocationClick", "onConfirmLocationClicked", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onPause", "onResume", "performProximitySearch", "venue", "Lcom/dorvomex/sdk/maps/model/Venue;", "position", "setCurrentPosition", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Double;Ljava/lang/Double;)V", "setUserActionsListener", "setupToolbar", "merchantName", "merchantLocName", "Companion", "app_qkrProdKms"})
public final class DorvoMexMapActivity extends BasePresenterActivity implements DorvoMexMapContract.View {
   @BindView(R.id.mapContainer)
   public CoordinatorLayout mapContainer;
   @BindView(R.id.toolbar)
   public Toolbar toolbar;
   @BindView(R.id.toolbarSubtitle)
   public TextView toolbarSubtitle;
   @BindView(R.id.toolbarTitle)
   public TextView toolbarTitle;
   private Unbinder unbinder;
   private DorvoMexMapPresenter presenter;
   private AirportDatabase airportDatabase;
   Airport airport;
   Position currentPosition;
   MapView mapView;
   PositioningSensorAlgorithm.External positioningSensorAlgorithm;
   private String currentPoiId;
   private DorvoMexMapContract.UserActionsListener userActionsListener;
   private UserPositionManager.OnPositionChangedListener positionChangedListener;
   private UserPositionManager.OnClosestBeaconChangedListener closestBeaconChangedListener;
   public static final DorvoMexMapActivity.Companion Companion = new DorvoMexMapActivity.Companion((DefaultConstructorMarker)null);

   /** The companion's intent, as Kotlin callers ask for it (DorvoMexMapActivity.getCallingIntent). */
   public static android.content.Intent getCallingIntent(android.app.Activity activity, String venueId, String buildingId, String floorId, Double startMapLat, Double startMapLng, String searchFilter) {
       return Companion.getCallingIntent(activity, venueId, buildingId, floorId, startMapLat, startMapLng, searchFilter);
   }

   public final Toolbar getToolbar() {
      Toolbar toolbar = this.toolbar;
      if (toolbar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbar");
      }

      return toolbar;
   }

   public final void setToolbar(Toolbar toolbar) {
      Intrinsics.checkParameterIsNotNull(toolbar, "<set-?>");
      this.toolbar = toolbar;
   }

   public final TextView getToolbarTitle() {
      TextView toolbarTitle = this.toolbarTitle;
      if (toolbarTitle == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
      }

      return toolbarTitle;
   }

   public final void setToolbarTitle(TextView toolbarTitle) {
      Intrinsics.checkParameterIsNotNull(toolbarTitle, "<set-?>");
      this.toolbarTitle = toolbarTitle;
   }

   public final TextView getToolbarSubtitle() {
      TextView toolbarSubtitle = this.toolbarSubtitle;
      if (toolbarSubtitle == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbarSubtitle");
      }

      return toolbarSubtitle;
   }

   public final void setToolbarSubtitle(TextView toolbarSubtitle) {
      Intrinsics.checkParameterIsNotNull(toolbarSubtitle, "<set-?>");
      this.toolbarSubtitle = toolbarSubtitle;
   }

   public final CoordinatorLayout getMapContainer() {
      CoordinatorLayout mapContainer = this.mapContainer;
      if (mapContainer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mapContainer");
      }

      return mapContainer;
   }

   public final void setMapContainer(CoordinatorLayout mapContainer) {
      Intrinsics.checkParameterIsNotNull(mapContainer, "<set-?>");
      this.mapContainer = mapContainer;
   }

   @Override
   public String getVenueId() {
      return this.getIntent().getStringExtra(Constants.INSTANCE.getVENUE_ID());
   }

   @Override
   public String getBuildingId() {
      return this.getIntent().getStringExtra(Constants.INSTANCE.getBUILDING_ID());
   }

   @Override
   public String getFloorId() {
      return this.getIntent().getStringExtra(Constants.INSTANCE.getFLOOR_ID());
   }

   @Override
   public Double getStartMapLat() {
      return this.getIntent().getDoubleExtra(Constants.INSTANCE.getSTART_MAP_LAT(), 0.0D);
   }

   @Override
   public Double getStartMapLng() {
      return this.getIntent().getDoubleExtra(Constants.INSTANCE.getSTART_MAP_LNG(), 0.0D);
   }

   @Override
   public String getSearchFilter() {
      String searchFilter = this.getIntent().getStringExtra(Constants.INSTANCE.getSEARCH_FILTER());
      Intrinsics.checkExpressionValueIsNotNull(searchFilter, "intent.getStringExtra(Constants.SEARCH_FILTER)");
      return searchFilter;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_seat_map);
      this.unbinder = ButterKnife.bind((Activity)this);
      this.airportDatabase = new AirportDatabase();
      this.presenter = new DorvoMexMapPresenter(QkrApplication.Companion.getApiLib(), (DorvoMexMapContract.View)this);
      DorvoMexMapPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwNpe();
      }

      presenter.onCreate();
   }

   @Override
   public void setUserActionsListener(DorvoMexMapContract.UserActionsListener userActionsListener) {
      Intrinsics.checkParameterIsNotNull(userActionsListener, "userActionsListener");
      this.userActionsListener = userActionsListener;
   }

   @Override
   public void setupToolbar(String merchantName, String merchantLocName) {
      Intrinsics.checkParameterIsNotNull(merchantName, "merchantName");
      Intrinsics.checkParameterIsNotNull(merchantLocName, "merchantLocName");
      TextView textView = this.toolbarTitle;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
      }

      textView.setText((CharSequence)merchantName);
      textView = this.toolbarSubtitle;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbarSubtitle");
      }

      textView.setText((CharSequence)merchantLocName);
      Toolbar toolbar = this.toolbar;
      if (toolbar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbar");
      }

      this.setSupportActionBar(toolbar);
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
         supportActionBar.setDisplayShowHomeEnabled(true);
         supportActionBar.setDisplayShowTitleEnabled(false);
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      DorvoMexMapPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwNpe();
      }

      presenter.onResume();
   }

   @Override
   protected void onPause() {
      super.onPause();
      DorvoMexMapPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwNpe();
      }

      presenter.onPause();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.positionChangedListener != null) {
         LocationService.shared.removeOnPositionChangedListener(this.positionChangedListener);
         this.positionChangedListener = null;
      }

      if (this.closestBeaconChangedListener != null) {
         LocationService.shared.removeOnClosestBeaconChangedListener(this.closestBeaconChangedListener);
         this.closestBeaconChangedListener = null;
      }

      if (this.mapView != null) {
         MapView mapView = this.mapView;
         if (mapView == null) {
            Intrinsics.throwNpe();
         }

         mapView.close();
      }

      if (this.airportDatabase != null) {
         AirportDatabase database = this.airportDatabase;
         if (database == null) {
            Intrinsics.throwNpe();
         }

         database.close();
      }

      this.airportDatabase = (AirportDatabase)null;
      this.mapView = (MapView)null;
      this.airport = (Airport)null;
      this.positioningSensorAlgorithm = (PositioningSensorAlgorithm.External)null;
      DorvoMexMapPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwNpe();
      }

      presenter.onDestroy();
      this.presenter = (DorvoMexMapPresenter)null;
      Unbinder unbinder = this.unbinder;
      if (unbinder == null) {
         Intrinsics.throwNpe();
      }

      unbinder.unbind();
   }

   @Override
   public void onBackPressed() {
      if (this.mapView == null) {
         super.onBackPressed();
      } else {
         MapView mapView = this.mapView;
         if (mapView == null) {
            Intrinsics.throwNpe();
         }

         if (!mapView.onBackPressed()) {
            super.onBackPressed();
         }

      }
   }

   @Override
   public void loadAirport(String venueId, String buildingId) {
      Intrinsics.checkParameterIsNotNull(venueId, "venueId");
      AirportDatabase.OnLoadAirportAndMapListeners listeners = new AirportDatabase.OnLoadAirportAndMapListeners();
      listeners.loadedInitialViewListener = (AirportDatabase.OnLoadedInitialViewListener)(new AirportDatabase.OnLoadedInitialViewListener() {
         @Override
         public final void onLoadedInitialView(View view) {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            ViewGroup parent = (ViewGroup)view.getParent();
            if (parent != null) {
               parent.removeView(view);
            }

            DorvoMexMapActivity.this.getMapContainer().addView(view);
         }
      });
      listeners.loadCompletedListener = (AirportDatabase.OnLoadCompletedListener)(new AirportDatabase.OnLoadCompletedListener() {
         @Override
         public final void onLoadCompleted(Airport airport, Map map, MapView mapView, Floor floor, Marker marker) {
            DorvoMexMapActivity.this.airport = airport;
            DorvoMexMapActivity.this.mapView = mapView;
            MapView view = DorvoMexMapActivity.this.mapView;
            if (view == null) {
               Intrinsics.throwNpe();
            }

            view.hideAllWidgets();
            view = DorvoMexMapActivity.this.mapView;
            if (view == null) {
               Intrinsics.throwNpe();
            }

            view.setPositioningEnabled(DorvoMexMapActivity.this.airport, true);
            // Seed the external positioning algorithm with the start coordinates
            DorvoMexMapActivity.this.positioningSensorAlgorithm = new PositioningSensorAlgorithm.External((Venue)DorvoMexMapActivity.this.airport);
            LocationService.shared.registerPositioningSensorAlgorithmForVenue((PositioningSensorAlgorithm)DorvoMexMapActivity.this.positioningSensorAlgorithm);
            PositioningSensorAlgorithm.External algorithm = DorvoMexMapActivity.this.positioningSensorAlgorithm;
            if (algorithm == null) {
               Intrinsics.throwNpe();
            }

            algorithm.recordPositionSensorReading(new LatLng(DorvoMexMapActivity.this.getStartMapLat(), DorvoMexMapActivity.this.getStartMapLng()), 0.0D, DorvoMexMapActivity.this.getFloorId(), 0.0D);
            LocationService.shared.registerOnPositionChangedListener(DorvoMexMapActivity.this.positionChangedListener = (UserPositionManager.OnPositionChangedListener)(new UserPositionManager.OnPositionChangedListener() {
               @Override
               public final void onPositionChanged(Position position) {
                  if (position != null) {
                     Logger.e(position.toString());
                     DorvoMexMapActivity.this.performProximitySearch((Venue)airport, position);
                  }

               }
            }));
            LocationService.shared.registerOnClosestBeaconChangedListener(DorvoMexMapActivity.this.closestBeaconChangedListener = (UserPositionManager.OnClosestBeaconChangedListener)(new UserPositionManager.OnClosestBeaconChangedListener() {
               @Override
               public final void onClosestBeaconChanged(Beacon beacon) {
                  Logger.e(beacon.toString());
                  DorvoMexMapActivity activity = DorvoMexMapActivity.this;
                  Position.Builder builder = new Position.Builder();
                  Intrinsics.checkExpressionValueIsNotNull(beacon, "beacon");
                  activity.currentPosition = builder.latLng(beacon.getPosition()).venueId(beacon.getVenueId()).buildingId(beacon.getBuildingId()).floorId(beacon.getFloorId()).createPosition();
                  DorvoMexMapActivity.this.performProximitySearch((Venue)airport, DorvoMexMapActivity.this.currentPosition);
               }
            }));
            view = DorvoMexMapActivity.this.mapView;
            if (view == null) {
               Intrinsics.throwNpe();
            }

            view.setOnClickPoiListener((MapView.OnClickPoiListener)(new MapView.OnClickPoiListener() {
               @Override
               public final void onClickPoi(Position position, String poiId) {
                  DorvoMexMapActivity.this.currentPosition = position;
                  if (DorvoMexMapActivity.this.positioningSensorAlgorithm != null) {
                     PositioningSensorAlgorithm.External external = DorvoMexMapActivity.this.positioningSensorAlgorithm;
                     if (external == null) {
                        Intrinsics.throwNpe();
                     }

                     Intrinsics.checkExpressionValueIsNotNull(position, "position");
                     external.recordPositionSensorReading(position.getLatLng(), 0.0D, position.getFloorId(), 0.0D);
                  }

               }
            }));
            view = DorvoMexMapActivity.this.mapView;
            if (view == null) {
               Intrinsics.throwNpe();
            }

            view.setOnClickAtPositionListener((MapView.OnClickAtPositionListener)(new MapView.OnClickAtPositionListener() {
               @Override
               public final void onClickAtPosition(Position position) {
                  if (DorvoMexMapActivity.this.positioningSensorAlgorithm != null) {
                     PositioningSensorAlgorithm.External external = DorvoMexMapActivity.this.positioningSensorAlgorithm;
                     if (external == null) {
                        Intrinsics.throwNpe();
                     }

                     Intrinsics.checkExpressionValueIsNotNull(position, "position");
                     external.recordPositionSensorReading(position.getLatLng(), 0.0D, position.getFloorId(), 0.0D);
                  }

                  MapView clickedView = DorvoMexMapActivity.this.mapView;
                  if (clickedView == null) {
                     Intrinsics.throwNpe();
                  }

                  clickedView.setCenterPosition(position);
                  DorvoMexMapActivity.this.performProximitySearch((Venue)airport, position);
               }
            }));
            view = DorvoMexMapActivity.this.mapView;
            if (view == null) {
               Intrinsics.throwNpe();
            }

            view.setOnSupplyCurrentActivityListener((MapView.OnSupplyCurrentActivityListener)(new MapView.OnSupplyCurrentActivityListener() {
               @Override
               public final DorvoMexMapActivity onSupplyCurrentActivity() {
                  return DorvoMexMapActivity.this;
               }
            }));
            DorvoMexMapActivity.this.dismissProgress();
         }
      });
      AirportDatabase database = this.airportDatabase;
      if (database == null) {
         Intrinsics.throwNpe();
      }

      database.loadAirportAndMap(venueId, buildingId, listeners);
   }

   // Remembers the POI closest to the given position that matches the search filter
   final void performProximitySearch(Venue venue, Position position) {
      Search search;
      if (venue != null) {
         search = venue.search();
      } else {
         search = null;
      }

      List searchFilters = (List)(new ArrayList(1));
      searchFilters.add(this.getSearchFilter());
      if (search != null) {
         List terms = searchFilters;
         if (position == null) {
            Intrinsics.throwNpe();
         }

         String floorId = position.getFloorId();
         LatLng latLng = position.getLatLng();
         Intrinsics.checkExpressionValueIsNotNull(latLng, "position.latLng");
         Double lat = latLng.getLat();
         latLng = position.getLatLng();
         Intrinsics.checkExpressionValueIsNotNull(latLng, "position.latLng");
         search.proximitySearchWithTerms(terms, floorId, lat, latLng.getLng(), (Search.OnProximitySearchWithTermsResultsListener)(new Search.OnProximitySearchWithTermsResultsListener() {
            @Override
            public final void onProximitySearchWithTermsResults(SearchResults results, String searchTerm) {
               if (results != null && results.getResults() != null) {
                  if (results.getResults().size() > 0) {
                     SearchResult searchResult = (SearchResult)results.getResults().get(0);
                     DorvoMexMapActivity activity = DorvoMexMapActivity.this;
                     Intrinsics.checkExpressionValueIsNotNull(searchResult, "searchResult");
                     activity.currentPoiId = searchResult.getPoiId();
                  }
               } else if (results != null && results.getOtherResults() != null && results.getOtherResults().size() > 0) {
                  SearchResult searchResult = (SearchResult)results.getOtherResults().get(0);
                  DorvoMexMapActivity activity = DorvoMexMapActivity.this;
                  Intrinsics.checkExpressionValueIsNotNull(searchResult, "searchResult");
                  activity.currentPoiId = searchResult.getPoiId();
               }

            }
         }));
      }
   }

   @Override
   public void setCurrentPosition(String venueId, String buildingId, String floorId, Double startMapLat, Double startMapLng) {
      Intrinsics.checkParameterIsNotNull(venueId, "venueId");
      this.currentPosition = (new Position.Builder()).venueId(venueId).buildingId(buildingId).floorId(floorId).latLng(new LatLng(startMapLat, startMapLng)).createPosition();
   }

   @OnClick
   public final void onConfirmLocationClick() {
      DorvoMexMapContract.UserActionsListener listener = this.userActionsListener;
      if (listener == null) {
         Intrinsics.throwNpe();
      }

      listener.onConfirmLocationClicked();
   }

   @Override
   public void onConfirmLocationClicked() {
      if (!StringUtils.INSTANCE.isEmpty((CharSequence)this.currentPoiId)) {
         Airport airport = this.airport;
         if (airport == null) {
            Intrinsics.throwNpe();
         }

         airport.poiDatabase().loadPOI(this.currentPoiId, (POIDatabase.OnLoadPoiListener)(new POIDatabase.OnLoadPoiListener() {
            @Override
            public final void onLoadPoi(POI poi) {
               Intrinsics.checkExpressionValueIsNotNull(poi, "poi");
               Position position = poi.getPosition();
               Intent intent = new Intent();
               intent.putExtra(Constants.INSTANCE.getLOCATION_NAME(), poi.getName());
               String key = Constants.INSTANCE.getVENUE_ID();
               Intrinsics.checkExpressionValueIsNotNull(position, "position");
               intent.putExtra(key, position.getVenueId());
               intent.putExtra(Constants.INSTANCE.getBUILDING_ID(), position.getBuildingId());
               intent.putExtra(Constants.INSTANCE.getFLOOR_ID(), position.getFloorId());
               key = Constants.INSTANCE.getSTART_MAP_LAT();
               LatLng latLng = position.getLatLng();
               Intrinsics.checkExpressionValueIsNotNull(latLng, "position.latLng");
               Double coordinate = latLng.getLat();
               Intrinsics.checkExpressionValueIsNotNull(coordinate, "position.latLng.lat");
               intent.putExtra(key, coordinate.doubleValue());
               key = Constants.INSTANCE.getSTART_MAP_LNG();
               latLng = position.getLatLng();
               Intrinsics.checkExpressionValueIsNotNull(latLng, "position.latLng");
               coordinate = latLng.getLng();
               Intrinsics.checkExpressionValueIsNotNull(coordinate, "position.latLng.lng");
               intent.putExtra(key, coordinate.doubleValue());
               DorvoMexMapActivity.this.setResult(-1, intent);
               DorvoMexMapActivity.this.finish();
            }
         }));
      } else {
         if (this.currentPosition != null) {
            StringUtils utils = StringUtils.INSTANCE;
            Position position = this.currentPosition;
            if (position == null) {
               Intrinsics.throwNpe();
            }

            if (!utils.isEmpty((CharSequence)position.getPoiId())) {
               Airport airport = this.airport;
               if (airport == null) {
                  Intrinsics.throwNpe();
               }

               POIDatabase database = airport.poiDatabase();
               Position current = this.currentPosition;
               if (current == null) {
                  Intrinsics.throwNpe();
               }

               database.loadPOI(current.getPoiId(), (POIDatabase.OnLoadPoiListener)(new POIDatabase.OnLoadPoiListener() {
                  @Override
                  public final void onLoadPoi(POI poi) {
                     Intrinsics.checkExpressionValueIsNotNull(poi, "poi");
                     Position position = poi.getPosition();
                     Intent intent = new Intent();
                     intent.putExtra(Constants.INSTANCE.getLOCATION_NAME(), poi.getName());
                     String key = Constants.INSTANCE.getVENUE_ID();
                     Intrinsics.checkExpressionValueIsNotNull(position, "position");
                     intent.putExtra(key, position.getVenueId());
                     intent.putExtra(Constants.INSTANCE.getBUILDING_ID(), position.getBuildingId());
                     intent.putExtra(Constants.INSTANCE.getFLOOR_ID(), position.getFloorId());
                     key = Constants.INSTANCE.getSTART_MAP_LAT();
                     LatLng latLng = position.getLatLng();
                     Intrinsics.checkExpressionValueIsNotNull(latLng, "position.latLng");
                     Double coordinate = latLng.getLat();
                     Intrinsics.checkExpressionValueIsNotNull(coordinate, "position.latLng.lat");
                     intent.putExtra(key, coordinate.doubleValue());
                     key = Constants.INSTANCE.getSTART_MAP_LNG();
                     latLng = position.getLatLng();
                     Intrinsics.checkExpressionValueIsNotNull(latLng, "position.latLng");
                     coordinate = latLng.getLng();
                     Intrinsics.checkExpressionValueIsNotNull(coordinate, "position.latLng.lng");
                     intent.putExtra(key, coordinate.doubleValue());
                     DorvoMexMapActivity.this.setResult(-1, intent);
                     DorvoMexMapActivity.this.finish();
                  }
               }));
               return;
            }
         }

         SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
         CoordinatorLayout mapContainer = this.mapContainer;
         if (mapContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapContainer");
         }

         snackbarUtils.showErrorSnackbar((View)mapContainer, R.string.error_generic_msg);
      }

   }

   @Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0006\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002JO\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\b\u0010\t\u001a\u0004\u0018\u00010\b2\b\u0010\n\u001a\u0004\u0018\u00010\b2\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\b\u0010\r\u001a\u0004\u0018\u00010\f2\b\u0010\u000e\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\u000f\u00a8\u0006\u0010",
      d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/DorvoMexMapActivity$Companion;", "", "()V", "getCallingIntent", "Landroid/content/Intent;", "activity", "Landroid/app/Activity;", "venueId", "", "buildingId", "floorId", "startMapLat", "", "startMapLng", "searchFilter", "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Double;Ljava/lang/Double;Ljava/lang/String;)Landroid/content/Intent;", "app_qkrProdKms"}
   )
   public static final class Companion {
      public final Intent getCallingIntent(Activity activity, String venueId, String buildingId, String floorId, Double startMapLat, Double startMapLng, String searchFilter) {
         Intrinsics.checkParameterIsNotNull(activity, "activity");
         Intent intent = new Intent((Context)activity, DorvoMexMapActivity.class);
         intent.putExtra(Constants.INSTANCE.getVENUE_ID(), venueId);
         intent.putExtra(Constants.INSTANCE.getBUILDING_ID(), buildingId);
         intent.putExtra(Constants.INSTANCE.getFLOOR_ID(), floorId);
         intent.putExtra(Constants.INSTANCE.getSTART_MAP_LAT(), (Serializable)startMapLat);
         intent.putExtra(Constants.INSTANCE.getSTART_MAP_LNG(), (Serializable)startMapLng);
         intent.putExtra(Constants.INSTANCE.getSEARCH_FILTER(), searchFilter);
         return intent;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
