/*
 * Carries a picked card's id as one immutable string; the id is passed through as given, with no
 * checks, and may be null.
 */
package com.sylatix.labs.qkr.common.event;

/**
 * The card with this id was picked.
 */
public final class CardSelectedEvent {
    private final String cardId;

    public CardSelectedEvent(String cardId) {
        this.cardId = cardId;
    }

    public final String getCardId() {
        return this.cardId;
    }
}
