// Stand-in for the Radius Networks Android iBeacon library 0.7.x (not served by any registry):
// receives region entry, exit and state changes.
package com.radiusnetworks.ibeacon;

public interface MonitorNotifier {
    int INSIDE = 1;
    int OUTSIDE = 0;

    void didEnterRegion(Region region);

    void didExitRegion(Region region);

    void didDetermineStateForRegion(int state, Region region);
}
