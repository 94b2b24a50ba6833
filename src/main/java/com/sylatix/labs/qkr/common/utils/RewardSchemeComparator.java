/*
 * Orders reward schemes so that those whose first event is a coupon award come first, then by how
 * far each user score sits below its threshold, smallest gap first. A blank threshold or score on
 * either side makes the pair compare equal.
 */
package com.sylatix.labs.qkr.common.utils;

import com.sylatix.labs.qkr.api.data.RewardScheme;
import com.sylatix.labs.qkr.api.data.RewardSchemeEvent;

import java.util.Comparator;

public final class RewardSchemeComparator implements Comparator<RewardScheme> {

    @Override
    public int compare(RewardScheme lhs, RewardScheme rhs) {
        RewardSchemeEvent lhsEvent = lhs.getEvents() != null && !lhs.getEvents().isEmpty() ? lhs.getEvents().get(0) : null;
        RewardSchemeEvent rhsEvent = rhs.getEvents() != null && !rhs.getEvents().isEmpty() ? rhs.getEvents().get(0) : null;
        boolean lhsCoupon = lhsEvent != null && "REWARD_COUPON_AWARDED".equals(lhsEvent.getType());
        boolean rhsCoupon = rhsEvent != null && "REWARD_COUPON_AWARDED".equals(rhsEvent.getType());
        if (lhsCoupon && !rhsCoupon) {
            return -1;
        }

        if (rhsCoupon && !lhsCoupon) {
            return 1;
        }

        if (StringUtils.INSTANCE.isEmpty(lhs.getThreshold()) || StringUtils.INSTANCE.isEmpty(lhs.getUserScore()) ||
                StringUtils.INSTANCE.isEmpty(rhs.getThreshold()) || StringUtils.INSTANCE.isEmpty(rhs.getUserScore())) {
            return 0;
        }

        // Example: threshold 100 with score 80 gives a gap of 20, and threshold 50 with score 45
        // gives 5, so the result is 15 and the second scheme sorts first.
        return (Integer.parseInt(lhs.getThreshold()) - Integer.parseInt(lhs.getUserScore()))
                - (Integer.parseInt(rhs.getThreshold()) - Integer.parseInt(rhs.getUserScore()));
    }
}
