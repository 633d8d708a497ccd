package com.cyrolio.audio.ui.onair

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block for the now playing info that emits nothing.
 */
internal class NowPlayingInfoEmpty {
    /**
     * Completes without emitting, so no now playing info reaches collectors.
     */
    suspend operator fun invoke(collector: FlowCollector<*>): Unit = Unit
}
