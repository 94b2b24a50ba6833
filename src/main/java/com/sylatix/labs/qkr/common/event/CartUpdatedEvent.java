/*
 * An immutable cart-change signal with a single flag, fixed when it is built.
 */
package com.sylatix.labs.qkr.common.event;

/**
 * The cart changed (an item was added, removed or updated): screens showing it reload it.
 * {@link #isRemoved()} tells that items were taken out of it.
 */
public final class CartUpdatedEvent {

    private final boolean removed;

    /**
     * The no-argument form is the plain update, so removed reads false.
     */
    public CartUpdatedEvent() {
        this(false);
    }

    public CartUpdatedEvent(boolean removed) {
        this.removed = removed;
    }

    public boolean isRemoved() {
        return removed;
    }
}
