/*
 * Marks the current entry WillStartBuffering, runs checkNow, announces the new state, then starts
 * buffering.
 */
package com.obleno.core.playback2

import ad.playback2.WillStartBuffering
import adbreak.AdBreakManager
import playback.PlaybackEvent

internal class PlayingStateCoroutine(private val controller: AdBreakManager) {
    public suspend fun invoke() {
        val current = controller.myIndex
        // Skip everything when myIndex is -1.
        if (current == -1) return
        controller.myStates[current] = WillStartBuffering
        controller.checkNow()
        // The notification goes out before the startBuffering call, carrying WillStartBuffering.
        controller.notifyEvent(PlaybackEvent(controller.myStates[controller.myIndex], controller.myAds[controller.myIndex]))
        controller.bufferController?.startBuffering()
    }
}
