/*
 * Base repository that holds the application context, cache and remote client given to its
 * constructor and exposes them to subclasses through protected getters. The cache and remote
 * getters are not final, so a subclass can override them to return a narrower remote type.
 */
package com.sylatix.labs.qkr.repository;

import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.remote.QkrRemote;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QkrRepository {

    private final Context appContext;
    private final QkrCache cache;
    private final QkrRemote remote;

    @Inject
    public QkrRepository(Context appContext, QkrCache cache, QkrRemote remote) {
        this.appContext = appContext;
        this.cache = cache;
        this.remote = remote;
    }

    protected final Context getAppContext() {
        return appContext;
    }

    protected QkrCache getCache() {
        return cache;
    }

    protected QkrRemote getRemote() {
        return remote;
    }

}
