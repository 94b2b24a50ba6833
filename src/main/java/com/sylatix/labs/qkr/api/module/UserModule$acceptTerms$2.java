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
 * Same binding as UserModule$acceptTerms$1: acceptTerms of the QkrService passed in, taking one
 * request body.
 */
final class UserModule$acceptTerms$2 extends i implements b_2<ab, retrofit2.b_2<OrbiscomResponse>> {
    UserModule$acceptTerms$2(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "acceptTerms";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        return "acceptTerms(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.b_2<OrbiscomResponse> invoke(ab requestBody) {
        j.b(requestBody, "p1");
        // The cast holds because the constructor hands a QkrService to super.
        return ((QkrService) this.receiver).acceptTerms(requestBody);
    }
}
