/*
 * Checks that NaturalOrderComparator compares runs of digits by their numeric value rather than
 * character by character, so "Table 9" sorts before "Table 10" and "Table 100".
 */
package com.sylatix.labs.qkr.api.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** Seat and table names in a seating plan are listed in natural order (SeatingPlanNode). */
public class NaturalOrderComparatorTest {

    @Test
    public void digitRunsCompareAsNumbers() {
        List<String> names = Arrays.asList("Table 10", "Table 9", "Table 100", "Bar 2", "Table 09a");
        // "Table 09a" falls after "Table 9" because 09 equals 9 and the trailing letter then
        // decides.
        Collections.sort(names, new NaturalOrderComparator());
        assertEquals(Arrays.asList("Bar 2", "Table 9", "Table 09a", "Table 10", "Table 100"), names);
    }

    @Test
    public void leadingZerosOnlyBreakATie() {
        NaturalOrderComparator comparator = new NaturalOrderComparator();
        // Leading zeros alone give 0, yet "a0" against "a" returns exactly 1, so the extra digit
        // run makes the longer string sort after.
        assertEquals(0, comparator.compare("a007", "a7"));
        assertEquals(1, comparator.compare("a0", "a"));
    }
}
