// Stand-in for the Radius Networks Android iBeacon library 0.7.x (not served by any registry):
// a component that binds to the beacon manager and is told when the scanning service is connected.
package com.radiusnetworks.ibeacon;

public interface IBeaconConsumer {
    void onIBeaconServiceConnect();
}
