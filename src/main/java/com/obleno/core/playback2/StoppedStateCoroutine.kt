/*
 * Marks the current entry DidPausePlaying, stops buffering, then runs updateState and checkNow in
 * that order.
 */
package com.obleno.core.playback2

import ad.playback2.DidPausePlaying
import adbreak.AdBreakManager

internal class StoppedStateCoroutine(private val controller: AdBreakManager) {
    public suspend fun invoke() {
        val currentIndex = controller.myIndex
        // A -1 index leaves all state untouched.
        if (currentIndex == -1) return
        controller.myStates[currentIndex] = DidPausePlaying
        controller.bufferController?.stopBuffering()
        controller.updateState()
        controller.checkNow()
    }
}
