/*
 * Holds a remote API client together with a mode Config and an App, and can be injected as a
 * singleton. The constructors either take all three, or fill in mode and app from
 * QkrConfiguration.INSTANCE when the object is built. As a result, later changes to the current
 * configuration do not reach an existing instance. Subclasses read mode and app through the
 * protected getters.
 */
package com.sylatix.labs.qkr.remote;

import com.sylatix.labs.qkr.api.QkrServer;
import com.sylatix.labs.qkr.common.QkrConfiguration;
import com.sylatix.labs.qkr.common.config.App;
import com.sylatix.labs.qkr.common.config.Config;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Singleton
public class QkrRemote<T extends QkrServer> {
    public static final String APP_ID = "QkR";
    /**
     * Companion has no members and a private constructor, so this field is its only instance.
     */
    public static final Companion Companion = new Companion();
    private final QkrServer qkrApi;
    private final Config mode;
    private final App app;

    @Inject
    public QkrRemote(QkrServer qkrApi, Config mode, App app) {
        this.qkrApi = qkrApi;
        this.mode = mode;
        this.app = app;
    }

    // Uses the current configuration's mode and app
    public QkrRemote(QkrServer qkrApi) {
        // The current values are read once here and then kept for the life of the object.
        this(qkrApi, QkrConfiguration.INSTANCE.getCURRENT(), QkrConfiguration.INSTANCE.getAPP());
    }

    // Kotlin default-argument form: bit 1 of the mask takes the current mode, bit 2 the current app
    public QkrRemote(QkrServer qkrApi, Config mode, App app, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 replaces both arguments, mask 2 replaces only mode and keeps the app
        // passed in, and mask 0 keeps both. Other mask bits are ignored.
        this(qkrApi, (mask & 2) != 0 ? QkrConfiguration.INSTANCE.getCURRENT() : mode, (mask & 4) != 0 ? QkrConfiguration.INSTANCE.getAPP() : app);
    }

    protected final Config getMode() {
        return mode;
    }

    protected final App getApp() {
        return app;
    }

    public final void changeEndpoint(String servicesURL) {
        // Goes through QkrServer.Companion, not through the qkrApi instance held by this object.
        QkrServer.Companion.changeEndpoint(servicesURL);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
