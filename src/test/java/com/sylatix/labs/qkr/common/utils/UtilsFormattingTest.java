/*
 * Checks how Utils turns amounts in minor units into currency text, and how it formats and
 * compares dates. setUp pins the default locale to US and the default zone to Los Angeles, and
 * tearDown restores the previous ones. The expected strings depend on both, and other tests share
 * the JVM defaults.
 */
package com.sylatix.labs.qkr.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Amounts (minor units of a currency) and dates as the screens show them. */
public class UtilsFormattingTest {

    private final Utils utils = Utils.INSTANCE;
    private Locale locale;
    private TimeZone zone;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void minorUnitsAreShownInTheirCurrency() {
        // "250" is read as minor units and divided by the currency's hundred, giving $2.50, and
        // the double overload treats 750.0 the same way. Yen have no minor units, so 500 shows as
        // ¥500, and a null amount gives an empty string.
        assertEquals("$2.50", utils.getFormattedMUAmount("250", "USD"));
        assertEquals("£12,345.67", utils.getFormattedMUAmount("1234567", "GBP"));
        assertEquals("$7.50", utils.getFormattedMUAmount(750.0, "USD"));
        // yen have no minor units
        assertEquals("¥500", utils.getFormattedMUAmount("500", "JPY"));
        assertEquals("", utils.getFormattedMUAmount((String) null, "USD"));
    }

    @Test
    public void tipIsAddedAndSplitSharesRoundToACent() {
        // 1000 plus a 150 tip is 1150 minor units, shown as $11.50. 1000 split three ways is
        // 333.33 and shows as $3.33, and 12.5 as a major amount becomes "1250".
        assertEquals("$11.50", utils.getFormattedMUAmountIncTip("1000", "USD", "150"));
        assertEquals("$3.33", utils.getFormattedMUSplitAmount("1000", "USD", 3));
        assertEquals("1250", utils.getAmountMinorUnits("12.5"));
        assertTrue(utils.isMUAmountZero("0"));
        assertFalse(utils.isMUAmountZero("1"));
    }

    @Test
    public void calendarDatesKeepTheirDayInTheirZoneAndTimestampsAreMillis() {
        // A bare calendar day keeps its day even in a zone far ahead of the default. A digit
        // string is read as milliseconds in the given zone, and "NULL" passes through unchanged.
        assertEquals("Fri 10 May", utils.formatDate("EEE dd MMM", "Pacific/Auckland", "2019-05-10"));
        assertEquals("10/05/2019", utils.formatDate("dd/MM/yyyy", "UTC", "1557446400000"));
        assertEquals("NULL", utils.formatDate("dd/MM/yyyy", "UTC", "NULL"));
        // getFormattedDate uses the default zone, seven hours behind UTC here, so the instant that
        // is midnight UTC shows as 17:00 on the day before. isBefore is strict, so equal days give
        // false.
        assertEquals("May 09, 17:00", utils.getFormattedDate(1557446400000.0, "MMM dd, HH:mm"));
        assertTrue(utils.isBefore("2019-05-09", "2019-05-10"));
        assertFalse(utils.isBefore("2019-05-10", "2019-05-10"));
    }
}
