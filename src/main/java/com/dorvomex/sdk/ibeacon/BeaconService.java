/*
 * Runs as a started Android service that scans for iBeacons through the iBeacon library's manager
 * and rebroadcasts each non-empty ranging result as JSON. onStartCommand checks Bluetooth, sets
 * the foreground and background scan cycles and binds this service as the manager's consumer. Once
 * the manager connects, onIBeaconServiceConnect installs a range notifier that turns each IBeacon
 * into a BeaconReading, serializes the list with Gson and sends it in a broadcast limited to this
 * app's package. The monitor callbacks only log, and onDestroy unbinds.
 */
package com.dorvomex.sdk.ibeacon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.dorvomex.sdk.configuration.Logger;
import com.radiusnetworks.ibeacon.BleNotAvailableException;
import com.radiusnetworks.ibeacon.IBeacon;
import com.radiusnetworks.ibeacon.IBeaconConsumer;
import com.radiusnetworks.ibeacon.IBeaconManager;
import com.radiusnetworks.ibeacon.MonitorNotifier;
import com.radiusnetworks.ibeacon.RangeNotifier;
import com.radiusnetworks.ibeacon.Region;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BeaconService extends Service implements IBeaconConsumer
{
    private static final String TAG = "BeaconService";

    // Scan timings in milliseconds
    private static final int BACKGROUND_SCAN_PERIOD = 200;
    /**
     * Background cycle: a 200 ms scan, then 300000 ms (five minutes) idle. The foreground cycle is
     * a 1200 ms scan with 500 ms gaps.
     */
    private static final int BACKGROUND_BETWEEN_SCAN_PERIOD = 300000;
    private static final int FOREGROUND_SCAN_PERIOD = 1200;
    private static final int FOREGROUND_BETWEEN_SCAN_PERIOD = 500;

    /**
     * Created with the service instance; the same manager is bound in onStartCommand and unbound
     * in onDestroy.
     */
    private IBeaconManager iBeaconManager = IBeaconManager.getInstanceForApplication(this);
    /**
     * Receivers must filter on this action string; the extra under FOUND_BEACON_READINGS_JSON
     * holds a JSON array of BeaconReading objects.
     */
    public static final String FOUND_BEACON_READINGS_BROADCAST_ACTION = "Found beacon readings";
    public static final String FOUND_BEACON_READINGS_JSON = "json for found beacons";
 

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.d(TAG, "onStartCommand");

        try
        {
            // The scan settings and the bind happen only when Bluetooth LE is reported available.
            // A false result and BleNotAvailableException both just log, and the service keeps
            // running without scanning.
            if (iBeaconManager.checkAvailability())
            {
                iBeaconManager.setForegroundBetweenScanPeriod(FOREGROUND_BETWEEN_SCAN_PERIOD);
                iBeaconManager.setForegroundScanPeriod(FOREGROUND_SCAN_PERIOD);

                iBeaconManager.setBackgroundBetweenScanPeriod(BACKGROUND_BETWEEN_SCAN_PERIOD);
                iBeaconManager.setBackgroundScanPeriod(BACKGROUND_SCAN_PERIOD);

                iBeaconManager.bind(this);
            }
            else
            {
                Logger.debug("Bluetooth is NOT enabled on the device!");
            }
        }
        catch (BleNotAvailableException ble)
        {
            Logger.debug("Bluetooth is NOT enabled on the device!");
        }

        // START_STICKY lets the system recreate the service after it is killed. That calls
        // onStartCommand again, which repeats the availability check and the bind.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null refuses clients that try to bind. Results leave the service only through
        // broadcasts.
        return null;
    }

    @Override
    public void onDestroy()
    {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        iBeaconManager.unBind(this);
    }

    @Override
    public void onIBeaconServiceConnect()
    {
        iBeaconManager.setRangeNotifier(new RangeNotifier()
        {
            @Override
            public void didRangeBeaconsInRegion(Collection<IBeacon> iBeacons, Region region)
            {
                // Empty ranging cycles send nothing, so receivers never get an empty array.
                if (iBeacons.size() > 0)
                {
                    List<BeaconReading> beaconReadings = new ArrayList<BeaconReading>();
                    for (IBeacon iBeacon : iBeacons)
                    {
                        // Each reading copies the beacon's UUID, major, minor, RSSI and transmit
                        // power, in that constructor order.
                        beaconReadings.add(new BeaconReading(iBeacon.getProximityUuid(), iBeacon.getMajor(), iBeacon.getMinor(), iBeacon.getRssi(), iBeacon.getTxPower()));
                    }

                    Gson gson = new Gson();
                    String beaconReadingsJson = gson.toJson(beaconReadings);

                    // The intent is limited to this app's package, so only its receivers registered
                    // for that action string get the readings.
                    final Intent intent = new Intent();
                    intent.setAction(FOUND_BEACON_READINGS_BROADCAST_ACTION);
                    intent.setPackage(getPackageName());
                    intent.putExtra(FOUND_BEACON_READINGS_JSON, beaconReadingsJson);
                    sendBroadcast(intent);
                }
            }
        });

        iBeaconManager.setMonitorNotifier(new MonitorNotifier()
        {
            @Override
            public void didEnterRegion(Region beaconRegion)
            {
                Log.i(TAG, "didEnterRegion");
            }

            @Override
            public void didExitRegion(Region beaconRegion)
            {
                Log.i(TAG, "didExitRegion");
            }

            @Override
            public void didDetermineStateForRegion(int state, Region beaconRegion)
            {
                Log.i(TAG, "didDetermineStateForRegion");
            }
        });
    }
}
