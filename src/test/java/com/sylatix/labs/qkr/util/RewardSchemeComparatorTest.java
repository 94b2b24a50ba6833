/*
 * Builds RewardScheme objects from inline XML and sorts them with RewardSchemeComparator to check
 * the order schemes are shown in. A scheme whose first event is REWARD_COUPON_AWARDED goes ahead
 * of the others. Otherwise the scheme needing the fewest points, Threshold minus UserScore, comes
 * first. A scheme with no UserScore compares equal to a scored one.
 */
package com.sylatix.labs.qkr.util;

import static org.junit.Assert.assertEquals;

import com.sylatix.labs.qkr.api.data.RewardScheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

/** Order of the reward schemes shown to the user. */
public class RewardSchemeComparatorTest {

    /**
     * Uses Persister's default strict read, so every element and attribute written in these tests
     * must map onto RewardScheme or the read throws.
     */
    private static RewardScheme scheme(String xml) throws Exception {
        return new Persister().read(RewardScheme.class, xml);
    }

    /**
     * Sorts a copy of the arguments and returns their scheme ids in sorted order. Collections.sort
     * is stable, so schemes that compare equal keep their argument order.
     */
    private static List<String> sortedIds(RewardScheme... schemes) {
        List<RewardScheme> list = new ArrayList<>(Arrays.asList(schemes));
        Collections.sort(list, new RewardSchemeComparator());
        List<String> ids = new ArrayList<>();
        for (RewardScheme scheme : list) {
            ids.add(scheme.getSchemeId());
        }
        return ids;
    }

    @Test
    public void schemeWhoseFirstEventAwardedACouponComesFirst() throws Exception {
        RewardScheme close = scheme("<RewardScheme SchemeId='close' Threshold='10' UserScore='9'/>");
        RewardScheme awarded = scheme("<RewardScheme SchemeId='awarded' Threshold='10' UserScore='0'>"
                + "<Events><RewardSchemeEvent Type='REWARD_COUPON_AWARDED'/><RewardSchemeEvent Type='POINTS'/></Events>"
                + "</RewardScheme>");

        // close needs only 10 - 9 = 1 point and awarded needs 10 - 0 = 10, yet awarded sorts first
        // because its first event is the coupon award.
        assertEquals(Arrays.asList("awarded", "close"), sortedIds(close, awarded));
    }

    @Test
    public void otherwiseFewestPointsStillNeededComeFirst() throws Exception {
        RewardScheme fiveLeft = scheme("<RewardScheme SchemeId='fiveLeft' Threshold='5' UserScore='0'/>");
        RewardScheme threeLeft = scheme("<RewardScheme SchemeId='threeLeft' Threshold='10' UserScore='7'/>");
        RewardScheme oneLeft = scheme("<RewardScheme SchemeId='oneLeft' Threshold='20' UserScore='19'>"
                + "<Events><RewardSchemeEvent Type='POINTS'/><RewardSchemeEvent Type='REWARD_COUPON_AWARDED'/></Events>"
                + "</RewardScheme>");

        // Points still needed are 5 - 0 = 5, 10 - 7 = 3 and 20 - 19 = 1. oneLeft's coupon event is
        // second, not first, so it leads only by needing the fewest.
        assertEquals(Arrays.asList("oneLeft", "threeLeft", "fiveLeft"), sortedIds(fiveLeft, threeLeft, oneLeft));
    }

    @Test
    public void schemeWithoutScoreComparesEqual() throws Exception {
        RewardScheme noScore = scheme("<RewardScheme SchemeId='a' Threshold='10'/>");
        RewardScheme scored = scheme("<RewardScheme SchemeId='b' Threshold='10' UserScore='2'/>");

        // A missing score is not read as zero: that would compare 10 - 0 = 10 against 10 - 2 = 8
        // and give a non-zero result.
        assertEquals(0, new RewardSchemeComparator().compare(noScore, scored));
    }
}
