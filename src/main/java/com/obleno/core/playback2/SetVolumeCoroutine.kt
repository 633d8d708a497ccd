/*
 * Forwards a fixed volume to the manager's applyVolume when invoked.
 */
package com.obleno.core.playback2

import adbreak.AdBreakManager

internal class SetVolumeCoroutine(private val controller: AdBreakManager, private val volume: Float) {
    public suspend fun invoke() {
        controller.applyVolume(volume)
    }
}
