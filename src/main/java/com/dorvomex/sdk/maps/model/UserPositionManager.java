/*
 * Binds an Android Context to beacon-based positioning. When Bluetooth use is permitted, the
 * constructor starts BeaconService and listens for its broadcasts; each JSON payload is parsed and
 * handed to every registered venue. registerVenue stores the venue by id, attaches three relay
 * listeners kept per venue id, and starts monitoring and ranging a region for each of the venue's
 * beacon regions. removeVenue undoes each step using the same stored listeners and regenerated
 * region ids.
 */
package com.dorvomex.sdk.maps.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.ibeacon.BeaconReading;
import com.dorvomex.sdk.ibeacon.BeaconService;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.radiusnetworks.ibeacon.IBeaconManager;
import com.radiusnetworks.ibeacon.Region;

import java.util.UUID;

/**
 * The UserPositionManager tracks the user's position inside any number of registered Venues.
 * Beacon readings broadcast by the BeaconService are handed to every registered Venue, and the
 * position, position state and closest beacon events of those Venues are forwarded to the
 * listeners registered with this manager.
 */
public class UserPositionManager {

    /**
     * Random per instance and used as the first part of every region id, so regions of two
     * managers for the same venue get distinct identifiers.
     */
    private String uuid;
    private Context context;
    private java.util.List<OnPositionChangedListener> onPositionChangedListeners = new java.util.ArrayList<OnPositionChangedListener>();
    private java.util.List<OnPositionStateChangedListener> onPositionStateChangedListeners = new java.util.ArrayList<OnPositionStateChangedListener>();
    private java.util.List<OnClosestBeaconChangedListener> onClosestBeaconChangedListeners = new java.util.ArrayList<OnClosestBeaconChangedListener>();
    /**
     * Keyed by venue id. The three maps below use the same keys and hold the relay listeners
     * attached to each venue, so removeVenue can detach those exact instances.
     */
    private java.util.Map<String,DefaultVenue> venues = new java.util.HashMap<String,DefaultVenue>();
    private java.util.Map<String,OnPositionChangedListener> venuePositionChangedListeners = new java.util.HashMap<String,OnPositionChangedListener>();
    private java.util.Map<String,OnPositionStateChangedListener> venuePositionStateChangedListeners = new java.util.HashMap<String,OnPositionStateChangedListener>();
    private java.util.Map<String,OnClosestBeaconChangedListener> venueOnClosestBeaconChangedListeners = new java.util.HashMap<String,OnClosestBeaconChangedListener>();

    public UserPositionManager( Context context ) {
        this.context = context;
        this.uuid = UUID.randomUUID().toString();
        // Without Bluetooth permission, neither the service nor the receiver is set up.
        // processBeaconReadings then never runs, and registered venues get no readings from this
        // manager.
        if (DorvoMex.shared.isBluetoothPermitted()) {
            Intent intent = new Intent(context, BeaconService.class);
            context.startService(intent);
            // Only intents carrying exactly this action reach the receiver. The readings arrive as
            // a JSON string under the extra name read below.
            IntentFilter filter = new IntentFilter("Found beacon readings");
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String jsonForFoundBeacons = intent.getStringExtra("json for found beacons");
                    processBeaconReadings(jsonForFoundBeacons);
                }
            };
            // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED limits delivery to
            // broadcasts sent from within the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(broadcastReceiver, filter);
            }
        }
    }

    public void registerOnPositionChangedListener( OnPositionChangedListener onPositionChangedListener ) {
        // contains uses equals, so registering the same listener twice adds it once, and it is
        // notified once per event.
        if (!onPositionChangedListeners.contains(onPositionChangedListener)) {
            this.onPositionChangedListeners.add(onPositionChangedListener);
        }
    }

    public void registerOnPositionStateChangedListener( OnPositionStateChangedListener onPositionStateChangedListener ) {
        if (!onPositionStateChangedListeners.contains(onPositionStateChangedListener)) {
            this.onPositionStateChangedListeners.add(onPositionStateChangedListener);
        }
    }

    public void registerOnClosestBeaconChangedListener( OnClosestBeaconChangedListener onClosestBeaconChangedListener ) {
        if (!onClosestBeaconChangedListeners.contains(onClosestBeaconChangedListener)) {
            this.onClosestBeaconChangedListeners.add(onClosestBeaconChangedListener);
        }
    }

    /**
     * Removes the first equal listener; removing one that was never registered does nothing.
     */
    public void removeOnPositionChangedListener( OnPositionChangedListener onPositionChangedListener ) {
        this.onPositionChangedListeners.remove(onPositionChangedListener);
    }

    public void removeOnPositionStateChangedListener( OnPositionStateChangedListener onPositionStateChangedListener ) {
        this.onPositionStateChangedListeners.remove(onPositionStateChangedListener);
    }

    public void removeOnClosestBeaconChangedListener( OnClosestBeaconChangedListener onClosestBeaconChangedListener ) {
        this.onClosestBeaconChangedListeners.remove(onClosestBeaconChangedListener);
    }

    /**
     * Joins the manager uuid, venue id, beacon uuid, major and minor with colons. The same inputs
     * always give the same identifier, which lets removeVenue address the regions registerVenue
     * started.
     */
    private Region generateRegion(Venue installedVenue, BeaconRegion beaconRegion) {
        Region region = new Region(uuid + ":" + installedVenue.getId() + ":" + beaconRegion.getUuid() + ":" + beaconRegion.getMajorId() + ":" + beaconRegion.getMinorId(), beaconRegion.getUuid(), beaconRegion.getMajorId(), beaconRegion.getMinorId());
        return region;
    }

    /**
     * @param venue The Venue to register to receive events for position.
     */
    public void registerVenue( final Venue venue ) {
        // The cast requires a DefaultVenue; any other Venue implementation throws
        // ClassCastException here.
        DefaultVenue defaultVenue = (DefaultVenue) venue;
        String venueId = defaultVenue.getId();
        // A venue whose id is already registered is ignored entirely, so listeners and regions are
        // attached once per id.
        if (!venues.containsKey(venueId)) {
            venues.put(venueId, defaultVenue);
            // Each relay forwards the venue's event to all listeners of this manager. Events from
            // every registered venue thus reach the same listeners without saying which venue sent
            // them.
            OnPositionChangedListener onPositionChangedListener = new OnPositionChangedListener() {
                @Override
                public void onPositionChanged(Position position) {
                    sendPositionChangedToAllListeners(position);
                }
            };
            defaultVenue.registerOnPositionChangedListener(onPositionChangedListener);
            venuePositionChangedListeners.put(venueId, onPositionChangedListener);
            OnPositionStateChangedListener onPositionStateChangedListener = new OnPositionStateChangedListener() {
                @Override
                public void onPositionStateChanged(String positionState) {
                    sendPositionStateChangedToAllListeners(positionState);
                }
            };
            defaultVenue.registerOnPositionStateChangedListener(onPositionStateChangedListener);
            venuePositionStateChangedListeners.put(venueId, onPositionStateChangedListener);
            OnClosestBeaconChangedListener onClosestBeaconChangedListener = new OnClosestBeaconChangedListener() {
                @Override
                public void onClosestBeaconChanged(Beacon beacon) {
                    sendClosestBeaconToAllListeners(beacon);
                }
            };
            defaultVenue.registerOnClosestBeaconChangedListener(onClosestBeaconChangedListener);
            venueOnClosestBeaconChangedListeners.put(venueId, onClosestBeaconChangedListener);
            for (BeaconRegion beaconRegion : venue.getBeaconRegions()) {
                // A RemoteException while starting one region is caught with no action, and the
                // loop goes on to the next region.
                IBeaconManager beaconManager = IBeaconManager.getInstanceForApplication(context);
                try {
                    Region region = generateRegion(venue, beaconRegion);
                    beaconManager.startMonitoringBeaconsInRegion(region);
                    beaconManager.startRangingBeaconsInRegion(region);
                } catch (RemoteException e) {

                }
            }
        }
    }

    @Deprecated
    public void registerAirport(Venue airport) {
        registerVenue(airport);
    }

    public void removeVenue( Venue venue ) {
        DefaultVenue defaultVenue = (DefaultVenue) venue;
        String venueId = defaultVenue.getId();
        // Each stored relay is fetched before its map entry is removed; reversing those steps
        // would pass null to the venue's remove method.
        venues.remove(venueId);
        defaultVenue.removeOnPositionChangedListener(venuePositionChangedListeners.get(venueId));
        venuePositionChangedListeners.remove(venueId);
        defaultVenue.removeOnPositionStateChangedListener(venuePositionStateChangedListeners.get(venueId));
        venuePositionStateChangedListeners.remove(venueId);
        defaultVenue.removeOnClosestBeaconChangedListener(venueOnClosestBeaconChangedListeners.get(venueId));
        venueOnClosestBeaconChangedListeners.remove(venueId);
        for (BeaconRegion beaconRegion: venue.getBeaconRegions()) {
            IBeaconManager beaconManager = IBeaconManager.getInstanceForApplication(context);
            try {
                Region region = generateRegion(venue, beaconRegion);
                beaconManager.stopMonitoringBeaconsInRegion(region);
                beaconManager.stopRangingBeaconsInRegion(region);
            } catch (RemoteException e) {

            }
        }
    }

    @Deprecated
    public void removeAirport(Venue airport) {
        removeVenue(airport);
    }

    public void registerPositioningSensorAlgorithmForVenue( PositioningSensorAlgorithm positioningSensorAlgorithm ) {
        // Copies the algorithm's constant onto the venue the algorithm holds. That venue need not
        // be registered with this manager, and a null venue throws NullPointerException.
        positioningSensorAlgorithm.venue.setPositioningSensorAlgorithmConstant(positioningSensorAlgorithm.positioningSensorAlgorithmConstant);
    }

    @Deprecated
    public void registerPositioningSensorAlgorithmForAirport( PositioningSensorAlgorithm positioningSensorAlgorithm ) {
        registerPositioningSensorAlgorithmForVenue(positioningSensorAlgorithm);
    }

    private void sendPositionChangedToAllListeners(Position position) {
        // Listeners are called in registration order on the thread that delivers the venue's
        // event. A listener that registers or removes a listener of the same kind during the
        // callback makes the for-each throw ConcurrentModificationException.
        for (OnPositionChangedListener onPositionChangedListener : onPositionChangedListeners) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    private void sendPositionStateChangedToAllListeners(String positionState) {
        for (OnPositionStateChangedListener onPositionStateChangedListener : onPositionStateChangedListeners) {
            onPositionStateChangedListener.onPositionStateChanged(positionState);
        }
    }

    private void sendClosestBeaconToAllListeners(Beacon beacon) {
        for (OnClosestBeaconChangedListener onClosestBeaconChangedListener : onClosestBeaconChangedListeners) {
            onClosestBeaconChangedListener.onClosestBeaconChanged(beacon);
        }
    }

    private void processBeaconReadings( String jsonForFoundBeacons ) {
        Gson gson = new Gson();
        // A missing extra gives a null string, for which fromJson returns null, and that null is
        // passed to every venue. Otherwise all venues share one parsed array.
        BeaconReading[] beaconReadings = gson.fromJson(jsonForFoundBeacons, BeaconReading[].class);
        for (DefaultVenue venue: venues.values()) {
            venue.processBeaconReadings(beaconReadings);
        }
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(Position position);
    }

    public interface OnPositionStateChangedListener {
        void onPositionStateChanged(String positionState);
    }

    public interface OnClosestBeaconChangedListener {
        void onClosestBeaconChanged(Beacon beacon);
    }

}
