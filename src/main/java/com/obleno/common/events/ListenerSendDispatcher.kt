package com.obleno.common.events

import analytics.core.AnalyticsManager

/**
 * Dispatches listener send on all the different connectors.
 */
internal class ListenerSendDispatcher(private val bus: AnalyticsManager) {

    /**
     * Calls onSend once on each connector; with no connectors nothing happens.
     */
    fun dispatch() {
        bus.connectors.forEach {
            it.onSend()
        }
    }
}
