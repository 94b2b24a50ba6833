/*
 * Predicate used by getDay to keep only beneficiaries whose cart item list is non-null, so the
 * index step after it never meets a null list.
 */
package com.sylatix.labs.qkr.screen.checkout;

import com.sylatix.labs.qkr.common.model.BeneficiaryModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GetDayBeneficiaryHasCartItems extends Lambda implements Function1 {
    public static final GetDayBeneficiaryHasCartItems INSTANCE = new GetDayBeneficiaryHasCartItems();

    public Object invoke(Object value) {
        return this.invoke((BeneficiaryModel)value);
    }

    public final boolean invoke(BeneficiaryModel it) {
        // A null beneficiary is rejected by this check rather than tested.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getCartItems() != null;
    }

    GetDayBeneficiaryHasCartItems() {
        super(1);
    }
}
