package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetSessionStatusResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

/**
 * Wraps checkSession of the given QkrService. invoke passes its request body unchanged and returns
 * the Call for GetSessionStatusResponse.
 */
final class UserModule$checkSession$1 extends i implements b_2<ab, retrofit2.b_2<GetSessionStatusResponse>> {
    UserModule$checkSession$1(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "checkSession";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        // Keep this descriptor matching checkSession's RequestBody parameter and retrofit2 Call
        // return type.
        return "checkSession(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.b_2<GetSessionStatusResponse> invoke(ab requestBody) {
        j.b(requestBody, "p1");
        return ((QkrService) this.receiver).checkSession(requestBody);
    }
}
