package com.sylatix.labs.qkr.util

import org.greenrobot.eventbus.EventBus

/**
 * The one event bus of the app: QkRLib posts server responses and app events on it, presenters
 * register for them.
 */
object BusProvider {

    @JvmStatic
    val eventBus: EventBus = EventBus.builder()
        .logNoSubscriberMessages(false)
        .sendNoSubscriberEvent(false)
        .build()
}
