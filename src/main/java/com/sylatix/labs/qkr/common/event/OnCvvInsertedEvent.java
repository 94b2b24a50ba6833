/*
 * Hands the CVV the user typed to a listener as one immutable string, passed on as given without
 * checks.
 */
package com.sylatix.labs.qkr.common.event;

/**
 * The user entered the CVV of the card.
 */
public final class OnCvvInsertedEvent {
    private final String cvv;

    public OnCvvInsertedEvent(String cvv) {
        this.cvv = cvv;
    }

    public final String getCvv() {
        return this.cvv;
    }
}
