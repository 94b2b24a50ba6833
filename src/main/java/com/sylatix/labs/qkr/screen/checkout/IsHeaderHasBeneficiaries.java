/*
 * Predicate used by isHeader to skip days whose beneficiaries list is null before their
 * beneficiaries are walked.
 */
package com.sylatix.labs.qkr.screen.checkout;

import com.sylatix.labs.qkr.common.model.DayModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IsHeaderHasBeneficiaries extends Lambda implements Function1 {
    public static final IsHeaderHasBeneficiaries INSTANCE = new IsHeaderHasBeneficiaries();

    public Object invoke(Object value) {
        return this.invoke((DayModel)value);
    }

    public final boolean invoke(DayModel it) {
        // A null day is rejected by this check rather than filtered out.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getBeneficiaries() != null;
    }

    IsHeaderHasBeneficiaries() {
        super(1);
    }
}
