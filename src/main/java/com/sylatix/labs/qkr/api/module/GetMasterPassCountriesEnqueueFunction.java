package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

// Bound function reference to QkrService.getMasterPassCountries.
final class GetMasterPassCountriesEnqueueFunction
extends i
implements b_2<ab, retrofit2.b_2<GetMasterPassCountriesResponse>> {
    GetMasterPassCountriesEnqueueFunction(QkrService qkrService) {
        // Arity 1 matches invoke's single argument. invoke casts receiver back to QkrService, so
        // the service passed here must be that type.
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
        // JVM descriptor of the target method. Keep it in step with getName and the QkrService
        // declaration.
        return "getMasterPassCountries(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    @Override
    public final retrofit2.b_2<GetMasterPassCountriesResponse> invoke(ab requestBody) {
        return ((QkrService)this.receiver).getMasterPassCountries(requestBody);
    }
}
