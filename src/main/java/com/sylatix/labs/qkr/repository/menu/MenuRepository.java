/*
 * Serves a menu through a two-stage LiveData. getMenu first observes the stored row for the
 * product group and version. Only when none is usable does fetch run a server call, whose result
 * is stored and delivered. Both stages feed the same MediatorLiveData, and each source is removed
 * after its one useful value. The caller therefore sees Loading, then exactly one success or
 * error.
 */
package com.sylatix.labs.qkr.repository.menu;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;

import com.sylatix.labs.android.livecache.api.adapter.ServerResponse;
import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.common.concurrent.AppExecutors;
import com.sylatix.labs.qkr.common.resource.QkrLiveResource;
import com.sylatix.labs.qkr.remote.QkrRemoteMenu;
import com.sylatix.labs.qkr.repository.QkrRepository;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Menus by product group. A menu is stored under its product group id and version, so the server
 * is asked only when that version is not stored yet.
 */
@Singleton
public final class MenuRepository extends QkrRepository {
    private final Context context;
    private final UserRepository userRepository;
    private final QkrRemoteMenu remote;

    @Inject
    public MenuRepository(Context context, QkrCache cache, UserRepository userRepository, QkrRemoteMenu remote) {
        super(context, cache, remote);
        this.context = context;
        this.userRepository = userRepository;
        this.remote = remote;
    }

    @Override
    protected QkrRemoteMenu getRemote() {
        return remote;
    }

    public final LiveData<Resource<GetMenuResponse>> getMenu(final String prodGroupId, final String outletId, final String version) {
        final MediatorLiveData<Resource<GetMenuResponse>> result = new MediatorLiveData<>();
        // Loading is set at once, so observers have a state before the cache answers.
        result.setValue(new Resource.LoadingResource<GetMenuResponse>(null));
        final LiveData<GetMenuResponse> stored = getCache().getMenuDao().getMenu(prodGroupId, version);
        result.addSource(stored, new Observer<GetMenuResponse>() {
            @Override
            public void onChanged(GetMenuResponse menu) {
                // Removed on the first value, so a later write to the same row by store cannot
                // deliver a second result.
                result.removeSource(stored);
                // A null version skips the cache even when a row exists. Since store also requires
                // a version, such a menu goes to the server every time. With version "3" and a
                // stored row for that group and version, the row is returned without a call.
                if (menu != null && version != null) {
                    result.setValue(new Resource.SuccessResource<GetMenuResponse>(menu));
                } else {
                    fetch(result, prodGroupId, outletId, version);
                }
            }
        });
        return result;
    }

    private void fetch(final MediatorLiveData<Resource<GetMenuResponse>> result,
                       final String prodGroupId, final String outletId, final String version) {
        final LiveData<Resource<GetMenuResponse>> call = new QkrLiveResource<GetMenuResponse, GetMenuResponse>(AppExecutors.INSTANCE, false, false,
                new Function0<ServerResponse<GetMenuResponse>>() {
                    @Override
                    public ServerResponse<GetMenuResponse> invoke() {
                        // Read when the request runs, not when getMenu was called.
                        String cartAccessToken = userRepository.getCartAccessToken();
                        if (cartAccessToken == null) {
                            // Without a token the call throws, and QkrLiveResource decides how
                            // that reaches the caller.
                            throw new IllegalStateException("no cart access token");
                        }
                        return getRemote().getMenu(cartAccessToken, prodGroupId, outletId);
                    }
                }, GetMenuResponse.class)
                .onResult(new Function1<GetMenuResponse, Unit>() {
                    @Override
                    public Unit invoke(GetMenuResponse menu) {
                        // Only an error-free response with a version is stored; it is delivered
                        // either way.
                        if (menu.getError() == null && version != null) {
                            store(menu, prodGroupId, version);
                        }
                        return Unit.INSTANCE;
                    }
                })
                .asLiveData();
        result.addSource(call, new Observer<Resource<GetMenuResponse>>() {
            @Override
            public void onChanged(Resource<GetMenuResponse> resource) {
                // Loading states from the call are skipped because result already shows Loading.
                // The first other state ends the observation.
                if (resource == null || resource instanceof Resource.LoadingResource) {
                    return;
                }
                result.removeSource(call);
                result.setValue(resource);
            }
        });
    }

    // Only the newest version of a product group is kept.
    private void store(final GetMenuResponse menu, final String prodGroupId, final String version) {
        // Id and version are written onto the response so getMenu's lookup of the same pair finds
        // the row.
        menu.setId(prodGroupId);
        menu.setVersion(version);
        AppExecutors.INSTANCE.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                getCache().getDb().beginTransaction();
                try {
                    // Removing the group's rows and inserting in one transaction means an older
                    // version disappears only when the new one is written.
                    getCache().getMenuDao().remove(prodGroupId);
                    getCache().getMenuDao().bulkInsert(menu);
                    getCache().getDb().setTransactionSuccessful();
                } finally {
                    getCache().getDb().endTransaction();
                }
            }
        });
    }
}
