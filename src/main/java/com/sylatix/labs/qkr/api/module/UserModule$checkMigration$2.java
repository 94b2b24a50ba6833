package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.MigrationResponse;

import kotlin.d.b.i;
import kotlin.d.b.v;
import kotlin.reflect.e;

import retrofit2.b_2;

/**
 * Same no-argument binding of checkMigration as UserModule$checkMigration$1, with 0 passed to
 * super.
 */
final class UserModule$checkMigration$2 extends i implements kotlin.d.a.a_2<b_2<MigrationResponse>> {
    UserModule$checkMigration$2(QkrService qkrService) {
        super(0, qkrService);
    }

    public final String getName() {
        return "checkMigration";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        return "checkMigration()Lretrofit2/Call;";
    }

    public final b_2<MigrationResponse> invoke() {
        // The cast assumes the receiver is the QkrService given to the constructor. No request
        // body is sent.
        return ((QkrService) this.receiver).checkMigration();
    }
}
