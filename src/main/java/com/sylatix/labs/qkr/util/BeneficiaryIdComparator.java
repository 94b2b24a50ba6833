/*
 * Sorts beneficiaries by their id string through the shared natural-order comparator, placing
 * entries without an id after all others.
 */
package com.sylatix.labs.qkr.util;

import com.sylatix.labs.qkr.api.utils.NaturalOrderComparator;
import com.sylatix.labs.qkr.common.model.BeneficiaryModel;

import java.util.Comparator;

/**
 * Orders beneficiaries by id in natural order ("2" before "10"); beneficiaries without an id come
 * last.
 */
public final class BeneficiaryIdComparator implements Comparator<BeneficiaryModel> {
    /**
     * One comparator instance is made per BeneficiaryIdComparator and reused for every comparison.
     */
    private final NaturalOrderComparator naturalOrder = new NaturalOrderComparator();

    @Override
    public int compare(BeneficiaryModel lhs, BeneficiaryModel rhs) {
        // The beneficiaries themselves must not be null; only their ids may be.
        String lhsId = lhs.getId();
        String rhsId = rhs.getId();
        if (lhsId == null || rhsId == null) {
            // A null id on the left returns 1, and one on the right returns -1, so nulls sort
            // last. Two null ids compare equal.
            return lhsId == null ? (rhsId == null ? 0 : 1) : -1;
        }
        return this.naturalOrder.compare(lhsId, rhsId);
    }
}
