/*
 * Sorts a selected-tip String into one of three kinds. The work happens in the nested Companion,
 * and the enum's static method forwards to it, so both call styles share one implementation.
 */
package com.sylatix.labs.qkr.common.model;

/**
 * The kind of tip a cart's selected tip value names: no tip, a custom amount, or one of the
 * accepted percentages (any other value).
 */
public enum SelectedTipType {
    NO_TIP,
    CUSTOM,
    PERCENT;

    /**
     * The only Companion instance; the static getSelectedTipType on the enum delegates to it.
     */
    public static final Companion Companion = new Companion();

    /** Same as {@link Companion#getSelectedTipType(String)}, for Kotlin callers. */
    public static SelectedTipType getSelectedTipType(String selectedTip) {
        return Companion.getSelectedTipType(selectedTip);
    }

    public static final class Companion {
        /** The selected tip value that stands for "no tip" (also usable as a default tip). */
        private static final String STRING_NO_TIP = "NoTip";
        /** The selected tip value that stands for a custom tip amount. */
        private static final String STRING_CUSTOM = "custom";

        /**
         * Private, so the Companion field above is the only instance there is.
         */
        private Companion() {
        }

        public final String getSTRING_NO_TIP() {
            return STRING_NO_TIP;
        }

        public final String getSTRING_CUSTOM() {
            return STRING_CUSTOM;
        }

        /**
         * NO_TIP for the no-tip value, CUSTOM for the custom value (both ignoring case), PERCENT
         * for any other value; null gives NO_TIP.
         */
        public final SelectedTipType getSelectedTipType(String selectedTip) {
            // Null is tested first, so it maps to NO_TIP rather than falling through to PERCENT;
            // for example, "notip" also gives NO_TIP here.
            if (selectedTip == null || STRING_NO_TIP.equalsIgnoreCase(selectedTip)) {
                return NO_TIP;
            }
            if (STRING_CUSTOM.equalsIgnoreCase(selectedTip)) {
                return CUSTOM;
            }
            // Reached by any unrecognised text, for example "15" or "abc"; no check is made that
            // the value is a number.
            return PERCENT;
        }
    }
}
