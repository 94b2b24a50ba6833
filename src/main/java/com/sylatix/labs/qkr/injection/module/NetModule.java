/*
 * Builds the network and caching objects: a server client configured from the application, a cache
 * over the injected database, and a remote layer wrapped around that server. Construction order
 * follows the parameters: provideQkrRemote needs a QkrServer first, and provideQkrCache needs both
 * the application and a QkrDatabase supplied elsewhere in the injection graph.
 */
package com.sylatix.labs.qkr.injection.module;

import android.app.Application;
import android.content.Context;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.api.QkrServer;
import com.sylatix.labs.qkr.api.QkrServerImpl;
import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.cache.db.QkrDatabase;
import com.sylatix.labs.qkr.common.QkrConfiguration;
import com.sylatix.labs.qkr.common.config.BuildTypes;
import com.sylatix.labs.qkr.common.utils.ServerUtils;
import com.sylatix.labs.qkr.conf.BuildType;
import com.sylatix.labs.qkr.remote.QkrRemote;

import javax.inject.Singleton;

public final class NetModule {

    private final QkrApplication app;

    public NetModule(QkrApplication app) {
        super();
        this.app = app;
    }

    @Singleton
    public final QkrServer provideQkrServer(QkrApplication app) {
        // Request logging is on only when the current build type is DEBUG; every other build type
        // passes false to the server.
        boolean logEnabled = BuildType.INSTANCE.getCURRENT() == BuildTypes.DEBUG;

        ServerUtils utils = ServerUtils.INSTANCE;
        Context context = app.getApplicationContext();
        // The base services URL comes from the application context plus the current configuration,
        // so changing either changes which endpoint the client talks to.
        String servicesURL = utils.getServicesURL(context, QkrConfiguration.INSTANCE.getCURRENT());
        Context other = app.getApplicationContext();

        return (QkrServer) (new QkrServerImpl(other, servicesURL, logEnabled));
    }

    @Singleton
    public final QkrCache provideQkrCache(QkrApplication app, QkrDatabase db) {
        // The cache receives the application as a plain Application together with the injected
        // database.
        return new QkrCache((Application) app, db);
    }

    @Singleton
    public final QkrRemote provideQkrRemote(QkrServer apiServer) {
        // 6 is the Kotlin default-argument mask: the second and third arguments take their defaults
        return new QkrRemote(apiServer, null, null, 6, null);
    }
}
