/*
 * Base for detectors that follow an ad player's playback events and turn them into start, pause,
 * resume and stop calls on a concrete detector. adBaseManagerStateChanged maps each playback event
 * onto the shared flags and the elapsed-time helper, then calls updateDetecting, which compares
 * those flags with running and paused and applies whatever transitions differ. Nothing starts
 * until the connected wearables have been fetched in init. After DidFinishPlaying an optional
 * timed extension keeps detection alive until finish, which latches finished so later events are
 * ignored.
 */
package app.interactive.detection

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import com.obleno.dalteren.internal.model.DetectorParams
import com.obleno.dalteren.internal.model.MethodTypeData
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import device.DetectorContext
import wearable.Node
import ad.player.AppContextHolder
import app.permission.PermissionManager
import ad.playback2.AdEvent
import ad.playback2.AllAdsCompleted
import ad.playback2.AdUpdated
import ad.playback2.Completed
import ad.playback2.DidFinishBuffering
import ad.playback2.DidFinishPlaying
import ad.playback2.DidPausePlaying
import ad.playback2.DidResumePlaying
import ad.playback2.DidSkip
import ad.playback2.DidStartPlaying
import ad.playback2.FirstAdWillInitialize
import ad.playback2.Initialized
import ad.playback2.NotUsed
import ad.playback2.PlayerError
import ad.playback2.PreparingForPlay
import ad.playback2.ReadyForPlay
import ad.playback2.Unknown
import ad.playback2.WillStartBuffering

abstract class BaseDetector : ListenerHolder {

    companion object {
        const val WATCH_TRACKING_DECORATOR_PARAM_KEY = "aw_0_awz.wsdk"

        const val WATCH_TRACKING_DECORATOR_PARAM_VALUE = "1"

        /**
         * Vibrates once for 500 ms, only when the VIBRATE permission is granted.
         */
        @SuppressLint("MissingPermission")
        fun vibrateOnce() {
            val context = AppContextHolder.appContext ?: return

            if (!PermissionManager.isGranted(PermissionManager.checkSelfPermission(context, Manifest.permission.VIBRATE))) {
                return
            }

            val vibrator =
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            val effect: VibrationEffect =
                VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            // Alarm usage with sonification content is passed alongside the one-shot effect; a
            // missing vibrator service leaves vibrator null and the call below does nothing.
            val attributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM).build()

            vibrator?.vibrate(effect, attributes)
        }
    }


    internal open var initialInactivityTime: Double? = null
    internal var defaultInitialInactivityTime: Double = 0.0
    /**
     * Seconds; DidFinishPlaying multiplies it by 1000 when the method params give no
     * extendableTimeInMillis, so 2.5 becomes a 2500 ms extension.
     */
    internal abstract var defaultExtendableTime: Double
    /**
     * Handed to startTimeLogic.initLogic on DidStartPlaying.
     */
    internal var detectDuration: Double? = null


    /**
     * Once true, adBaseManagerStateChanged returns at once for every event.
     */
    var finished = false
    /**
     * detecting is what playback asks for and running is whether start() has been called without a
     * matching stop(); updateDetecting brings running in line with detecting.
     */
    var detecting = false
    var running = false
    /**
     * inactive is the requested pause state and paused the applied one; pause() and resume() are
     * only called when the two differ.
     */
    var inactive = false
    var paused = false
    /**
     * True from DidStartPlaying until DidFinishPlaying, Completed or finish; buffering, pause and
     * resume events are ignored while it is false.
     */
    var active = false

    /**
     * Set when a timed extension is scheduled or finish runs; while true, Completed does not call
     * finish.
     */
    var extended = false

    // Wearables
    internal var connectedWearables: List<Node>? = null
    /**
     * Gates updateDetecting; only the init coroutine sets it, so without an application context
     * the detector never starts.
     */
    internal var hasObtainedConnectedWearables = false

    /**
     * Weak, so a detector does not keep its listener alive; cleanUp skips the callback once the
     * listener has been collected.
     */
    final override var listener: WeakReference<DetectionListener>? = null
    internal val startTimeLogic = ElapsedTimer(this)
    var manager: DetectorContext? = null

    abstract fun start()
    abstract fun stop()
    abstract fun pause()
    abstract fun resume()
    abstract override val methodTypeData: MethodTypeData

    init {
        AppContextHolder.appContext?.let {
            manager = DetectorContext(it)
            // Detection only starts once the connected wearables are known
            GlobalScope.launch(Dispatchers.Main) {
                connectedWearables = DeviceUtils.requestConnectedWearables()
                hasObtainedConnectedWearables = true
                // Catches up on playback events that arrived while the fetch was pending, since
                // their updateDetecting calls did nothing.
                updateDetecting()
            }
        }
    }

    /**
     * Clearing detecting makes updateDetecting stop a running detector; clearing active skips the
     * pause/resume step, so no pause() or resume() fires during the stop.
     */
    private fun resetState() {
        active = false
        detecting = false
        inactive = false
        updateDetecting()
    }

    internal fun adBaseManagerStateChanged(newState : AdEvent.PlaybackEvent, currentTime: Double? = null) {
        if (finished) {
            return
        }

        when (newState) {
            Initialized -> {
                detecting = false
                inactive = false
                active = false
                extended = false
                updateDetecting()
                startTimeLogic.cleanLogic()
            }

            // Only counted while an ad is active, so buffering before DidStartPlaying leaves the
            // timer untouched.
            PreparingForPlay, WillStartBuffering -> {
                if (active) {
                    startTimeLogic.addSpentTime()
                    updateDetecting()
                }
            }

            ReadyForPlay, DidFinishBuffering -> {
                if (active) {
                    startTimeLogic.markStartTimestamp()
                    updateDetecting()
                }
            }

            // The timer is set up from detectDuration before updateDetecting, which starts the
            // detector only once startTimeLogic reports readyToStart.
            DidStartPlaying -> {
                detecting = true
                active = true
                startTimeLogic.initLogic(detectDuration)
                startTimeLogic.markStartTimestamp()
                updateDetecting()
            }

            DidResumePlaying -> {

                if (active) {
                    // inactive only changes while running, so a pause or resume before start()
                    // never leads to a pause() or resume() call.
                    if (running) {
                        inactive = false
                    }

                    startTimeLogic.markStartTimestamp()
                    startTimeLogic.checkOffset(currentTime)
                    updateDetecting()
                }
            }

            DidPausePlaying -> {
                if (active) {
                    if (running) {
                        inactive = true
                    }

                    startTimeLogic.addSpentTime()
                    updateDetecting()
                }
            }

            // Clearing active leaves detecting set, so the detector keeps running; only the
            // pause/resume step is switched off until finish stops it.
            DidFinishPlaying -> {
                startTimeLogic.addSpentTime()
                active = false
                updateDetecting()

                // The method params win over defaultExtendableTime; for example
                // extendableTimeInMillis 3000 keeps detection running 3 s after playback ends,
                // while -1 schedules nothing and leaves Completed to finish.
                val dur =
                    (methodTypeData.params as? DetectorParams)
                        ?.extendableTimeInMillis
                        ?: ((defaultExtendableTime * 1000).toLong())

                // Any negative value means no timer: the detector waits for Completed.
                val delayMillis = if (dur < 0) {
                    // "infinite" until .completed
                    Long.MAX_VALUE
                } else {
                    dur
                }

                // Even a zero delay goes through the main looper, so finish runs on a later
                // message rather than inside this call.
                if (dur >= 0) {
                    extended = true

                    Handler(Looper.getMainLooper())
                        .postDelayed({ finish() }, delayMillis)
                }

            }
            // Ends detection here only when no timed extension is pending.
            Completed -> {
                if (!extended) {
                    active = false
                    finish()
                }
            }
            Unknown,
            NotUsed,
            DidSkip,
            AdUpdated,
            FirstAdWillInitialize,
            AllAdsCompleted,
            PlayerError -> {

            }
            else -> {

            }
        }
    }

    internal fun finish() {
        // This prevents a stop command from being sent after a Completed if there is an
        // active extension
        extended = true
        // finished blocks all later playback events; resetState runs before cleanLogic, so its
        // updateDetecting decides on stopping with the timer state as it was.
        finished = true
        resetState()
        startTimeLogic.cleanLogic()
    }

    /**
     * Does nothing until the timer is readyToStart and the wearables are known; then applies
     * start, pause or resume, and stop in that order, each only where the flags and the applied
     * state differ.
     */
    private fun updateDetecting() {

        if (startTimeLogic.readyToStart && hasObtainedConnectedWearables) {
            if (detecting && !running) {
                running = true
                // The registry is told first so any earlier detector of the same type is finished
                // before this one starts.
                DetectorRegistry.notifyDetectorStart(this)
               start()
            }

            if (active && running) {
                if (inactive && !paused) {
                    paused = true
                    pause()
                } else if (!inactive && paused) {
                    paused = false
                    resume()
                }
            }

            if (!detecting && running) {
                running = false
                DetectorRegistry.notifyDetectorFinish(this)
                stop()
            }
        }
    }

    /**
     * Called by DetectorRegistry on a displaced detector right after finish.
     */
    internal fun cleanUp() {
        listener?.get()?.let { strongListener ->
            strongListener.didFinish(this)
        }
    }
}
