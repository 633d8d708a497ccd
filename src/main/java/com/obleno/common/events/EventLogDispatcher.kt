package com.obleno.common.events

import analytics.core.AnalyticsManager
import com.obleno.common.analytics.AnalyticsEvent

/**
 * Dispatches an event log on all the different connectors.
 */
internal class EventLogDispatcher(
    private val bus: AnalyticsManager,
    private val event: AnalyticsEvent
) {

    fun dispatch() {
        // Before the initial collect is done, events are also buffered; connectors still receive
        // every event at once.
        if (!bus.initialCollectDone.get()) {
            bus.events.add(event)
        }
        bus.connectors.forEach {
            it.onLog(event)
        }
    }
}
