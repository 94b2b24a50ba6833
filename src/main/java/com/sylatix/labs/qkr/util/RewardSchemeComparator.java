package com.sylatix.labs.qkr.util;

import com.sylatix.labs.qkr.api.data.RewardScheme;
import com.sylatix.labs.qkr.api.data.RewardSchemeEvent;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0018\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00022\u0006\u0010\u0007\u001a\u00020\u0002H\u0016\u00a8\u0006\b",
        d2 = {"Lcom/sylatix/labs/qkr/util/RewardSchemeComparator;", "Ljava/util/Comparator;", "Lcom/sylatix/labs/qkr/api/data/RewardScheme;", "()V", "compare", "", "lhs", "rhs", "app_qkrProdKms"}
)
public final class RewardSchemeComparator implements Comparator<RewardScheme> {
    // Schemes whose first event is an awarded coupon come first, then those closest to their threshold.
    public int compare(RewardScheme lhs, RewardScheme rhs) {
        Intrinsics.checkParameterIsNotNull(lhs, "lhs");
        Intrinsics.checkParameterIsNotNull(rhs, "rhs");
        RewardSchemeEvent lhsFirstEvent;
        if (lhs.getEvents() != null) {
            List<RewardSchemeEvent> lhsEvents = lhs.getEvents();
            if (lhsEvents == null) {
                Intrinsics.throwNpe();
            }

            if (!lhsEvents.isEmpty()) {
                lhsEvents = lhs.getEvents();
                if (lhsEvents == null) {
                    Intrinsics.throwNpe();
                }

                lhsFirstEvent = lhsEvents.get(0);
            } else {
                lhsFirstEvent = null;
            }
        } else {
            lhsFirstEvent = null;
        }

        boolean lhsAwarded = lhsFirstEvent != null && Intrinsics.areEqual(lhsFirstEvent.getType(), "REWARD_COUPON_AWARDED");

        RewardSchemeEvent rhsFirstEvent;
        if (rhs.getEvents() != null) {
            List<RewardSchemeEvent> rhsEvents = rhs.getEvents();
            if (rhsEvents == null) {
                Intrinsics.throwNpe();
            }

            if (!rhsEvents.isEmpty()) {
                rhsEvents = rhs.getEvents();
                if (rhsEvents == null) {
                    Intrinsics.throwNpe();
                }

                rhsFirstEvent = rhsEvents.get(0);
            } else {
                rhsFirstEvent = null;
            }
        } else {
            rhsFirstEvent = null;
        }

        boolean rhsAwarded = rhsFirstEvent != null && Intrinsics.areEqual(rhsFirstEvent.getType(), "REWARD_COUPON_AWARDED");
        if (lhsAwarded != rhsAwarded) {
            return lhsAwarded ? -1 : 1;
        }

        if (lhsAwarded) {
            return 0;
        }

        if (StringUtils.INSTANCE.isEmpty((CharSequence)lhs.getThreshold()) || StringUtils.INSTANCE.isEmpty((CharSequence)lhs.getUserScore()) || StringUtils.INSTANCE.isEmpty((CharSequence)rhs.getThreshold()) || StringUtils.INSTANCE.isEmpty((CharSequence)rhs.getUserScore())) {
            return 0;
        }

        return Integer.parseInt(lhs.getThreshold()) - Integer.parseInt(lhs.getUserScore()) - (Integer.parseInt(rhs.getThreshold()) - Integer.parseInt(rhs.getUserScore()));
    }
}
