/*
 * Wraps a device shake detector and mirrors it to a paired watch, reporting results to a listener.
 * Start, pause, resume and stop forward to the inner detector, add or remove the watch message
 * listener and notify the watch in coroutines. Detections and errors, from the onDetected/onError
 * callbacks or from watch messages, are reported with tracking events and then reset state; a
 * detection also stops everything first.
 */
package shake

import algorithm.DetectorAlgorithm
import algorithmevents.ShakeDetectorContract
import ad.player.AppContextHolder
import com.ad.core.utils.common.extension.toSecondsTimestamp
import com.obleno.dalteren.helper.messages.WearableMessageShakeFromWatch
import com.obleno.dalteren.internal.model.DetectorParams
import com.obleno.dalteren.internal.model.MethodTypeData
import com.obleno.dalteren.internal.model.ShakeParams
import com.obleno.dalteren.o.j_2
import app.interactive.detection.BaseDetector
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.permission.ParcelUtils
import app.shake.ShakeDetectorSettings
import wearable.MessageClientProvider
import wearable.MessageListenerCompat

internal class ShakeDetector(
    override val methodTypeData: MethodTypeData,
    shakeDetectorSettings: ShakeDetectorSettings,
) : BaseDetector(), ShakeDetectorContract {

    /**
     * Device-side detector built from the settings and the app context; each lifecycle method
     * forwards to it.
     */
    private val detector = shakesensor.ShakeDetector(shakeDetectorSettings, AppContextHolder.context)

    /**
     * Null unless methodTypeData.b is DetectorParams with a non-null initial inactivity value.
     */
    override var initialInactivityTime: Double? = (methodTypeData.b as? DetectorParams)?.initialInactivityTimeInMillis?.toSecondsTimestamp()
    override var defaultExtendableTime: Double = 10.0
    val tag = "ShakeDetector"

    // region Companion
    companion object {

        const val ACTION_ID = 0
        const val DETECTION_TIME_OFFSET_IN_MILLIS = "shakeTimeOffset"
    }
    // endregion

    // region notifying
    private fun notifyDetected(
        customTrackingEvent: Pair<String, String>? = null,
    ) {
        val shakeParams = methodTypeData.b as? ShakeParams
        // Vibrates unless ShakeParams is present with h explicitly false; missing params or a null
        // h default to vibrating.
        if (shakeParams?.h ?: true) {
            vibrateOnce()
        }

        listener?.get()?.didDetect(this, ACTION_ID)

        // Elapsed time is scaled by 1000 and truncated, e.g. 2.5 becomes "2500".
        val trackingEvents = mutableMapOf(
            DETECTION_TIME_OFFSET_IN_MILLIS to (startTimeLogic.elapsedTime * 1000).toLong().toString(),
        )

        // A custom event with the same key would replace the time offset entry.
        customTrackingEvent?.let {
            trackingEvents[customTrackingEvent.first] = customTrackingEvent.second
        }
        listener?.get()?.detectionTrackingEvents(this, j_2.DETECTED, trackingEvents)



        // Detection is one-shot: stop also unregisters the watch listener and tells the watch to
        // stop, before state resets.
        stop()
        resetState()
    }

    private fun notifyError(
        message: String,
        customTrackingEvent: Pair<String, String>? = null
    ) {
        // Tracking events stay null when no custom event is given.
        var trackingEvents: Map<String, String>? = null

        customTrackingEvent?.let {
            trackingEvents = mapOf(customTrackingEvent)
        }

        listener?.get()?.didFail(this, java.lang.Error(message))
        listener?.get()?.detectionTrackingEvents(this, j_2.ERROR, trackingEvents)
        // Unlike detection, an error resets state without calling stop.
        resetState()
    }
    // endregion

    // region ShakeDetector lifecycle
    override fun onCleanup(detectorAlgorithm: DetectorAlgorithm) {
        // The watch listener is removed before the base cleanup; the removal is skipped when the
        // app context is null.
        AppContextHolder.context?.let {
            MessageClientProvider.getMessageClient(it).removeListener(
                watchMessageListener
            )
        }
        cleanUp()
    }

    override fun onDetected(detectorAlgorithm: DetectorAlgorithm, info: List<String>?) {
        notifyDetected()
    }

    /**
     * Errors that are not Strings are dropped without notifying the listener.
     */
    override fun onError(detectorAlgorithm: DetectorAlgorithm, e: Any) {
        (e as? String)?.let {
            notifyError(it)
        }
    }

    override fun onPause(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.logDidPause()
    }

    override fun onResume(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.logDidResume()
    }

    override fun onStart(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.logDidStart()
    }

    override fun onStop(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.logDidStop()
    }

    override fun pause() {
        AppContextHolder.context?.let {
            MessageClientProvider.getMessageClient(it).removeListener(
                watchMessageListener
            )
        }
        // The watch is told in a fire-and-forget GlobalScope coroutine, so pause does not wait for
        // the message to be sent.
        GlobalScope.launch {
            watchMessageSender.sendPause(this@ShakeDetector)
        }
        detector.pause()
    }

    /**
     * Resume and start re-register the watch listener that pause and stop remove, so watch results
     * arrive only while running.
     */
    override fun resume() {
        AppContextHolder.context?.let {
            MessageClientProvider.getMessageClient(it).addListener(
                watchMessageListener
            )
        }
        GlobalScope.launch {
            watchMessageSender.sendResume(this@ShakeDetector)
        }
        detector.resume()
    }

    override fun start() {
        AppContextHolder.context?.let {
            MessageClientProvider.getMessageClient(it).addListener(
                watchMessageListener
            )
        }
        GlobalScope.launch {
            watchMessageSender.sendStart(this@ShakeDetector)
        }
        detector.start()
    }

    override fun stop() {
        AppContextHolder.context?.let {
            MessageClientProvider.getMessageClient(it).removeListener(
                watchMessageListener
            )
        }
        GlobalScope.launch {
            watchMessageSender.sendStop(this@ShakeDetector)
        }
        detector.stop()
    }
    // endregion

    // Init
    init {
        // A weak reference lets the inner detector call back without keeping this object alive.
        detector.listener = WeakReference(this)
    }

    // region Watch
    internal var watchMessageListener = MessageListenerCompat { messageEvent ->
        val message = ParcelUtils.unmarshall(messageEvent.data, WearableMessageShakeFromWatch.CREATOR)
        // Ignores messages whose a field does not equal tag.
        if (message.a != tag) return@MessageListenerCompat
        // Watch results add the "aw_0_awz.wsdk" tracking event; unknown paths are ignored, and a
        // missing error text becomes "Unknown Error".
        when (messageEvent.path) {
            "/did-detect" -> notifyDetected("aw_0_awz.wsdk" to "1")
            "/on-error" -> notifyError(message.b ?: "Unknown Error", "aw_0_awz.wsdk" to "1")
        }
    }
    // endregion
}
