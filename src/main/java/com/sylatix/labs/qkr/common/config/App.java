/*
 * Pairs each partner a build can be with the display name getAppName returns; the name is fixed
 * per constant.
 */
package com.sylatix.labs.qkr.common.config;

/**
 * The app (partner) this build is: its name shows in texts, and the partner decides the platform and type sent
 * with every request.
 */
public enum App {
    QKR("Order & Pay"),
    PLAZEZ("Plazez");

    private final String appName;

    App(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
