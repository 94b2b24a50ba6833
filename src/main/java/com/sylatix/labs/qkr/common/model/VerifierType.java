/*
 * Names the kinds of verifier the app knows and maps a raw string to one of them, falling back to
 * NONE so that callers never get null.
 */
package com.sylatix.labs.qkr.common.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VerifierType {
    NONE, MOBILEPHONE, CARDLAST4DIGIT, NATIONALID, POSTALCODE, CARDEXPIRYDATE, EMAIL;

    /**
     * The single shared instance that the static getType delegates to.
     */
    public static final Companion Companion = new Companion(null);

    /** The companion's lookup, as Kotlin callers ask for it (VerifierType.getType). */
    public static VerifierType getType(String verifierType) {
        return Companion.getType(verifierType);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matching is exact and case-sensitive, so "mobilephone" or " EMAIL" fall to the default
         * and give NONE, as do null and any unknown name; the string "NONE" also lands in the
         * default.
         */
        public final VerifierType getType(String verifierType) {
            if (verifierType == null) {
                return VerifierType.NONE;
            }
            switch (verifierType) {
                case "MOBILEPHONE":
                    return VerifierType.MOBILEPHONE;
                case "CARDLAST4DIGIT":
                    return VerifierType.CARDLAST4DIGIT;
                case "NATIONALID":
                    return VerifierType.NATIONALID;
                case "POSTALCODE":
                    return VerifierType.POSTALCODE;
                case "CARDEXPIRYDATE":
                    return VerifierType.CARDEXPIRYDATE;
                case "EMAIL":
                    return VerifierType.EMAIL;
                default:
                    return VerifierType.NONE;
            }
        }
    }
}
