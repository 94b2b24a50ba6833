package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.CheckEmailResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

/**
 * Exposes checkEmail of the supplied QkrService as a function from a request body to a Call
 * yielding CheckEmailResponse.
 */
final class UserModule$checkEmail$1 extends i implements b_2<ab, retrofit2.b_2<CheckEmailResponse>> {
    UserModule$checkEmail$1(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "checkEmail";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        // Must stay a valid descriptor of checkEmail: a RequestBody in, a retrofit2 Call out.
        return "checkEmail(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.b_2<CheckEmailResponse> invoke(ab requestBody) {
        j.b(requestBody, "p1");
        return ((QkrService) this.receiver).checkEmail(requestBody);
    }
}
