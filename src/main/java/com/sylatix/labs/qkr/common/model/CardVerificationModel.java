/*
 * Holds the state of one card verification as received: card display data, attempts left, a status
 * and a description. The nested enum turns a status string into a value through its Companion and
 * falls back to UNKNOWN, so that lookup never returns null.
 */
package com.sylatix.labs.qkr.common.model;

public final class CardVerificationModel extends SerializableModel {
    private String id;
    private String cardName;
    private String maskedPan;
    private String cardImageUrl;
    private String cardBgColour;
    private String formattedExpiryDate;
    /**
     * Zero until set, which reads the same as having no attempts left.
     */
    private int numAttemptsRemaining;
    /**
     * Null until set: the setter stores whatever it is given, null included, and only the
     * Companion lookup maps unknown input to UNKNOWN.
     */
    private CardVerificationStatus status;
    private String description;
    private String currency;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public final String getMaskedPan() {
        return this.maskedPan;
    }

    public final void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public final String getCardImageUrl() {
        return this.cardImageUrl;
    }

    public final void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public final String getCardBgColour() {
        return this.cardBgColour;
    }

    public final void setCardBgColour(String cardBgColour) {
        this.cardBgColour = cardBgColour;
    }

    public final String getFormattedExpiryDate() {
        return this.formattedExpiryDate;
    }

    public final void setFormattedExpiryDate(String formattedExpiryDate) {
        this.formattedExpiryDate = formattedExpiryDate;
    }

    public final int getNumAttemptsRemaining() {
        return this.numAttemptsRemaining;
    }

    public final void setNumAttemptsRemaining(int numAttemptsRemaining) {
        this.numAttemptsRemaining = numAttemptsRemaining;
    }

    public final CardVerificationStatus getStatus() {
        return this.status;
    }

    public final void setStatus(CardVerificationStatus status) {
        this.status = status;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    /** The states of a card verification, named as the server names them. */
    public enum CardVerificationStatus {
        PENDING,
        COMPLETE,
        FAILED,
        EXPIRED,
        UNKNOWN;

        /**
         * The single instance through which callers reach the lookup, as in
         * CardVerificationStatus.Companion.getCardVerificationStatus(s).
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            /**
             * Private, so the Companion field stays the only instance.
             */
            private Companion() {
            }

            /** The status with the given name, ignoring case; null or an unknown name gives UNKNOWN. */
            public final CardVerificationStatus getCardVerificationStatus(String status) {
                // A null status skips the loop and falls through to UNKNOWN instead of throwing on
                // trim.
                if (status != null) {
                    for (CardVerificationStatus value : CardVerificationStatus.values()) {
                        // The input is trimmed and compared ignoring case, so " complete " matches
                        // COMPLETE; the names are distinct, so at most one constant can match.
                        if (value.name().equalsIgnoreCase(status.trim())) {
                            return value;
                        }
                    }
                }
                // Reached for null, or for any name that matches none of the constants, such as
                // "done".
                return UNKNOWN;
            }
        }
    }
}
