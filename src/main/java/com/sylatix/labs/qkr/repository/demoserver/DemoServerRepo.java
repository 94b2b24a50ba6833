/*
 * Backs the server picker. getEndpoints loads the configured list off the main thread.
 * getSelectedIndex and getSelectedUrl read the current choice. selectEndpoint stores a new choice
 * and repoints the remote. Index and URL are stored separately, so callers pass both.
 */
package com.sylatix.labs.qkr.repository.demoserver;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.common.concurrent.AppExecutors;
import com.sylatix.labs.qkr.common.prefs.QkrPreferences;
import com.sylatix.labs.qkr.common.utils.ServerUtils;
import com.sylatix.labs.qkr.remote.QkrRemote;
import com.sylatix.labs.qkr.repository.QkrRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The backend servers the app can talk to (assets/server.properties) and the one chosen.
 */
@Singleton
public final class DemoServerRepo extends QkrRepository {
    private final Context context;

    @Inject
    public DemoServerRepo(Context context, QkrCache cache, QkrRemote remote) {
        super(context, cache, remote);
        this.context = context;
    }

    /**
     * The listed servers, read off the main thread; empty when none are listed.
     */
    public final LiveData<List<ServerUtils.Endpoint>> getEndpoints() {
        // Starts with no value; observers get the list only once the disk task posts it.
        final MutableLiveData<List<ServerUtils.Endpoint>> endpoints = new MutableLiveData<>();
        AppExecutors.INSTANCE.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<ServerUtils.Endpoint> list = ServerUtils.INSTANCE.loadServerProperties(context);
                // A null from the loader becomes an empty list, so observers never receive null.
                endpoints.postValue(list != null ? list : new ArrayList<ServerUtils.Endpoint>());
            }
        });
        return endpoints;
    }

    public final int getSelectedIndex() {
        // Falls back to ServerUtils' default index when no choice has been stored.
        return QkrPreferences.INSTANCE.getServerIndex(ServerUtils.INSTANCE.getDEFAULT_SERVER_INDEX());
    }

    public final String getSelectedUrl() {
        // Asks ServerUtils for the URL for the current configuration rather than reading the
        // stored URL itself.
        return ServerUtils.INSTANCE.getServicesURL(context, getMode());
    }

    /**
     * Remembers the choice (index -1 for an address typed in) and sends every later call there.
     */
    public final void selectEndpoint(int index, String url) {
        // Preferences are written before the remote switches, so once the method returns the
        // stored choice and the live endpoint agree.
        QkrPreferences.INSTANCE.setServerIndex(index);
        QkrPreferences.INSTANCE.setServerUrl(url);
        getRemote().changeEndpoint(url);
    }

    private com.sylatix.labs.qkr.common.config.Config getMode() {
        return com.sylatix.labs.qkr.common.QkrConfiguration.INSTANCE.getCURRENT();
    }
}
