/*
 * Keeps at most one current detector of each of four concrete types, so a newly started detector
 * displaces the previous one of its type. BaseDetector.updateDetecting calls notifyDetectorStart
 * before start() and notifyDetectorFinish before stop(). Detectors of any other type pass through
 * both methods unchanged.
 */
package app.interactive.detection

import shake.ShakeDetector
import ui.callback.InAppNotificationDetector
import app.speech.SpeechDetector
import taptap.TapTapAdSession

object DetectorRegistry {
    internal var currentShakeDetector: ShakeDetector? = null
    internal var currentInAppNotificationDetector: InAppNotificationDetector? = null
    internal var currentSpeechDetector: SpeechDetector? = null
    internal var currentTapTapDetector: TapTapAdSession? = null

    /**
     * Drops all four references without calling finish or cleanUp on them.
     */
    internal fun cleanup() {
        currentShakeDetector = null
        currentInAppNotificationDetector = null
        currentSpeechDetector = null
        currentTapTapDetector = null
    }

    /**
     * Displacing runs finish on the old detector, whose updateDetecting, if it was running, calls
     * notifyDetectorFinish and clears the slot before the new detector is stored; cleanUp then
     * sends its listener didFinish. Calling again with the current detector changes nothing.
     */
    fun notifyDetectorStart(detector: BaseDetector) {
        when (detector) {
            is ShakeDetector -> {
                if (currentShakeDetector != detector) {
                    currentShakeDetector?.finish()
                    currentShakeDetector?.cleanUp()
                    currentShakeDetector = detector
                }
            }
            is InAppNotificationDetector -> {
                if (currentInAppNotificationDetector != detector) {
                    currentInAppNotificationDetector?.finish()
                    currentInAppNotificationDetector?.cleanUp()
                    currentInAppNotificationDetector = detector
                }
            }
            is SpeechDetector -> {
                if (currentSpeechDetector != detector) {
                    currentSpeechDetector?.finish()
                    currentSpeechDetector?.cleanUp()
                    currentSpeechDetector = detector
                }
            }
            is TapTapAdSession -> {
                if (currentTapTapDetector != detector) {
                    currentTapTapDetector?.finish()
                    currentTapTapDetector?.cleanUp()
                    currentTapTapDetector = detector
                }
            }
        }
    }

    /**
     * The equality check keeps a late stop from a displaced detector from clearing the slot its
     * replacement now holds.
     */
    fun notifyDetectorFinish(detector: BaseDetector) {
        when (detector) {
            is ShakeDetector -> {
                if (currentShakeDetector == detector) {
                    currentShakeDetector = null
                }
            }
            is InAppNotificationDetector -> {
                if (currentInAppNotificationDetector == detector) {
                    currentInAppNotificationDetector = null
                }
            }
            is SpeechDetector -> {
                if (currentSpeechDetector == detector) {
                    currentSpeechDetector = null
                }
            }
            is TapTapAdSession -> {
                if (currentTapTapDetector == detector) {
                    currentTapTapDetector = null
                }
            }
        }
    }
}
