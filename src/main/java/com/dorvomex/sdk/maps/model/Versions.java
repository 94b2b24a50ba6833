/*
 * Carries four version strings, one for the SDK and three for the venue data (held locally, on the
 * server, and its format). They are fixed at construction, with no setters.
 */
package com.dorvomex.sdk.maps.model;

/**
 * Versions of the SDK and of the venue data in use.
 */
public class Versions {
    private String sdkVersion;
    private String localVersion;
    private String serverVersion;
    private String formatVersion;

    /**
     * Stores the strings as given; any may be null.
     */
    public Versions(String sdkVersion, String localVersion, String serverVersion, String formatVersion) {
        this.sdkVersion = sdkVersion;
        this.localVersion = localVersion;
        this.serverVersion = serverVersion;
        this.formatVersion = formatVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getFormatVersion() {
        return formatVersion;
    }
}
