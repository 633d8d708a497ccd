package com.cyrolio.audio.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Advances the progress by one every second while the scope is active.
internal suspend fun CoroutineScope.updateProgress(
    startPosition: Long,
    controller: PlayerController
) {
    var position = startPosition
    // Each second adds one to the position, so a start of 10 first publishes 11.
    while (isActive) {
        delay(1000)
        position++
        controller.progressState.value = position
    }
}
