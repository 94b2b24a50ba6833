/*
 * Provides the zero-argument counterpart of ServiceCallReference. Subclasses implement the
 * parameterless invoke directly, so no cast bridge is needed.
 */
package com.sylatix.labs.qkr.api.module;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

import retrofit2.Call;

/**
 * A bound reference to one QkrService method without a request body (see ServiceCallReference).
 */
@SuppressWarnings("rawtypes")
public abstract class ServiceCallReference0 extends FunctionReference implements Function0 {

    protected ServiceCallReference0(int arity, Object receiver) {
        super(arity, receiver);
    }

    @Override
    public abstract Call<?> invoke();
}
