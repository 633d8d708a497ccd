/*
 * Sends a start request on the "/start-detector" path with the controller's listening settings.
 * The pause, resume and stop messages carry only the tag.
 */
package com.obleno.dalteren.m

import app.speech.SpeechDetector
import com.obleno.dalteren.helper.messages.WearableMessageSpeechToWatch
import interactive.InteractivityManager

internal class StartDetectorMessage(private val controller: SpeechDetector){

    suspend fun run() {
        // Nothing is sent while detectorContext is null.
        controller.detectorContext?.let { context ->
            // Boolean flags are sent to the watch as 1 or 0
            val wearableMessage =
                controller.run {
                    // A null silenceDurationToStop is sent as -1, so that argument is never null.
                    WearableMessageSpeechToWatch(
                        tag,
                        language,
                        duration,
                        silenceDurationToStop ?: -1L,
                        if (variableListeningTime) 1L else 0L,
                        if (InteractivityManager.configDalteRen.enabled) 1L else 0L
                    )
                }
            context.sendMessage("/start-detector", null, wearableMessage)
        }
    }
}
