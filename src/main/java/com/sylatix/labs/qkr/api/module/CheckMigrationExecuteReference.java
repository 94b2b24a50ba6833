/*
 * Gives a callable with no arguments over QkrService.checkMigration. The name, owner and
 * descriptor describe that method, and invoke simply forwards to the bound service.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.MigrationResponse;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import retrofit2.Call;

/**
 * Same no-argument binding of checkMigration as CheckMigrationEnqueueReference, with 0 passed to
 * super.
 */
final class CheckMigrationExecuteReference extends ServiceCallReference0 {
    CheckMigrationExecuteReference(QkrService qkrService) {
        // 0 declares no parameters, matching invoke(), and so the descriptor carries empty
        // parentheses.
        super(0, qkrService);
    }

    public final String getName() {
        return "checkMigration";
    }

    public final KDeclarationContainer getOwner() {
        // The owner is QkrService's Kotlin class, not this wrapper, so every reference reports the
        // same container.
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        return "checkMigration()Lretrofit2/Call;";
    }

    public final Call<MigrationResponse> invoke() {
        // The cast assumes the receiver is the QkrService given to the constructor. No request
        // body is sent.
        return ((QkrService) this.receiver).checkMigration();
    }
}
