/*
 * Fetches the current user's perks through the rewards remote client and forwards the first MGM
 * credit perk to the legacy layer. getUserPerks wraps the remote call in a QkrLiveResource run on
 * the app executors and returns it as LiveData. A response without an error then goes to
 * processResponse, which filters the perks and hands the legacy action the first match, or null.
 */
package com.sylatix.labs.qkr.repository.rewards;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.sylatix.labs.android.livecache.api.adapter.ServerResponse;
import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.data.Perk;
import com.sylatix.labs.qkr.api.response.GetUserPerksResponse;
import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.common.concurrent.AppExecutors;
import com.sylatix.labs.qkr.common.legacy.QkrLegacy;
import com.sylatix.labs.qkr.common.resource.QkrLiveResource;
import com.sylatix.labs.qkr.remote.QkrRemoteRewards;
import com.sylatix.labs.qkr.repository.QkrRepository;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Singleton
public final class RewardsRepository extends QkrRepository {

    private final Context context;
    private final UserRepository userRepository;
    /**
     * Kept as the narrower QkrRemoteRewards type, while the superclass holds the same object typed
     * as QkrRemote.
     */
    private final QkrRemoteRewards remote;

    public final Context getContext() {
        return context;
    }

    public final UserRepository getUserRepository() {
        return userRepository;
    }

    @Inject
    public RewardsRepository(Context context, UserRepository userRepository, QkrCache cache, QkrRemoteRewards remote) {
        super(context, cache, remote);

        this.context = context;
        this.userRepository = userRepository;
        this.remote = remote;
    }

    /**
     * Covariant override, so the remote call below gets the rewards-specific client without a
     * cast.
     */
    @Override
    protected QkrRemoteRewards getRemote() {
        return remote;
    }

    public final LiveData<Resource<GetUserPerksResponse>> getUserPerks() {
        return new QkrLiveResource<GetUserPerksResponse, GetUserPerksResponse>(AppExecutors.INSTANCE, false, false, new Function0<ServerResponse<GetUserPerksResponse>>() {
            @Override
            public final ServerResponse<GetUserPerksResponse> invoke() {
                // The token is read when the resource runs the call, not when getUserPerks is
                // invoked. A null token makes that call throw a NullPointerException.
                String cartAccessToken = userRepository.getCartAccessToken();
                if (cartAccessToken == null) {
                    Intrinsics.throwNpe();
                }
                return getRemote().getUserPerks(cartAccessToken);
            }
        }, GetUserPerksResponse.class)
                .onResult(new Function1<GetUserPerksResponse, Unit>() {
                    @Override
                    public Unit invoke(GetUserPerksResponse it) {
                        // Responses that carry an error skip processResponse, so the legacy layer
                        // keeps whatever perk it was last given.
                        if (it.getError() == null) {
                            processResponse(it);
                        }
                        return Unit.INSTANCE;
                    }
                })
                .asLiveData();
    }

    // Hands the first MGM credit perk, if any, to the legacy layer.
    private final void processResponse(GetUserPerksResponse result) {
        // With no legacy action registered, the response is ignored entirely.
        QkrLegacy.LegacyAction invoke = QkrLegacy.INSTANCE.getLegacy();
        if (invoke != null) {
            List<Perk> perks = result.getPerks();
            Perk perk = null;
            if (perks != null) {
                List<Perk> mgmPerks = new ArrayList<>();
                for (Perk candidate : perks) {
                    // The type match ignores case, so "mgmcreditperk" also qualifies.
                    if (StringsKt.equals(candidate.getType(), "MgmCreditPerk", true)) {
                        mgmPerks.add(candidate);
                    }
                }
                // Example: perks typed Cash, MgmCreditPerk and mgmcreditperk yield the second
                // perk. A null list or a list with no match sets a null perk, clearing any earlier
                // one.
                perk = mgmPerks.isEmpty() ? null : mgmPerks.get(0);
            }

            invoke.setMgmPerk(perk);
        }
    }
}
