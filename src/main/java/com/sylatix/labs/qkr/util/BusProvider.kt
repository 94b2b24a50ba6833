/*
 * Builds the single EventBus every poster and subscriber shares, set so an event with no
 * subscriber is neither logged nor re-posted as a NoSubscriberEvent.
 */
package com.sylatix.labs.qkr.util

import org.greenrobot.eventbus.EventBus

/**
 * The one event bus of the app: QkRLib posts server responses and app events on it, presenters
 * register for them.
 */
object BusProvider {

    /** Kotlin callers read it as a property or call getEventBus(); its JVM getter is renamed so both can stand. */
    @get:JvmName("bus")
    val eventBus: EventBus = EventBus.builder()
        .logNoSubscriberMessages(false)
        .sendNoSubscriberEvent(false)
        .build()

    /**
     * Java reaches the same instance as BusProvider.getEventBus(), with no INSTANCE in between.
     */
    @JvmStatic
    fun getEventBus(): EventBus = eventBus
}
