/*
 * Turns one playback state and playable into progress values. While a station is playing or
 * buffering, it recomputes progress from that same state and playable on every one-second tick. In
 * any other case it emits one pair of nulls.
 */
package com.cyrolio.audio.ui.onair

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.isPlayingOrBuffering
import com.cyrolio.audio.ticker.tickerFlow
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds

internal suspend fun FlowCollector<Any?>.emitCurrentProgress(
    pair: Pair<PlayerController.PlaybackState, Playable>
) {
    val (state, playable) = pair
    emitAll(
        if (playable is Playable.Station && state.isPlayingOrBuffering)
            tickerFlow(1.seconds).map {
                // Each tick reuses the state and playable captured when this function was called,
                // so a changed state needs a new call.
                mapCurrentProgress(state, playable)
            }
        else flowOf(
            Pair(
                first = null,
                second = null
            )
        )
    )
}
