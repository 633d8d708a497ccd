/*
 * Sends a pause request on the same "/pause-detector" path that PauseDetectorMessage uses,
 * carrying only the TapTapAdSession's sessionId.
 */
package com.obleno.dalteren.n

import taptap.TapTapAdSession
import com.obleno.dalteren.helper.messages.WearableMessageTapTapToWatch

internal class PauseTapTapMessage(private val tapTapSession: TapTapAdSession){

    suspend fun run() {
        // If the session has no detectorContext, nothing is sent.
        tapTapSession.detectorContext?.let { context ->
            val wearableMessage =
                WearableMessageTapTapToWatch(
                    tapTapSession.sessionId
                )
            context.sendMessage("/pause-detector", null, wearableMessage)
        }
    }
}
