/*
 * Checks AppUtils' password and postcode validators and its card-expiry formatter against fixed
 * examples, without any Android runtime.
 */
package com.sylatix.labs.qkr.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Input rules of the account and card forms. */
public class AppUtilsTest {

    @Test
    public void passwordNeedsTwoKindsOfCharacterAndNoTripleRepeat() {
        // "aa1" passes but "aaa1" fails, so a character may repeat twice in a row but not three
        // times. Letters only and the empty string fail, and three characters are already enough
        // here.
        assertTrue(AppUtils.INSTANCE.isValidPassword("abc123"));
        assertTrue(AppUtils.INSTANCE.isValidPassword("aa1"));
        assertFalse(AppUtils.INSTANCE.isValidPassword("aaa1"));
        assertFalse(AppUtils.INSTANCE.isValidPassword("abcdef"));
        assertFalse(AppUtils.INSTANCE.isValidPassword(""));
    }

    @Test
    public void cardExpiryIsTwoDigitMonthAndShortYear() {
        // The month is zero-padded and the year cut to its last two digits: 7 and 2029 give 07/29.
        assertEquals("07/29", AppUtils.INSTANCE.getFormattedDateForCard(7, 2029));
        assertEquals("01/30", AppUtils.INSTANCE.getFormattedDateForCard(1, 2030));
    }

    @Test
    public void ukPostcodes() {
        assertTrue(AppUtils.INSTANCE.isValidZipCode("AB12 3CD"));
        // Surrounding spaces and lower case are accepted.
        assertTrue(AppUtils.INSTANCE.isValidZipCode(" m1 1ae "));
        assertFalse(AppUtils.INSTANCE.isValidZipCode("12345"));
    }
}
