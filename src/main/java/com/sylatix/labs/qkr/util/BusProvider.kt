package com.sylatix.labs.qkr.util

import org.greenrobot.eventbus.EventBus

/**
 * The one event bus of the app: QkRLib posts server responses and app events on it, presenters
 * register for them.
 */
object BusProvider {

    /** The bus as a property, for the Kotlin callers that read it so; the same as getEventBus(). */
    @get:JvmName("eventBusProperty")
    val eventBus: EventBus = EventBus.builder()
        .logNoSubscriberMessages(false)
        .sendNoSubscriberEvent(false)
        .build()

    @JvmStatic
    fun getEventBus(): EventBus = eventBus
}
