package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.DoTermsNeedReconfirmResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

/**
 * Identical binding to UserModule$checkTerms$1. Both target checkTerms of the QkrService handed to
 * the constructor.
 */
final class UserModule$checkTerms$2 extends i implements b_2<ab, retrofit2.b_2<DoTermsNeedReconfirmResponse>> {
    UserModule$checkTerms$2(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "checkTerms";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        return "checkTerms(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.b_2<DoTermsNeedReconfirmResponse> invoke(ab requestBody) {
        j.b(requestBody, "p1");
        // The cast assumes the receiver is the QkrService given to the constructor.
        return ((QkrService) this.receiver).checkTerms(requestBody);
    }
}
