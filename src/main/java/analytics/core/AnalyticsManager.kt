/*
 * Forwards analytics events to every registered connector on a coroutine dispatcher, and keeps a
 * copy of each event logged in the first 30 seconds after construction so connectors added later
 * get those events replayed. log and add lock the connector list, so an event reaches a connector
 * either live or through the replay, not both.
 */
package analytics.core

import android.os.Handler
import android.os.Looper
import analytics.AnalyticsConnector
import analytics.AnalyticsSink
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import logging.Logger2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.a1_2
import kotlinx.coroutines.launch

class AnalyticsManager(
    private val analyticsDispatcher: CoroutineDispatcher = a1_2.a
) : AnalyticsSink {

    private val connectors = CopyOnWriteArrayList<AnalyticsConnector>()
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()
    /**
     * Set to true once, 30000 ms after construction, on the main looper. From then on new events
     * are not stored, but events already stored stay and are still replayed to connectors added
     * later.
     */
    internal val initialCollectDone = AtomicBoolean(false)

    init {
        // After the initial delay, events are no longer kept for replay
        Handler(Looper.getMainLooper()).postDelayed(
            {
                initialCollectDone.set(true)
            },
            30000L
        )
    }

    internal val eventList: CopyOnWriteArrayList<AnalyticsEvent>
        get() = events

    internal val connectorList: CopyOnWriteArrayList<AnalyticsConnector>
        get() = connectors

    override fun log(analyticsEvent: AnalyticsEvent) {
        Logger2.log(LogType.d, "Analytics-core", "log $analyticsEvent")
        // Delivery runs asynchronously in a new scope, so log returns before any connector sees
        // the event.
        CoroutineScope(analyticsDispatcher).launch {
            synchronized(connectors) {
                if (!initialCollectDone.get()) {
                    events.add(analyticsEvent)
                }
                connectors.forEach {
                    it.onLog(analyticsEvent)
                }
            }
        }
    }

    override fun send() {
        CoroutineScope(analyticsDispatcher).launch {
            connectors.forEach {
                it.onSend()
            }
        }
    }

    override fun add(connector: AnalyticsConnector) {
        synchronized(connectors) {
            // Connectors are compared with ==, so adding an equal connector again is ignored and
            // does not replay the events a second time.
            if (connectors.firstOrNull { it == connector } != null) {
                return
            }
            connectors.add(connector)
            events.forEach {
                connector.onLog(it)
            }
        }
    }

    override fun remove(connector: AnalyticsConnector) {
        connectors.forEach {
            if (it == connector)
                connectors.remove(it)
        }
    }

}
