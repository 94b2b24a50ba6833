/*
 * Holds app and device values in final fields. The constructor stores each argument and the
 * getters return them unchanged. Because nothing can change after construction, one instance can
 * be passed on to follow-up requests, as UseCouponRequest does through getRequestInfo.
 */
package com.sylatix.labs.qkr.api.request.dependencies;

import org.jetbrains.annotations.NotNull;

/**
 * What every request says about the app and the device: built once per request by
 * RequestInfoBuilder and read by OrbiscomRequest for the root element's attributes.
 */
public final class RequestInfo {
    @NotNull
    private final String packageName;
    @NotNull
    private final String versionName;
    private final String partnerName;
    @NotNull
    private final String androidVersion;
    /**
     * buildNumber is a plain int, while versionName is kept as text.
     */
    private final int buildNumber;
    @NotNull
    private final String uniqueDeviceId;
    @NotNull
    private final String deviceType;
    private final String language;
    private final boolean isTrial;

    public RequestInfo(@NotNull String packageName, @NotNull String versionName, String partnerName,
                       @NotNull String androidVersion, int buildNumber, @NotNull String uniqueDeviceId,
                       @NotNull String deviceType, String language, boolean isTrial) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.partnerName = partnerName;
        this.androidVersion = androidVersion;
        this.buildNumber = buildNumber;
        this.uniqueDeviceId = uniqueDeviceId;
        this.deviceType = deviceType;
        this.language = language;
        this.isTrial = isTrial;
    }

    @NotNull
    public final String getPackageName() {
        return packageName;
    }

    @NotNull
    public final String getVersionName() {
        return versionName;
    }

    public final String getPartnerName() {
        return partnerName;
    }

    @NotNull
    public final String getAndroidVersion() {
        return androidVersion;
    }

    public final int getBuildNumber() {
        return buildNumber;
    }

    @NotNull
    public final String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

    @NotNull
    public final String getDeviceType() {
        return deviceType;
    }

    public final String getLanguage() {
        return language;
    }

    public final boolean isTrial() {
        return isTrial;
    }
}
