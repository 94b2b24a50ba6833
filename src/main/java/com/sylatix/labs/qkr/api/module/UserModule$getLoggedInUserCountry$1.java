package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetUserCountryResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

/**
 * Wraps getLoggedInUserCountry of the given QkrService, turning a request body into a Call for
 * GetUserCountryResponse.
 */
final class UserModule$getLoggedInUserCountry$1 extends i implements b_2<ab, retrofit2.b_2<GetUserCountryResponse>> {
    UserModule$getLoggedInUserCountry$1(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        // The returned name and the descriptor below must both match the QkrService method.
        return "getLoggedInUserCountry";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        return "getLoggedInUserCountry(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.b_2<GetUserCountryResponse> invoke(ab requestBody) {
        j.b(requestBody, "p1");
        return ((QkrService) this.receiver).getLoggedInUserCountry(requestBody);
    }
}
