/*
 * Strings shared with the push receiver. The PAT_* values are matched against the messageType
 * entry, and the KEY_* names pick the other entries out of the message's extras.
 */
package com.sylatix.labs.qkr.notification;

/**
 * Message types and data keys of the push messages the server sends about a table cart.
 */
public final class NotificationConstants {
    public static final String NOTIFICATION_ORDER_JOINED = "PAT_ORDER_JOINED";
    public static final String NOTIFICATION_USER_LEFT = "PAT_USER_LEFT";
    public static final String NOTIFICATION_NEW_HOST = "PAT_NEW_HOST";
    public static final String NOTIFICATION_ORDER_READY = "PAT_ORDER_READY";
    public static final String NOTIFICATION_ORDER_CLOSED = "PAT_ORDER_CLOSED";
    public static final String NOTIFICATION_BILL_REMINDER = "PAT_BILL_REMINDER";
    /**
     * No case in PushMessageReceiver matches this type, so such a message arrives as a generic
     * PushNotificationEvent.
     */
    public static final String NOTIFICATION_AUTO_BILLED = "PAT_AUTO_BILLED";

    /**
     * Selects which of the types above a message carries, and the receiver switches on it.
     */
    public static final String KEY_MESSAGE_TYPE = "messageType";
    public static final String KEY_CART_ID = "cartId";
    public static final String KEY_EXT_USER_ID = "extUserId";
    public static final String KEY_DISPLAY_FULL_NAME = "displayFullName";
    public static final String KEY_HOST_ID = "hostId";
    public static final String KEY_MERCHANT_LOC_ID = "merchantLocId";
    public static final String KEY_AMOUNT_MINOR_UNITS = "amountMinorUnits";
    public static final String KEY_CURRENCY = "currency";
    public static final String KEY_TX_ID = "txId";

    private NotificationConstants() {
    }
}
