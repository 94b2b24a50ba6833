/*
 * Backs the country list used at registration. getCountryList asks the server through
 * QkrLiveResource and returns its progress as LiveData. getCachedCountries observes the country
 * table through its DAO, and saveCountries replaces that table. Nothing here links the two: a
 * caller that wants the fetched list kept passes it to saveCountries and reads it back through the
 * cached LiveData.
 */
package com.sylatix.labs.qkr.repository.country;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.sylatix.labs.android.livecache.api.adapter.ServerResponse;
import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse;
import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.common.concurrent.AppExecutors;
import com.sylatix.labs.qkr.common.model.CountryModel;
import com.sylatix.labs.qkr.common.resource.QkrLiveResource;
import com.sylatix.labs.qkr.remote.QkrRemoteCountry;
import com.sylatix.labs.qkr.repository.QkrRepository;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.functions.Function0;

/**
 * Countries the user can register in: fetched from the server, kept in the `country` table.
 */
@Singleton
public final class CountryRepository extends QkrRepository {
    private final Context context;
    private final UserRepository userRepository;
    private final QkrRemoteCountry remote;

    @Inject
    public CountryRepository(Context context, UserRepository userRepository, QkrCache cache, QkrRemoteCountry remote) {
        super(context, cache, remote);
        this.context = context;
        this.userRepository = userRepository;
        this.remote = remote;
    }

    public final UserRepository getUserRepository() {
        return userRepository;
    }

    /**
     * Narrows the base remote to QkrRemoteCountry, so getCountryList can call it directly.
     */
    @Override
    protected QkrRemoteCountry getRemote() {
        return remote;
    }

    /**
     * Asks the server for the country list.
     */
    public final LiveData<Resource<GetMasterPassCountriesResponse>> getCountryList() {
        // No onResult step is attached, so the response is only delivered and never stored here.
        return new QkrLiveResource<GetMasterPassCountriesResponse, GetMasterPassCountriesResponse>(AppExecutors.INSTANCE, false, false, new Function0<ServerResponse<GetMasterPassCountriesResponse>>() {
            @Override
            public ServerResponse<GetMasterPassCountriesResponse> invoke() {
                return getRemote().getCountryList();
            }
        }, GetMasterPassCountriesResponse.class).asLiveData();
    }

    /**
     * The stored countries; updated whenever saveCountries runs.
     */
    public final LiveData<List<CountryModel>> getCachedCountries() {
        return getCache().getCountryDao().getAllCountry();
    }

    /**
     * Replaces the stored countries (off the main thread).
     */
    public final void saveCountries(final List<CountryModel> countries) {
        // Runs on the disk executor, so the method returns before the table changes, and a read
        // right after may still see the old rows.
        AppExecutors.INSTANCE.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Delete and insert share one transaction. If the insert throws, endTransaction
                // runs without setTransactionSuccessful and rolls back the delete, so the old list
                // stays instead of an empty table.
                getCache().getDb().beginTransaction();
                try {
                    getCache().getCountryDao().deleteAll();
                    getCache().getCountryDao().bulkInsert(countries);
                    getCache().getDb().setTransactionSuccessful();
                } finally {
                    getCache().getDb().endTransaction();
                }
            }
        });
    }
}
