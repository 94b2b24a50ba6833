/*
 * Ties a repository request to the lifecycle of a given owner and fixes the error type to
 * ResourceOrbiscomError for the request's own data type.
 */
package com.sylatix.labs.qkr.common.resource;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;

import com.sylatix.labs.android.livecache.RepoRequest;
import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.common.vo.ResourceOrbiscomError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class QkrRepoRequest<T> extends RepoRequest<T, ResourceOrbiscomError<T>> {
    public QkrRepoRequest(LifecycleOwner owner, Function0<? extends LiveData<Resource<T>>> request) {
        super(requireLifecycle(owner, request), request);
    }

    /**
     * Runs inside the super() call, so both arguments are null-checked and the owner's lifecycle
     * is fetched before RepoRequest sees them; a null argument or lifecycle throws here instead.
     */
    private static <T> Lifecycle requireLifecycle(LifecycleOwner owner, Function0<? extends LiveData<Resource<T>>> request) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "owner.lifecycle");
        return lifecycle;
    }
}
