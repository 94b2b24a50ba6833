/*
 * Adds an Android Context to the base remote holder. Mode and app are taken from the current
 * QkrConfiguration when the object is built.
 */
package com.sylatix.labs.qkr.remote;

import android.content.Context;

import com.sylatix.labs.qkr.api.QkrServer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class QkrRemoteSession extends QkrRemote {
    private final Context context;
    private final QkrServer qkrApi;

    @Inject
    public QkrRemoteSession(Context context, QkrServer qkrApi) {
        // Uses the one-argument base constructor, so mode and app are fixed at construction time.
        super(qkrApi);
        this.context = context;
        // Kept here as well, because the field of the same name in the base class is private.
        this.qkrApi = qkrApi;
    }

    public final Context getContext() {
        return context;
    }
}
