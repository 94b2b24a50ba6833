/*
 * Adapts QkrService.checkMigration to a callable with no arguments. The constructor binds the
 * service, the metadata methods name checkMigration on QkrService, and invoke returns the Call for
 * MigrationResponse.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.MigrationResponse;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import retrofit2.Call;

/**
 * Binds checkMigration, which takes no request body. That is why 0 goes to super and invoke has no
 * parameters.
 */
final class CheckMigrationEnqueueReference extends ServiceCallReference0 {
    CheckMigrationEnqueueReference(QkrService qkrService) {
        super(0, qkrService);
    }

    public final String getName() {
        return "checkMigration";
    }

    public final KDeclarationContainer getOwner() {
        // Reports QkrService's Kotlin class as the owner, so reflection sees checkMigration as a
        // member of QkrService.
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // The empty parentheses in the descriptor match the argument-free call.
        return "checkMigration()Lretrofit2/Call;";
    }

    public final Call<MigrationResponse> invoke() {
        // Unlike the one-argument references, nothing is null-checked here, because the call takes
        // no input.
        return ((QkrService) this.receiver).checkMigration();
    }
}
