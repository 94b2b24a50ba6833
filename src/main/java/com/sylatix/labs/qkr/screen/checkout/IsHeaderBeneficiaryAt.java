/*
 * Maps a beneficiary index to the beneficiary at that index in the captured day, for the walk in
 * isHeader. The day's beneficiaries list must be non-null, or the call throws a
 * NullPointerException.
 */
package com.sylatix.labs.qkr.screen.checkout;

import com.sylatix.labs.qkr.common.model.BeneficiaryModel;
import com.sylatix.labs.qkr.common.model.DayModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IsHeaderBeneficiaryAt extends Lambda implements Function1 {
    final DayModel day;

    /**
     * Untyped entry point reached through Function1; unboxes the index and delegates to the int
     * overload.
     */
    public Object invoke(Object value) {
        return this.invoke(((Number)value).intValue());
    }

    public final BeneficiaryModel invoke(int it) {
        List beneficiaries = day.getBeneficiaries();
        if (beneficiaries == null) {
            Intrinsics.throwNpe();
        }

        return (BeneficiaryModel)beneficiaries.get(it);
    }

    IsHeaderBeneficiaryAt(DayModel day) {
        super(1);
        this.day = day;
    }
}
