/*
 * Supplies one shared repository for sessions by handing the injected context, cache and session
 * remote to the QkrRepository base class, and keeps its own references to the context and remote
 * for the accessors below.
 */
package com.sylatix.labs.qkr.repository.session;

import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.remote.QkrRemoteSession;
import com.sylatix.labs.qkr.repository.QkrRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implementation of the session repository.
 */

@Singleton
public final class SessionRepository extends QkrRepository {
    private final Context context;
    private final QkrRemoteSession remote;

    public final Context getContext() {
        return context;
    }

    @Inject
    public SessionRepository(Context context, QkrCache cache, QkrRemoteSession remote) {
        super(context, cache, remote);
        this.context = context;
        this.remote = remote;
    }

    /**
     * Returns the same remote instance that was passed to the constructor and to the base class.
     */
    @Override
    protected QkrRemoteSession getRemote() {
        return remote;
    }
}
