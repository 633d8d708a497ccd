/*
 * Sends a stop request on the same "/stop-detector" path that StopDetectorMessage uses, carrying
 * only the TapTapAdSession's sessionId.
 */
package com.obleno.dalteren.n

import taptap.TapTapAdSession
import com.obleno.dalteren.helper.messages.WearableMessageTapTapToWatch

internal class StopTapTapMessage(private val tapTapSession: TapTapAdSession){

    suspend fun run() {
        // If the session has no detectorContext, nothing is sent.
        tapTapSession.detectorContext?.let { context ->
            val wearableMessage =
                WearableMessageTapTapToWatch(
                    tapTapSession.sessionId
                )
            context.sendMessage("/stop-detector", null, wearableMessage)
        }
    }
}
