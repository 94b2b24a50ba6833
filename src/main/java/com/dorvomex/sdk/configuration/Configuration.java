/*
 * Holds the SDK's settings in one process-wide instance. DorvoMex.initialize writes the account id
 * into it, and NativeMapDataCache reads venueDataPath from it to find venue files. Every field has
 * a default except the account id.
 */
package com.dorvomex.sdk.configuration;

/**
 * Settings of the SDK. The whole object is handed to the JavaScript side as JSON
 * (JavaScriptEnvironment.configurationParameters), so its fields are what the map page reads.
 */
public class Configuration {

    /**
     * The map page shipped in the app's assets (src/main/assets/dorvomex/index.html).
     */
    public static final String DEFAULT_SDK_URL = "file:///android_asset/dorvomex/index.html";

    /**
     * Where venue data files are read from, below the assets: venues/&lt;venueId&gt;.json.
     */
    public static final String DEFAULT_VENUE_DATA_PATH = "dorvomex/venues";

    /**
     * The single instance that the SDK reads and writes.
     */
    public static final Configuration shared = new Configuration();

    /**
     * Null until DorvoMex.initialize sets it.
     */
    private String accountId;
    private String sdkUrl = DEFAULT_SDK_URL;
    private String venueDataPath = DEFAULT_VENUE_DATA_PATH;
    /**
     * Taken from the default locale once, when the class loads, in Locale.toString form such as
     * "en_US". There is no setter, so a later locale change is not seen.
     */
    private String locale = java.util.Locale.getDefault().toString();
    /**
     * Fixed, since there is no setter.
     */
    private String sdkVersion = "1.0.0";

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getSdkUrl() {
        return sdkUrl;
    }

    public void setSdkUrl(String sdkUrl) {
        this.sdkUrl = sdkUrl;
    }

    public String getVenueDataPath() {
        return venueDataPath;
    }

    public void setVenueDataPath(String venueDataPath) {
        this.venueDataPath = venueDataPath;
    }

    public String getLocale() {
        return locale;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
