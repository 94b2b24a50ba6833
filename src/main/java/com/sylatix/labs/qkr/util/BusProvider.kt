package com.sylatix.labs.qkr.util

import org.greenrobot.eventbus.EventBus

/**
 * The one event bus of the app: QkRLib posts server responses and app events on it, presenters
 * register for them.
 */
object BusProvider {

    private val bus: EventBus = EventBus.builder()
        .logNoSubscriberMessages(false)
        .sendNoSubscriberEvent(false)
        .build()

    @JvmStatic
    fun getEventBus(): EventBus = bus

    /** The same bus, as Kotlin callers read it (BusProvider.eventBus). */
    val eventBus: EventBus
        @JvmName("eventBusProperty") get() = bus
}
