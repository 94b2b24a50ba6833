/*
 * Pairs a push message's type with the id of the transaction it concerns, and neither can change
 * afterwards.
 */
package com.sylatix.labs.qkr.common.event;

/**
 * A push message of a given type, about a transaction.
 */
public final class PushNotificationEvent {
    private final String messageType;
    private final String txId;

    public PushNotificationEvent(String messageType, String txId) {
        // The messageType is stored as given; nothing here checks it against a known set of types.
        this.messageType = messageType;
        this.txId = txId;
    }

    public final String getMessageType() {
        return this.messageType;
    }

    public final String getTxId() {
        return this.txId;
    }
}
