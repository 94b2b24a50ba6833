package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

// Bound function reference to QkrService.getMasterPassCountries.
final class GetMasterPassCountriesExecuteFunction
extends i
implements b_2<ab, retrofit2.b_2<GetMasterPassCountriesResponse>> {
    GetMasterPassCountriesExecuteFunction(QkrService qkrService) {
        // Arity 1 matches invoke. invoke casts receiver back to QkrService, so the bound service
        // must be that type.
        super(1, qkrService);
    }

    @Override
    public final String getName() {
        return "getMasterPassCountries";
    }

    @Override
    public final e getOwner() {
        return v.a(QkrService.class);
    }

    @Override
    public final String getSignature() {
        // Same target as GetMasterPassCountriesEnqueueFunction. Change the name, signature and
        // invoke call in both classes together.
        return "getMasterPassCountries(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    @Override
    public final retrofit2.b_2<GetMasterPassCountriesResponse> invoke(ab requestBody) {
        return ((QkrService)this.receiver).getMasterPassCountries(requestBody);
    }
}
