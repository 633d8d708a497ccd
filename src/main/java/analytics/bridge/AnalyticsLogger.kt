/*
 * Logs analytics events by mapping each one and handing it to the event scheduler inside a
 * coroutine. The coroutine context is the sessionFactory value. Building a logger reads the
 * eventScheduler, mapper and sessionFactory lazies, so those are created at that point.
 */
package analytics.bridge

import com.obleno.common.analytics.AnalyticsEvent
import connector.AnalyticsConnector
import events.EventMapper
import events.EventScheduler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnalyticsLogger(dependencies: AnalyticsDependencies) : AnalyticsConnector, CoroutineScope {
    private val eventScheduler: EventScheduler = dependencies.eventScheduler.value
    private val mapper: EventMapper = dependencies.mapper.value
    override val coroutineContext: CoroutineContext = dependencies.sessionFactory.value

    override fun onLog(analyticsEvent: AnalyticsEvent) {
        launch {
            eventScheduler.schedule(mapper.map(analyticsEvent))
        }
    }

    /**
     * Runs right away on the caller's thread, while onLog only launches; events logged just before
     * may not be scheduled yet when send runs.
     */
    override fun onSend() {
        eventScheduler.send()
    }
}
