/*
 * Holds one scan reading of a beacon and estimates the beacon's distance from the gap between
 * calibrated and received signal strength.
 */
package com.dorvomex.sdk.ibeacon;

/**
 * One beacon as seen in a scan: its identity, the received signal strength and the calibrated
 * transmit power (the signal strength expected at one metre). BeaconService broadcasts readings
 * as a JSON array of these; the venues turn them into a position.
 */
public class BeaconReading {

    /**
     * Path-loss exponent for indoor spaces with people in them.
     */
    private static final double PATH_LOSS_EXPONENT = 2.0;

    /**
     * Set once in the constructor. Only getters follow, so a reading does not change.
     */
    private String uuid;
    private int major;
    private int minor;
    private int rssi;
    private int txPower;

    public BeaconReading(String uuid, int major, int minor, int rssi, int txPower) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
        this.txPower = txPower;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRssi() {
        return rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    /**
     * Estimated distance to the beacon in metres (log-distance path loss): the reading equals
     * txPower at one metre and loses 10 * n dB for every tenfold distance. A reading without
     * signal (rssi 0) has no distance and gives -1.
     */
    public double getDistance() {
        // This check comes first, because the formula would otherwise turn rssi 0 into a distance.
        if (rssi == 0) {
            return -1.0;
        }
        // For example, with txPower -59 and rssi -69, the exponent is (-59 - -69) / 20 = 0.5,
        // giving about 3.16 m. With rssi equal to txPower the result is 1 m, and a stronger rssi
        // such as -50 gives about 0.35 m.
        return Math.pow(10.0, (txPower - rssi) / (10.0 * PATH_LOSS_EXPONENT));
    }

    @Override
    public String toString() {
        return String.format("BeaconReading: [%s %d/%d rssi %d tx %d]", uuid, major, minor, rssi, txPower);
    }
}
