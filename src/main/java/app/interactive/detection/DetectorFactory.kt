/*
 * Turns a MethodTypeData into the detector that handles its method type.
 */
package app.interactive.detection

import com.obleno.dalteren.internal.model.MethodType.IN_APP_NOTIFICATION
import com.obleno.dalteren.internal.model.MethodType.SHAKE
import com.obleno.dalteren.internal.model.MethodType.SPEECH
import com.obleno.dalteren.internal.model.MethodType.TAP_TAP
import com.obleno.dalteren.internal.model.MethodTypeData
import app.speech.SpeechDetector
import shake.ShakeDetector
import ui.callback.InAppNotificationDetector
import taptap.TapTapAdSession
import shakeparams.ShakeParamsBuilder

internal class DetectorFactory {
    /**
     * Shake detectors get default parameters from a fresh ShakeParamsBuilder; any type other than
     * the four handled here yields null, so callers must cope with no detector.
     */
    fun build(method: MethodTypeData): ListenerHolder? {

        return when (method.type) {
            SHAKE -> {
                val shakeParams = ShakeParamsBuilder().build()
                ShakeDetector(method, shakeParams)
            }

            IN_APP_NOTIFICATION -> {
                InAppNotificationDetector(method)
            }

            TAP_TAP -> {
                TapTapAdSession(method)
            }
            SPEECH -> {
                SpeechDetector(method)
            }
            else -> null
        }
    }
}
