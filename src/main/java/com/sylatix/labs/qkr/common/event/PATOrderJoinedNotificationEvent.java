/*
 * An immutable push event naming the user who joined a cart, by external id and by display name.
 */
package com.sylatix.labs.qkr.common.event;

/**
 * Push event: a user joined the table (cart).
 */
public final class PATOrderJoinedNotificationEvent extends BasePATEvent {
    private final String extUserId;
    private final String displayFullName;

    public PATOrderJoinedNotificationEvent(String cartId, String extUserId, String displayFullName) {
        // The cartId is kept by BasePATEvent, the base it shares with the user-left and
        // bill-reminder events.
        super(cartId);
        this.extUserId = extUserId;
        this.displayFullName = displayFullName;
    }

    public final String getExtUserId() {
        return this.extUserId;
    }

    public final String getDisplayFullName() {
        return this.displayFullName;
    }
}
