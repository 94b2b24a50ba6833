// Stand-in for the Radius Networks Android iBeacon library 0.7.x (not served by any registry):
// receives the beacons seen in a ranged region.
package com.radiusnetworks.ibeacon;

import java.util.Collection;

public interface RangeNotifier {
    void didRangeBeaconsInRegion(Collection<IBeacon> iBeacons, Region region);
}
