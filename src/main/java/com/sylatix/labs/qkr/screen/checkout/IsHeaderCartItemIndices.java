/*
 * Turns a beneficiary into the sequence of its item indices, from 0 up to the list size; isHeader
 * flattens these and treats index 0 as the first item of a beneficiary.
 */
package com.sylatix.labs.qkr.screen.checkout;

import com.sylatix.labs.qkr.common.model.BeneficiaryModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;

final class IsHeaderCartItemIndices extends Lambda implements Function1 {
    public static final IsHeaderCartItemIndices INSTANCE = new IsHeaderCartItemIndices();

    public Object invoke(Object value) {
        return this.invoke((BeneficiaryModel)value);
    }

    public final Sequence invoke(BeneficiaryModel it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        List cartItems = it.getCartItems();
        if (cartItems == null) {
            Intrinsics.throwNpe();
        }

        // An empty list gives an empty range, so that beneficiary adds no positions. Example: two
        // items give 0 and 1, and only 0 marks a header.
        return CollectionsKt.asSequence((Iterable)RangesKt.until(0, cartItems.size()));
    }

    IsHeaderCartItemIndices() {
        super(1);
    }
}
