package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.OrbiscomResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

/**
 * Wraps acceptTerms of the given QkrService as a one-argument function. The 1 given to super
 * matches invoke's single parameter.
 */
final class UserModule$acceptTerms$1 extends i implements b_2<ab, retrofit2.b_2<OrbiscomResponse>> {
    UserModule$acceptTerms$1(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "acceptTerms";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        // JVM descriptor. Update it if acceptTerms' parameter or return type changes.
        return "acceptTerms(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.b_2<OrbiscomResponse> invoke(ab requestBody) {
        j.b(requestBody, "p1");
        return ((QkrService) this.receiver).acceptTerms(requestBody);
    }
}
