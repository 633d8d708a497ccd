/*
 * Marks the current entry DidResumePlaying and restarts buffering, calling checkNow before and
 * after it, then runs updateState.
 */
package com.obleno.core.playback2

import ad.playback2.DidResumePlaying
import adbreak.AdBreakManager

internal class ResumedStateCoroutine(private val controller: AdBreakManager) {
    public suspend fun invoke() {
        val currentIndex = controller.myIndex
        // Nothing is written when myIndex is -1.
        if (currentIndex == -1) {
            return
        }
        controller.myStates[currentIndex] = DidResumePlaying
        controller.checkNow()
        controller.bufferController?.startBuffering()
        controller.checkNow()
        controller.updateState()
    }
}
