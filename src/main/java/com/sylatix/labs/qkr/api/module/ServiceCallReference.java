/*
 * Gives every body-taking reference one shared bridge. Subclasses pass arity and the bound service
 * up to FunctionReference and implement only the typed invoke. The final untyped invoke routes
 * Function1 calls to that typed invoke.
 */
package com.sylatix.labs.qkr.api.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * A bound reference to one QkrService method taking the request body, as the modules hand it to
 * the call executor (which reads its name). FunctionReference implements kotlin.Function raw, so
 * the references take Function1 through this class: invoke(Object) passes the body on to the
 * typed invoke of the subclass.
 */
@SuppressWarnings("rawtypes")
public abstract class ServiceCallReference extends FunctionReference implements Function1 {

    protected ServiceCallReference(int arity, Object receiver) {
        super(arity, receiver);
    }

    /**
     * The wildcard lets each subclass narrow the return to its own type, such as Call of
     * LoginResponse.
     */
    public abstract Call<?> invoke(RequestBody requestBody);

    @Override
    public final Object invoke(Object requestBody) {
        // A non-RequestBody argument throws ClassCastException here. A null passes the cast and is
        // handed to the subclass as is.
        return invoke((RequestBody) requestBody);
    }
}
