/*
 * Suspending wrapper that asks the given AdBreakManager to refreshState.
 */
package com.obleno.core.playback2

import adbreak.AdBreakManager

internal class CheckNowCoroutine(private val controller: AdBreakManager) {
    public suspend fun invoke() {
        controller.refreshState()
    }
}
