// Stand-in for the Radius Networks Android iBeacon library 0.7.x (not served by any registry).
// A device library: this plain stand-in scans for nothing by itself. It keeps the scan settings, the
// bound consumers and the monitored/ranged regions; whoever owns readings (a test, a simulator)
// hands them to the notifiers through rangeBeacons/enterRegion/exitRegion.
package com.radiusnetworks.ibeacon;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class IBeaconManager {
    private static IBeaconManager client;

    private final Context context;
    private final Set<IBeaconConsumer> consumers = new LinkedHashSet<IBeaconConsumer>();
    private final Set<Region> rangedRegions = new LinkedHashSet<Region>();
    private final Set<Region> monitoredRegions = new LinkedHashSet<Region>();
    private RangeNotifier rangeNotifier;
    private MonitorNotifier monitorNotifier;
    private long foregroundScanPeriod = 1100;
    private long foregroundBetweenScanPeriod = 0;
    private long backgroundScanPeriod = 1100;
    private long backgroundBetweenScanPeriod = 5 * 60 * 1000;

    protected IBeaconManager(Context context) {
        this.context = context;
    }

    public static synchronized IBeaconManager getInstanceForApplication(Context context) {
        if (client == null) {
            client = new IBeaconManager(context);
        }
        return client;
    }

    /**
     * @return whether Bluetooth is switched on
     * @throws BleNotAvailableException when the device has no Bluetooth Low Energy
     */
    public boolean checkAvailability() throws BleNotAvailableException {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            throw new BleNotAvailableException("Bluetooth LE not supported by this device");
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void setForegroundScanPeriod(long period) {
        foregroundScanPeriod = period;
    }

    public void setForegroundBetweenScanPeriod(long period) {
        foregroundBetweenScanPeriod = period;
    }

    public void setBackgroundScanPeriod(long period) {
        backgroundScanPeriod = period;
    }

    public void setBackgroundBetweenScanPeriod(long period) {
        backgroundBetweenScanPeriod = period;
    }

    public long getForegroundScanPeriod() {
        return foregroundScanPeriod;
    }

    public long getForegroundBetweenScanPeriod() {
        return foregroundBetweenScanPeriod;
    }

    public long getBackgroundScanPeriod() {
        return backgroundScanPeriod;
    }

    public long getBackgroundBetweenScanPeriod() {
        return backgroundBetweenScanPeriod;
    }

    /**
     * Binds the consumer; it is told on the main thread that the service is connected.
     */
    public void bind(final IBeaconConsumer consumer) {
        synchronized (consumers) {
            if (!consumers.add(consumer)) {
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isBound(consumer)) {
                    consumer.onIBeaconServiceConnect();
                }
            }
        });
    }

    public void unBind(IBeaconConsumer consumer) {
        synchronized (consumers) {
            consumers.remove(consumer);
        }
    }

    public boolean isBound(IBeaconConsumer consumer) {
        synchronized (consumers) {
            return consumers.contains(consumer);
        }
    }

    public void setRangeNotifier(RangeNotifier notifier) {
        rangeNotifier = notifier;
    }

    public void setMonitorNotifier(MonitorNotifier notifier) {
        monitorNotifier = notifier;
    }

    public RangeNotifier getRangeNotifier() {
        return rangeNotifier;
    }

    public MonitorNotifier getMonitorNotifier() {
        return monitorNotifier;
    }

    /**
     * Keeps the region even while no consumer is bound, where the library throws RemoteException
     * until bind has connected its scanning service.
     */
    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        synchronized (rangedRegions) {
            rangedRegions.add(region);
        }
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        synchronized (rangedRegions) {
            rangedRegions.remove(region);
        }
    }

    /**
     * Kept even while nothing is bound, where the library throws RemoteException before its
     * service connects.
     */
    public void startMonitoringBeaconsInRegion(Region region) throws RemoteException {
        synchronized (monitoredRegions) {
            monitoredRegions.add(region);
        }
    }

    public void stopMonitoringBeaconsInRegion(Region region) throws RemoteException {
        synchronized (monitoredRegions) {
            monitoredRegions.remove(region);
        }
    }

    public Collection<Region> getRangedRegions() {
        synchronized (rangedRegions) {
            return new ArrayList<Region>(rangedRegions);
        }
    }

    public Collection<Region> getMonitoredRegions() {
        synchronized (monitoredRegions) {
            return new ArrayList<Region>(monitoredRegions);
        }
    }

    /**
     * Hands beacons seen by a scanner to the range notifier, once per ranged region that matches
     * any of them, with the beacons of that region.
     */
    public void rangeBeacons(Collection<IBeacon> seen) {
        RangeNotifier notifier = rangeNotifier;
        if (notifier == null) {
            return;
        }
        for (Region region : getRangedRegions()) {
            List<IBeacon> inRegion = new ArrayList<IBeacon>();
            for (IBeacon iBeacon : seen) {
                if (region.matchesIBeacon(iBeacon)) {
                    inRegion.add(iBeacon);
                }
            }
            // A ranged region with no matching beacon gets no call here, while the library's scan
            // cycle reports every ranged region, with an empty collection when no beacon was seen.
            if (!inRegion.isEmpty()) {
                notifier.didRangeBeaconsInRegion(inRegion, region);
            }
        }
    }

    /**
     * Notifies on every call, even for a region already entered, where the library keeps each
     * region's inside or outside state and reports only a change.
     */
    public void enterRegion(Region region) {
        MonitorNotifier notifier = monitorNotifier;
        if (notifier != null && getMonitoredRegions().contains(region)) {
            notifier.didDetermineStateForRegion(MonitorNotifier.INSIDE, region);
            notifier.didEnterRegion(region);
        }
    }

    public void exitRegion(Region region) {
        MonitorNotifier notifier = monitorNotifier;
        if (notifier != null && getMonitoredRegions().contains(region)) {
            notifier.didDetermineStateForRegion(MonitorNotifier.OUTSIDE, region);
            notifier.didExitRegion(region);
        }
    }
}
