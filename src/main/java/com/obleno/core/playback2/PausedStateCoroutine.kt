/*
 * Marks the current entry DidFinishBuffering, stops buffering and announces the change before
 * rechecking with checkNow.
 */
package com.obleno.core.playback2

import ad.playback2.DidFinishBuffering
import adbreak.AdBreakManager
import playback.PlaybackEvent

internal class PausedStateCoroutine(private val controller: AdBreakManager) {
    public suspend fun invoke() {
        val currentIndex = controller.myIndex
        // A -1 index means there is nothing to update, so return before any list is indexed.
        if (currentIndex == -1) return
        controller.myStates[currentIndex] = DidFinishBuffering
        controller.bufferController?.stopBuffering()
        // Built after the state write, so the event carries DidFinishBuffering.
        controller.notifyEvent(PlaybackEvent(controller.myStates[controller.myIndex], controller.myAds[controller.myIndex]))
        controller.checkNow()
    }
}
