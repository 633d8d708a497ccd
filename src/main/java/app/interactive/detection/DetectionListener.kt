/*
 * Callback contract through which a ListenerHolder reports a detection by index, lifecycle steps,
 * tracking events with an optional map and timestamp, and failures; BaseDetector.cleanUp delivers
 * didFinish.
 */
package app.interactive.detection

import com.obleno.dalteren.tracking.DetectionStatus

interface DetectionListener {
    fun didDetect(holder: ListenerHolder, index: Int)
    fun didNotDetect(holder: ListenerHolder)
    fun didStart(holder: ListenerHolder)
    fun didPause(holder: ListenerHolder)
    fun didResume(holder: ListenerHolder)
    fun didStop(holder: ListenerHolder)
    fun didFinish(holder: ListenerHolder)
    fun detectionTrackingEvents(
        holder: ListenerHolder,
        status: DetectionStatus,
        trackingEvents: Map<String, String>? = null,
        timeStamp: Int? = null
    )
    fun didFail(holder: ListenerHolder, error: Error)
}
