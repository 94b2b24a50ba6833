package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.MigrationResponse;

import kotlin.d.b.i;
import kotlin.d.b.v;
import kotlin.reflect.e;

import retrofit2.b_2;

/**
 * Binds checkMigration, which takes no request body. That is why 0 goes to super and invoke has no
 * parameters.
 */
final class UserModule$checkMigration$1 extends i implements kotlin.d.a.a_2<b_2<MigrationResponse>> {
    UserModule$checkMigration$1(QkrService qkrService) {
        super(0, qkrService);
    }

    public final String getName() {
        return "checkMigration";
    }

    public final e getOwner() {
        return v.a(QkrService.class);
    }

    public final String getSignature() {
        // The empty parentheses in the descriptor match the argument-free call.
        return "checkMigration()Lretrofit2/Call;";
    }

    public final b_2<MigrationResponse> invoke() {
        return ((QkrService) this.receiver).checkMigration();
    }
}
