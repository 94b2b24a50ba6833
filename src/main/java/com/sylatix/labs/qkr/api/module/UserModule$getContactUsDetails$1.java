package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetContactUsDetailsResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.reflect.e;

import okhttp3.ab;

/**
 * Binds getContactUsDetails of the given QkrService. Even this lookup takes a request body, which
 * invoke passes on as is.
 */
final class UserModule$getContactUsDetails$1 extends i implements b_2<ab, retrofit2.b_2<GetContactUsDetailsResponse>> {
    UserModule$getContactUsDetails$1(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "getContactUsDetails";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        // Keep this in step with getContactUsDetails: a RequestBody in, a retrofit2 Call out.
        return "getContactUsDetails(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.b_2<GetContactUsDetailsResponse> invoke(ab requestBody) {
        j.b(requestBody, "p1");
        return ((QkrService) this.receiver).getContactUsDetails(requestBody);
    }
}
