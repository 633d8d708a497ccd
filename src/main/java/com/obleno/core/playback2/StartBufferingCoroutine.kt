/*
 * Starts buffering only when myIndex is not -1 and a bufferController exists.
 */
package com.obleno.core.playback2

import adbreak.AdBreakManager

internal class StartBufferingCoroutine(private val controller: AdBreakManager) {
    public suspend fun invoke() {
        if (controller.myIndex != -1) {
            controller.bufferController?.startBuffering()
        }
    }
}
