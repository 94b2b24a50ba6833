/*
 * Shortens text to a length limit, marking the cut with three dots when the limit leaves room for
 * them.
 */
package com.dorvomex.sdk.utility;

/**
 * String helpers of the SDK.
 */
public final class StringUtilities {

    private static final String ELLIPSIS = "...";

    private StringUtilities() {
    }

    /**
     * Cuts text longer than maxLength down to maxLength characters, the last three being "...".
     * Null stays null; text that fits is returned unchanged.
     */
    public static String ellipse(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        // A limit of three or less leaves no room for the dots, so ("abcdefgh", 2) gives "ab"; a
        // negative limit reaches substring and throws StringIndexOutOfBoundsException.
        if (maxLength <= ELLIPSIS.length()) {
            return text.substring(0, maxLength);
        }
        // For ("abcdefgh", 5) two characters are kept and "..." is added, giving "ab...", exactly
        // maxLength long.
        return text.substring(0, maxLength - ELLIPSIS.length()) + ELLIPSIS;
    }
}
