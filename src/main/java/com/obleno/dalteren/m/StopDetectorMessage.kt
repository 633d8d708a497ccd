/*
 * Asks the detector context to stop by sending a message on the "/stop-detector" path that carries
 * only the controller's tag.
 */
package com.obleno.dalteren.m

import app.speech.SpeechDetector
import com.obleno.dalteren.helper.messages.WearableMessageSpeechToWatch

internal class StopDetectorMessage(private val controller: SpeechDetector){

    suspend fun run() {
        // When detectorContext is null, run returns without sending anything.
        controller.detectorContext?.let { context ->
            val wearableMessage =
                WearableMessageSpeechToWatch(
                    controller.tag
                )
            context.sendMessage("/stop-detector", null, wearableMessage)
        }
    }
}
