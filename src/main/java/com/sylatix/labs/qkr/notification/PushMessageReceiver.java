/*
 * Turns one incoming push broadcast into one typed event object. onReceive only checks that the
 * broadcast has extras. toEvent maps the messageType entry to an event class, reading the cart id
 * for every pay-at-table type plus the extra entries that type needs. toEvent is static and takes
 * just a Bundle, so it needs no Context or receiver instance.
 */
package com.sylatix.labs.qkr.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylatix.labs.qkr.common.event.PATBillReminderEvent;
import com.sylatix.labs.qkr.common.event.PATNewHostNotificationEvent;
import com.sylatix.labs.qkr.common.event.PATOrderClosedNotificationEvent;
import com.sylatix.labs.qkr.common.event.PATOrderJoinedNotificationEvent;
import com.sylatix.labs.qkr.common.event.PATOrderReadyNotificationEvent;
import com.sylatix.labs.qkr.common.event.PATUserLeftNotificationEvent;
import com.sylatix.labs.qkr.common.event.PushNotificationEvent;
import com.sylatix.labs.qkr.util.BusProvider;

/**
 * Receives the push messages delivered for this app (the C2D_MESSAGE permission guards them) and posts each as its
 * event on the bus, where the pay-at-table screens pick them up. Types it doesn't know go out as a
 * PushNotificationEvent.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        // With no extras there is no type either, so nothing is posted.
        if (data == null) {
            return;
        }
        // Exactly one event is posted for each broadcast that has extras, whatever its type.
        BusProvider.getEventBus().post(toEvent(data));
    }

    static Object toEvent(Bundle data) {
        // The default keeps a missing or null type from reaching the string switch, which throws
        // on null. Such a message falls to the default branch.
        String type = data.getString(NotificationConstants.KEY_MESSAGE_TYPE, "");
        // Read once for every type. It may be null, and the generic event ignores it.
        String cartId = data.getString(NotificationConstants.KEY_CART_ID);
        switch (type) {
            case NotificationConstants.NOTIFICATION_ORDER_JOINED:
                return new PATOrderJoinedNotificationEvent(cartId, data.getString(NotificationConstants.KEY_EXT_USER_ID),
                        data.getString(NotificationConstants.KEY_DISPLAY_FULL_NAME));
            case NotificationConstants.NOTIFICATION_USER_LEFT:
                return new PATUserLeftNotificationEvent(cartId, data.getString(NotificationConstants.KEY_EXT_USER_ID),
                        data.getString(NotificationConstants.KEY_DISPLAY_FULL_NAME));
            case NotificationConstants.NOTIFICATION_NEW_HOST:
                return new PATNewHostNotificationEvent(cartId, data.getString(NotificationConstants.KEY_HOST_ID));
            case NotificationConstants.NOTIFICATION_ORDER_READY:
                return new PATOrderReadyNotificationEvent(cartId, data.getString(NotificationConstants.KEY_MERCHANT_LOC_ID));
            case NotificationConstants.NOTIFICATION_ORDER_CLOSED:
                return new PATOrderClosedNotificationEvent(cartId, data.getString(NotificationConstants.KEY_MERCHANT_LOC_ID));
            // Amount and currency are passed on as raw strings with no parsing here, so a
            // malformed amount reaches the event unchanged.
            case NotificationConstants.NOTIFICATION_BILL_REMINDER:
                return new PATBillReminderEvent(cartId, data.getString(NotificationConstants.KEY_AMOUNT_MINOR_UNITS),
                        data.getString(NotificationConstants.KEY_CURRENCY));
            // Unknown types keep their type string and the txId entry, and the cart id is dropped.
            default:
                return new PushNotificationEvent(type, data.getString(NotificationConstants.KEY_TX_ID));
        }
    }
}
