package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.ForgotPasswordResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

/**
 * Exposes forgotPassword of the supplied QkrService as a one-argument function returning a Call of
 * ForgotPasswordResponse.
 */
final class UserModule$forgotPassword$1 extends i implements b_2<ab, retrofit2.b_2<ForgotPasswordResponse>> {
    UserModule$forgotPassword$1(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        // This name must equal the QkrService method name, which the descriptor below also
        // repeats.
        return "forgotPassword";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        return "forgotPassword(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.b_2<ForgotPasswordResponse> invoke(ab requestBody) {
        j.b(requestBody, "p1");
        return ((QkrService) this.receiver).forgotPassword(requestBody);
    }
}
