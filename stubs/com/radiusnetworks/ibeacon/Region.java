// Stand-in for the Radius Networks Android iBeacon library 0.7.x (not served by any registry):
// a beacon region; a null proximity uuid, major or minor matches any value.
package com.radiusnetworks.ibeacon;

public class Region {
    private final String uniqueId;
    private final String proximityUuid;
    private final Integer major;
    private final Integer minor;

    public Region(String uniqueId, String proximityUuid, Integer major, Integer minor) {
        if (uniqueId == null) {
            throw new NullPointerException("uniqueId may not be null");
        }
        this.uniqueId = uniqueId;
        this.proximityUuid = proximityUuid == null ? null : proximityUuid.toLowerCase();
        this.major = major;
        this.minor = minor;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    public boolean matchesIBeacon(IBeacon iBeacon) {
        if (proximityUuid != null && !proximityUuid.equalsIgnoreCase(iBeacon.getProximityUuid())) {
            return false;
        }
        if (major != null && major != iBeacon.getMajor()) {
            return false;
        }
        return minor == null || minor == iBeacon.getMinor();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Region && ((Region) other).uniqueId.equals(uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    @Override
    public String toString() {
        return "id: " + uniqueId + " proximityUuid: " + proximityUuid + " major: " + major + " minor: " + minor;
    }
}
