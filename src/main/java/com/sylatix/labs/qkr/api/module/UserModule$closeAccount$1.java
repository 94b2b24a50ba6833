package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.CloseAccountResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

/**
 * Wraps closeAccount of the given QkrService. invoke passes the request body straight through and
 * returns a Call for CloseAccountResponse.
 */
final class UserModule$closeAccount$1 extends i implements b_2<ab, retrofit2.b_2<CloseAccountResponse>> {
    UserModule$closeAccount$1(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "closeAccount";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        // Update this descriptor along with any change to closeAccount's signature.
        return "closeAccount(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.b_2<CloseAccountResponse> invoke(ab requestBody) {
        j.b(requestBody, "p1");
        return ((QkrService) this.receiver).closeAccount(requestBody);
    }
}
