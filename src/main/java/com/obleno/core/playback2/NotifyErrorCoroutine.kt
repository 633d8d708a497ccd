/*
 * Passes a fixed message to the manager's notifyError, with null as the second argument.
 */
package com.obleno.core.playback2

import adbreak.AdBreakManager

internal class NotifyErrorCoroutine(private val controller: AdBreakManager, private val message: String) {
    public suspend fun invoke() {
        controller.notifyError(message, null)
    }
}
