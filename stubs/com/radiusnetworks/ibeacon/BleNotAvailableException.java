// Stand-in for the Radius Networks Android iBeacon library 0.7.x (not served by any registry):
// thrown when the device has no Bluetooth Low Energy support.
package com.radiusnetworks.ibeacon;

public class BleNotAvailableException extends RuntimeException {
    public BleNotAvailableException(String message) {
        super(message);
    }
}
